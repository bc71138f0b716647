package com.jh.intelligentcommunicate.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.jh.common.dialog.ProgressDialog;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

/**
 * The communicate fragments' base: each loads its data (onLazyLoad) when it is first shown, not
 * when it is made, so that the pages of a pager load one by one; isLoadData tells that the load
 * was started.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set before onLazyLoad runs, so onResume and setUserVisibleHint together never load twice. It
     * is never reset, so each instance loads once.
     */
    protected boolean isLoadData;
    private ProgressDialog progressDialog;

    public abstract void onLazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true by default, so a fragment outside a pager loads on its first
        // resume.
        if (!isLoadData && getUserVisibleHint()) {
            isLoadData = true;
            onLazyLoad();
        }
    }

    /** A page of a pager that becomes the shown one loads then, if it has not yet. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isLoadData) {
            isLoadData = true;
            onLazyLoad();
        }
    }

    public void showDialogProgress() {
        // Made once and reused. The first call needs an attached activity.
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(getActivity(), "加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whatever the way it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
