package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.SubmitNewlyNoticeRes;
import com.jh.intelligentcommunicate.eventbus.ChoosePeopleCommiuncateEventBusData;
import com.jh.intelligentcommunicate.eventbus.RefreshNoticeData;
import com.jh.intelligentcommunicate.interfaces.INewlyNotice;
import com.jh.intelligentcommunicate.model.OnNoticeCreateNotcieEvent;
import com.jh.intelligentcommunicate.utils.TitleBarUtils;
import com.jh.intelligentcommunicate.presenter.NewlyNoticePresenter;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;

/**
 * 新建通知: the notice's title and text and its receivers, chosen on the receiver screen (which
 * comes back here with them); publishing sends it and has the sent list reload.
 */
public class NewlyNoticeActivity extends JHFragmentActivity implements INewlyNotice, View.OnClickListener {
    private NewlyNoticePresenter presenter;
    private EditText etTitle, etContent;
    private TextView tvReceiver;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewlyNoticeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running instance and closes the screens above it,
        // such as the receiver screen. The typed title and chosen receivers stay.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newly_notice);
        TitleBarUtils.setBackTitle(this, getString(R.string.newly_notice_title));
        etTitle = findViewById(R.id.et_notice_title);
        etContent = findViewById(R.id.et_notice_content);
        tvReceiver = findViewById(R.id.tv_notice_receiver);
        tvReceiver.setOnClickListener(this);
        findViewById(R.id.btn_notice_submit).setOnClickListener(this);
        presenter = new NewlyNoticePresenter(this, this);
        presenter.setOrgId(AppCommonParamUtils.getOrgId());
        // Registered here so the receiver screen's events reach this screen; it is unregistered in
        // onDestroy.
        EventControler.getDefault().register(this);
    }

    /** The receivers chosen on the receiver screen. */
    public void onEventMainThread(OnNoticeCreateNotcieEvent event) {
        // Each new event replaces the previous choice, and the shown count follows getSelectNum.
        presenter.setNoticeType(event.getNoticeType());
        presenter.setIsCheckAll(event.getIsCheckAll());
        presenter.setStoreName(event.getStoreName());
        presenter.setEntity(event.getEntity());
        presenter.setSelectCount(event.getSelectNum());
        tvReceiver.setText(getString(R.string.newly_notice_receiver_count, event.getSelectNum()));
    }

    /** The conditions or people groups that the receivers were chosen by. */
    public void onEventMainThread(ChoosePeopleCommiuncateEventBusData data) {
        // These come in a separate event from the receiver count above. Either may arrive first,
        // and both only fill the presenter.
        presenter.setList(data.getStoreList());
        presenter.setPersonType(data.getPeopleDatas());
        presenter.setRoleNames(data.getRoleNames());
        presenter.setSearchAreaList(data.getSearchAreaList());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_notice_receiver) {
            CommunicateChooseStoreNewActivity.startChoosePeopleActivity(this);
        } else if (v.getId() == R.id.btn_notice_submit) {
            // The title is trimmed, so a title of only spaces counts as missing.
            String title = etTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                JHToastUtils.showShortToast(getString(R.string.newly_notice_no_title));
            } else if (presenter.getSelectCount() <= 0) {
                JHToastUtils.showShortToast(getString(R.string.newly_notice_no_receiver));
            } else {
                presenter.setTitle(title);
                // The content is sent as typed: not trimmed, and possibly empty.
                presenter.setContent(etContent.getText().toString());
                presenter.submitNotice();
            }
        }
    }

    @Override
    public void showLoadDataMes(String message) {
        showLoading(message);
    }

    @Override
    public void hidenLoadDataMes() {
        hideLoading();
    }

    @Override
    public void submitResult(SubmitNewlyNoticeRes res) {
        JHToastUtils.showShortToast(getString(R.string.newly_notice_sent));
        // Posted before finish so the sent list reloads with the new notice.
        EventControler.getDefault().post(new RefreshNoticeData());
        finish();
    }

    @Override
    public void showLoadDataFailView(String message, boolean isNoNetWork) {
        // The server's message is shown when there is one, otherwise a general failure text. A
        // network failure is shown the same way.
        JHToastUtils.showShortToast(TextUtils.isEmpty(message) ? getString(R.string.newly_notice_failed) : message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }
}
