/*
 * Shows a centered, full-width confirmation dialog with a title and two buttons, then reports
 * which button was pressed through FinishPatrolInterface. Callers build it with either
 * constructor, and the text and color choices are applied once, in onCreate. The listener is read
 * at click time, so it may be attached with setFinishPatrolInterface before or after show(). The
 * dialog dismisses itself before invoking the callback, and the callback is skipped when no
 * listener is set.
 */
package com.jh.amapcomponent.risk_point.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmedor.commonlib.amapcomponent.R;

public class RiskPointContinueEnsureDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private String title;
    private String negativeStr;
    private String positiveStr;
    private int negativeColor;
    private int positiveColor;
    private boolean isCancel;
    FinishPatrolInterface finishPatrolInterface;

    public void setFinishPatrolInterface(FinishPatrolInterface finishPatrolInterface) {
        this.finishPatrolInterface = finishPatrolInterface;
    }

    /**
     * Title-only form: the button strings stay null, so onCreate keeps the layout's own button
     * text and colors, and the dialog is not cancelable.
     */
    public RiskPointContinueEnsureDialog(Context context, String title) {
        super(context, R.style.commonDialogStyle);
        isCancel = false;
        this.context = context;
        this.title = title;
    }

    public RiskPointContinueEnsureDialog(Context context, String title, String negativeStr, int negativeColor, String positiveStr, int positiveColor, boolean isCancel) {
        super(context, R.style.commonDialogStyle);
        // Overwritten by the parameter later in this constructor, so the value passed in decides
        // cancelability.
        this.isCancel = false;
        this.context = context;
        this.title = title;
        this.negativeStr = negativeStr;
        this.negativeColor = negativeColor;
        this.positiveStr = positiveStr;
        this.positiveColor = positiveColor;
        this.isCancel = isCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_risk_point_continue_patrol);
        TextView tv_title = (TextView) findViewById(R.id.tv_title_patrol_dialog);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_patrol_risk_point_cancel);
        TextView tv_ensure = (TextView) findViewById(R.id.tv_patrol_risk_point_ensure);

        // Each override is applied only for a non-empty string, so null or empty leaves the
        // layout's text; a button's color is set only together with its text, so a color passed
        // with an empty string is ignored.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        if (!TextUtils.isEmpty(negativeStr)) {
            tv_cancel.setText(negativeStr);
            tv_cancel.setTextColor(negativeColor);
        }

        if (!TextUtils.isEmpty(positiveStr)) {
            tv_ensure.setText(positiveStr);
            tv_ensure.setTextColor(positiveColor);
        }

        // With false, neither the back key nor a touch outside the window closes the dialog.
        setCancelable(isCancel);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Stretches the window to the full screen width and sizes its height to the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_cancel.setOnClickListener(this);
        tv_ensure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The branch is chosen by view id, and a click from any other view does nothing.
        if (view.getId() == R.id.tv_patrol_risk_point_cancel) {
            dismiss();
            if (finishPatrolInterface != null) {
                finishPatrolInterface.clickCancel();
            }
        } else if (view.getId() == R.id.tv_patrol_risk_point_ensure) {
            dismiss();
            if (finishPatrolInterface != null) {
                finishPatrolInterface.clickEnsure();
            }
        }
    }

    public interface FinishPatrolInterface {
        /**
         * 点击取消按钮
         */
        void clickCancel();

        /**
         * 点击确定按钮
         */
        void clickEnsure();

    }

}
