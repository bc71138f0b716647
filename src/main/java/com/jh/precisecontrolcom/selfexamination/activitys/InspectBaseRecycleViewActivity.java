/*
 * Base activity for list screens. onCreate inflates the shared layout, binds the title bar, empty
 * view, list and top and bottom containers, and only then calls the initView and initListener
 * hooks, so that subclasses find every field already set. The screen starts in its empty state.
 * Subclasses switch between list and empty view with showList and hiddenList, both of which also
 * close the loading dialog. Title-bar clicks go to overridable hooks, and both refresh targets
 * only open the loading dialog.
 */
package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.themecomponent.uitls.UniversalImageUtils;

/**
 * 描述: 列表页面的一些基础封装
 **/
public class InspectBaseRecycleViewActivity extends SelfInspectBaseActivity implements View.OnClickListener {

    public ImageView patrol_title_cancel;
    public ImageView patrol_title_rightimg;
    public ImageView patrol_empty_frush_image;
    public TextView patrol_title;
    public TextView patrol_title_right;

    public TextView patrol_empty_frush;
    public LinearLayout patrol_list_empty;
    public RecyclerView patrol_list;

    public FrameLayout list_bottom_fragment;
    public LinearLayout list_bottom_layout;
    public FrameLayout list_top_fragment;
    public LinearLayout list_top_layout;
    /**
     * Starts at 1; nothing in this class changes it.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_inspect_self_base_recycleview);
        // Must run before initView and initListener, because subclasses read the fields that it
        // fills.
        initBaseView();
        initView();
        initListener();
    }

    private void initBaseView() {
        patrol_title_cancel = this.findViewById(R.id.patrol_title_cancel);
        patrol_title_cancel.setImageResource(UniversalImageUtils.getInstance().getIconBackDark());
        patrol_title_rightimg = this.findViewById(R.id.patrol_title_rightimg);
        patrol_empty_frush_image = this.findViewById(R.id.patrol_empty_frush_image);
        patrol_title = this.findViewById(R.id.patrol_title);
        patrol_title_right = this.findViewById(R.id.patrol_title_right);
        patrol_title_cancel.setOnClickListener(this);
        patrol_title_rightimg.setOnClickListener(this);
        patrol_title_right.setOnClickListener(this);
        patrol_empty_frush_image.setOnClickListener(this);
        // The right-hand title text is hidden by default, while rightImageClick and rightTextClick
        // are still wired.
        patrol_title_right.setVisibility(View.GONE);
        //刷新按钮的显示
        patrol_list_empty = this.findViewById(R.id.patrol_self_list_empty);
        patrol_empty_frush = this.findViewById(R.id.patrol_self_empty_frush);
        patrol_list = this.findViewById(R.id.patrol_self_list);
        // The empty view is shown first and the list hidden until showList is called.
        patrol_list_empty.setVisibility(View.VISIBLE);
        patrol_list.setVisibility(View.GONE);
        patrol_empty_frush.setOnClickListener(this);
        //内容页面
        list_top_fragment = this.findViewById(R.id.list_top_fragment);
        list_top_layout = this.findViewById(R.id.list_top_layout);
        list_bottom_fragment = this.findViewById(R.id.list_bottom_fragment);
        list_bottom_layout = this.findViewById(R.id.list_bottom_layout);
    }

    public void initView() {

    }

    public void initListener() {

    }

    public void loadData() {

    }

    /**
     * Writes the text into the custom title bar instead of the window title.
     */
    @Override
    public void setTitle(int resId) {
        patrol_title.setText(getResources().getString(resId));
    }

    public void setTitle(String str) {
        patrol_title.setText(str);
    }

    /**
     * The image stays hidden until a subclass calls this.
     */
    public void setRightImage(int resId) {
        patrol_title_rightimg.setVisibility(View.VISIBLE);
        patrol_title_rightimg.setImageResource(resId);
    }

    public void rightImageClick() {

    }

    public void rightTextClick() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. Both refresh targets only open the loading dialog and
        // do not call loadData, so a subclass has to start the reload itself.
        if (v.getId() == R.id.patrol_title_rightimg) {
            rightImageClick();
        } else if (v.getId() == R.id.patrol_title_right) {
            rightTextClick();
        } else if (v.getId() == R.id.patrol_empty_frush_image) {
            showHeadFrush();
        } else if (v.getId() == R.id.patrol_title_cancel) {
            finish();
        } else if (v.getId() == R.id.patrol_self_empty_frush) {
            showHeadFrush();
        }

    }

    /**
     * Swapping to the list also closes any open loading dialog.
     */
    public void showList() {
        patrol_list_empty.setVisibility(View.GONE);
        patrol_list.setVisibility(View.VISIBLE);
        hiddenFrushUi();
    }

    /**
     * Swapping back to the empty view closes the dialog the same way.
     */
    public void hiddenList() {
        patrol_list_empty.setVisibility(View.VISIBLE);
        patrol_list.setVisibility(View.GONE);
        hiddenFrushUi();
    }

    public void hiddenFrushUi() {
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    public void showHeadFrush() {
        InspectSelfDialogUtils.showDialogProgress(this, "加载中...");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Screen width and height in pixels; they stay 0 until getSysNum runs.
     */
    int width = 0;
    int height = 0;

    /**
     * Casts the context to Activity, so a non-activity context throws ClassCastException. The
     * window's default display metrics then give the pixel size.
     */
    @Override
    public void getSysNum(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void chearToSearch() {

    }
}
