/*
 * Shows a non-cancelable, centered confirmation dialog with a title and two buttons, and reports
 * which button was tapped to an optional listener before closing. The caller builds it with a
 * title, may set a listener through setEnsureAddCarInterface, then shows it; onCreate inflates the
 * layout and wires both buttons to onClick.
 */
package com.jh.jhsetting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmedor.commonlib.settingcomponent.R;

public class AppRestartForFontSizeDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private String title;

    public AppRestartForFontSizeDialog(Context context, String title) {
        super(context, R.style.commonDialogStyle);
        this.context = context;
        this.title = title;
    }

    /**
     * Optional listener; when it is null the buttons still close the dialog but nothing else
     * happens.
     */
    AppRestartForFontSizeInterface useCarAddCarInterface;

    public void setEnsureAddCarInterface(AppRestartForFontSizeInterface useCarAddCarInterface) {
        this.useCarAddCarInterface = useCarAddCarInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_restart_for_config_config);

        TextView tv_ble_dialog_car_add_car_title = (TextView) findViewById(R.id.tv_ble_dialog_car_add_car_title);
        TextView tv_ble_dialog_car_add_car_cancel = (TextView) findViewById(R.id.tv_ble_dialog_car_add_car_cancel);
        TextView tv_ble_dialog_car_add_car_ensure = (TextView) findViewById(R.id.tv_ble_dialog_car_add_car_ensure);
        // A null or empty title keeps whatever text the layout already gives the title view.
        if (!TextUtils.isEmpty(title)) {
            tv_ble_dialog_car_add_car_title.setText(title);
        }
        // The back key and outside touches cannot close the dialog, so the two buttons are the
        // only way to dismiss it.
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Spans the full screen width, with height fitted to the content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_ble_dialog_car_add_car_cancel.setOnClickListener(this);
        tv_ble_dialog_car_add_car_ensure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // In both branches the listener runs first and dismiss follows, so the callback runs while
        // the dialog is still showing.
        if (view.getId() == R.id.tv_ble_dialog_car_add_car_cancel) {
            if (useCarAddCarInterface != null) {
                useCarAddCarInterface.clickCancel();
            }
            dismiss();
        } else if (view.getId() == R.id.tv_ble_dialog_car_add_car_ensure) {
            if (useCarAddCarInterface != null) {
                useCarAddCarInterface.clickEnsure();
            }
            dismiss();
        }
    }

    public interface AppRestartForFontSizeInterface {
        /**
         * 点击确定按钮
         */
        void clickEnsure();

        /**
         * 点击取消按钮
         */
        void clickCancel();

    }

}
