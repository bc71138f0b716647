/*
 * Screen where the user types a new password twice and submits both texts through
 * SetPasswordPresent. Text watchers on the two fields call buttonCanClickOrNot, which sets the
 * confirm button's selected and enabled flags and then calls applySkin, which picks the button
 * colors from the selected flag. Tapping confirm hides the keyboard, shows loading and submits.
 * The presenter callback then hides loading and either finishes with a success toast or shows the
 * failure message. onResume creates a fresh actionId that tags both the page-load event and the
 * following page-unload event.
 */
package com.jh.accountmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.enterpriselogin.callback.ChangePassWordCallback;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.fragment.JHBaseSkinActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.themecomponent.uitls.JHThemeUtil;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.pelmedor.commonlib.accountmanager.R;

import java.util.UUID;

public class AccountChagePasswordActivity extends JHBaseSkinActivity implements View.OnClickListener {

    /**
     * Eye icons that toggle plain or masked display of the matching field; their selected flag
     * means the text is shown.
     */
    private ImageView iv_password_new;
    private ImageView iv_password_new_confim;

    private EditText et_password_new;
    private EditText et_password_new_confim;

    /**
     * Confirm button; its selected flag mirrors its enabled flag, and applySkin reads the selected
     * flag to choose colors.
     */
    private TextView bindButton;
    /**
     * Created at the end of onCreate, so it is in place before the confirm button can be tapped.
     */
    private SetPasswordPresent present;
    private JHTitleBar jhTopTitle;

    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, AccountChagePasswordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before truncating: at density
     * 2.625, 4dp gives 10.5 + 0.5 = 11.0, so 11 px.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void applySkin() {
        super.applySkin();
        if (jhTopTitle != null) {
            jhTopTitle.refrushSkinView(this);
        }
        // Both branches build a new 4dp-rounded background; selected uses the normal theme colors
        // and unselected uses the unable colors.
        if (bindButton != null) {
            if (bindButton.isSelected()) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(dip2px(4));
                drawable.setColor(JHThemeUtil.getColor(this, R.color.theme_button_background_normal));
                bindButton.setBackground(drawable);
                bindButton.setTextColor(JHThemeUtil.getColor(this, R.color.theme_button_text_normal));
            } else {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(dip2px(4));
                drawable.setColor(JHThemeUtil.getColor(this, R.color.theme_button_background_unable));
                bindButton.setBackground(drawable);
                bindButton.setTextColor(JHThemeUtil.getColor(this, R.color.theme_button_text_unable));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chage_password);
        initTitle();
        et_password_new = findViewById(R.id.et_password_new);
        et_password_new_confim = findViewById(R.id.et_password_new_confim);
        iv_password_new = findViewById(R.id.iv_password_new);
        iv_password_new_confim = findViewById(R.id.iv_password_new_confim);
        bindButton = (TextView) findViewById(R.id.btn_confim);
        // The button starts disabled and unselected, since both fields are empty until the user
        // types.
        bindButton.setEnabled(false);
        bindButton.setSelected(false);
        // Called after the button's initial state is set, so the first skin pass draws the
        // disabled colors.
        applySkin();
        iv_password_new.setOnClickListener(this);
        iv_password_new_confim.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        this.et_password_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input over 16 characters only triggers a toast; the text itself is not cut here.
                if (editable.length() > 16) {
                    BaseToast.getInstance(AccountChagePasswordActivity.this, "最大只能输入16字").show();
                }
                buttonCanClickOrNot();
            }
        });

        this.et_password_new_confim.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 16) {
                    BaseToast.getInstance(AccountChagePasswordActivity.this, "最大只能输入16字").show();
                }
                buttonCanClickOrNot();
            }
        });
        // On success the screen closes; on failure it stays open so the user can retry, and the
        // presenter's message is shown as given.
        present = new SetPasswordPresent(new ChangePassWordCallback() {
            @Override
            public void success(String res) {
                BaseToast.getInstance(AccountChagePasswordActivity.this, "修改成功").show();
                hideLoading();
                finish();
            }

            @Override
            public void fail(String msg) {
                hideLoading();
                BaseToast.getInstance(AccountChagePasswordActivity.this, msg).show();
            }
        });
    }


    /**
     * A field holding only whitespace counts as empty after trim, so e.g. "   " keeps the button
     * disabled. applySkin runs on every change so the colors track the new state.
     */
    public void buttonCanClickOrNot() {
        if (TextUtils.isEmpty(et_password_new.getText().toString().trim())
                || TextUtils.isEmpty(et_password_new_confim.getText().toString().trim())) {
            bindButton.setSelected(false);
            bindButton.setEnabled(false);
        } else {
            bindButton.setSelected(true);
            bindButton.setEnabled(true);
        }
        applySkin();
    }

    private void initTitle() {
        jhTopTitle = findViewById(R.id.jh_title_bar);
        jhTopTitle.setTitleText("修改登录密码");
        jhTopTitle.setLeftImg(UniversalImageUtils.getInstance().getIconBackDark());
        jhTopTitle.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {
            }

            @Override
            public void onRightClick() {
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_password_new) {
            iv_password_new.setSelected(!iv_password_new.isSelected());
            // When the icon becomes selected the text is shown in plain form, otherwise it is
            // masked again.
            et_password_new.setTransformationMethod(iv_password_new.isSelected() ? HideReturnsTransformationMethod.getInstance()
                    :
                    PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the display mode changes.
            int pos = et_password_new.getText().toString().length();
            et_password_new.setSelection(pos);
        } else if (view.getId() == R.id.iv_password_new_confim) {
            iv_password_new_confim.setSelected(!iv_password_new_confim.isSelected());
            et_password_new_confim.setTransformationMethod(iv_password_new_confim.isSelected()
                    ?
                    HideReturnsTransformationMethod.getInstance()
                    :
                    PasswordTransformationMethod.getInstance());
            int pos = et_password_new_confim.getText().toString().length();
            et_password_new_confim.setSelection(pos);
        } else if (view.getId() == R.id.btn_confim) {
            hideKeyBoard(view);
            showLoading();
            // The untrimmed texts of both fields are passed, so any spaces the user typed reach
            // the presenter.
            present.submit(et_password_new.getText().toString(), et_password_new_confim.getText().toString());
            // The click event uses the String overload, which sets no actionId, unlike the page
            // load and unload events.
            collectPageData("clk_btn_queding");
        }
    }

    public void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Reset to a new random UUID on each onResume, so one visit's load and unload events share an
     * id.
     */
    private String actionId = "";

    @Override
    public void onResume() {
        super.onResume();
        actionId = UUID.randomUUID().toString();
        collectPageData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        collectPageData(false);
    }

    /**
     * true records "onload_page" and false records "unload_page", each under this page's service
     * type.
     */
    private void collectPageData(boolean onLoadOrUnload) {
        CollectLocationDto clDto = new CollectLocationDto();
        clDto.setActionid(actionId);
        clDto.setSys_name("module_wode");
        clDto.setService_type("page_xiugaidenglumima");
        clDto.setOper_type(onLoadOrUnload ? "onload_page" : "unload_page");
        JHCollectUtils.collectData(clDto);
    }

    /**
     * Records an event whose operation type is the given string, e.g. "clk_btn_queding" from the
     * confirm click.
     */
    private void collectPageData(String after) {
        CollectLocationDto clDto = new CollectLocationDto();
        clDto.setSys_name("module_wode");
        clDto.setService_type("page_xiugaidenglumima");
        clDto.setOper_type(after);
        JHCollectUtils.collectData(clDto);
    }
}
