/*
 * Shows a modal dialog for a scan-code payment on one order and watches for the payment to
 * complete. Subclasses fill the pay type, amount and QR views through setPayInfo, which initView
 * calls once during onCreate. show keeps the screen on, raises the brightness and starts timed
 * polling through AutoLoopSeePayStatusHelper; tapping the verification text runs a single status
 * query instead. On success, a tip dialog with the price appears, and closing it posts order
 * refresh events, may open a follow-up meal screen chosen by pathSource, and finishes the host
 * Activity. On failure, closing the tip runs another single query. The context is cast to Activity
 * throughout, so it must be one.
 */
package com.jh.jhpay.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpay.bean.PayStatusBean;
import com.jh.jhpay.utils.AutoLoopSeePayStatusHelper;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.ordermealinterface.contstants.OrderMealContstants;
import com.jh.ordermealinterface.interfaces.IOpenOrderMealInterface;
import com.jh.qgp.dto.OrderOperation;
import com.jh.qgp.event.EventBusOrderDetailsBean;
import com.jh.qgp.event.EventBusOrderListRefreshBean;
import com.jh.qgp.utils.SpanUtils;
import com.jh.qgp.utils.ViewUtils;
import com.pelmedor.commonlib.paymentcomponent.R;

public abstract class PayScanCodeInfoDialog extends Dialog {
    private Context mContext;
    private String shopId;
    private String orderId;
    private String pathSource;
    private String price;
    /**
     * The helper is created lazily on the first status check and then reused, so a dialog owns at
     * most one poller.
     */
    private AutoLoopSeePayStatusHelper helper;

    private TextView tv_pay_type;//支付方式
    private TextView tv_verification;//确认验证
    private TextView tv_real_pay;//支付金额
    private ImageView iv_pay_type,close;//支付方式的logo
    private ImageView tv_qr_code;


    /**
     * price is only passed on to the result tips, and pathSource only decides the follow-up screen
     * after success.
     */
    public PayScanCodeInfoDialog(Context context, String shopId, String orderId,String price,String pathSource) {
        super(context, R.style.wepay_dialog);
        mContext = context;
        this.shopId = shopId;
        this.orderId = orderId;
        this.price = price;
        this.pathSource =pathSource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_pay_scan_code_info);
        // Touching outside does not cancel; the back key and other dismissals stop polling and
        // undo the brightness through the close button's steps.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(dialog -> close.performClick());
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {

        tv_pay_type=findViewById(R.id.tv_pay_type);
        tv_verification=findViewById(R.id.tv_verification);
        tv_real_pay=findViewById(R.id.tv_real_pay_price);
        iv_pay_type=findViewById(R.id.iv_pay_type);
        tv_qr_code=findViewById(R.id.tv_qr_code);
        close=findViewById(R.id.close);
        // setPayInfo runs after every view is found, so the subclass always gets the bound views.
        setPayInfo(tv_pay_type,iv_pay_type,tv_real_pay,tv_qr_code);

        tv_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    seePayStatue(false);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers a close before any status check has created the helper.
                if (helper != null) {
                    helper.closeTimTask();
                }
                dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Reverses both steps taken in show: the keep-screen-on flag is cleared and the
                // brightness call made there with 1 is repeated here with -1.
                ViewUtils.setWindowBrightness((Activity)mContext, -1);
            }
        });

        // The verification hint is built as three lines with a colour span, on the view whose
        // click runs a single query.
        SpanUtils.with(tv_verification).append("顾客手机上显示已支付\n")
                .append("但未弹框提示支付成功\n")
                .append("点击此处验证").setForegroundColor(Color.parseColor("#f76b2d"))
                .create();
    }

    @Override
    public void show() {
        // Polling starts on every show; because the helper is reused, showing the dialog again
        // restarts the same helper's timer.
        super.show();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewUtils.setWindowBrightness((Activity)mContext, 1);
        seePayStatue(true);
    }

    private void seePayStatue(boolean isLoop) {
        if (helper == null) {
            // orderId, shopId and price are captured when the helper is first built, so later
            // callbacks always refer to this dialog's order.
            helper = new AutoLoopSeePayStatusHelper((Activity) mContext, orderId, shopId, new ICallBack<PayStatusBean>() {
                @Override
                public void success(PayStatusBean supportQueryBeans) {
                    new PayStatusTipDialog(mContext, "顾客支付成功了", price,true) {
                        @Override
                        public void finish() {
                            // 更新界面
                            EventBusOrderListRefreshBean eventBus = new EventBusOrderListRefreshBean(
                                    OrderOperation.CLOSE_ACCOUNT, orderId);
                            // Two events are posted: a list refresh tagged CLOSE_ACCOUNT for this
                            // order, then a details refresh for the same order.
                            EventControler.getDefault().post(
                                    eventBus);
                            EventControler.getDefault().post(new EventBusOrderDetailsBean(orderId));
                            IOpenOrderMealInterface mealInterface = (IOpenOrderMealInterface) ImplerControl
                                    .getInstance().getImpl(
                                            OrderMealContstants.ORDER_MEAL_COMPONENT_NAME,
                                            "IOpenOrderMealInterface",
                                            null);
                            if (mealInterface != null) {
                                // Only the exact pathSource values "TableListActivity" and
                                // "HaveMealPeopleNumActivity" open a follow-up screen; any other
                                // value, or a missing meal component, opens nothing.
                                if ("TableListActivity".equals(pathSource)){
                                    mealInterface.openSingleWaiterOrderTableActivity(mContext);
                                }else if ("HaveMealPeopleNumActivity".equals(pathSource)){
                                    mealInterface.openSingleHaveMealPeopleNumActivity(mContext, "00000000-0000-0000-0000-000000000000", "", false);
                                }
                            }

                            // Dismissing fires the dismiss listener, so polling stops and the
                            // brightness is restored before the host Activity finishes.
                            PayScanCodeInfoDialog.this.dismiss();
                            ((Activity)mContext).finish();
                        }
                    }.show();
                }

                @Override
                public void fail(String des, boolean isMain) {
                    PayStatusTipDialog dialog = new PayStatusTipDialog(mContext, des, price,false) {
                        @Override
                        public void finish() {
                            // Closing the failure tip triggers one more single query through the
                            // same helper rather than restarting the timed loop.
                            helper.getPayStatus(false);
                        }
                    };
                    dialog.show();
                }
            });
        }

        // show passes true to start timed polling; the verification click passes false for one
        // query.
        if (isLoop) {
            helper.openTimTask();
        } else {
            helper.getPayStatus(false);
        }

    }

    /**
     * Called once from initView with the four bound views; the subclass decides what to show in
     * them.
     */
    public abstract void setPayInfo(TextView tv_pay_type,ImageView iv_pay_type,TextView tv_real_pay,ImageView tv_qr_code);
}
