package com.jh.common.login;

import com.jh.fragment.BaseActivity;

/**
 * The login screens' base: a screen that ends when a login succeeds.
 */
public abstract class ILoginSuccessActivity extends BaseActivity {

    /** Told once the login that a screen started has succeeded. */
    public interface ILoginSuccess {
        /**
         * LoginTask drops the callback before calling it, so one registration is called at most
         * once.
         */
        void loginSuccess();
    }

    /** Finds and sets up the screen's views; a screen calls it from onCreate. */
    public void init() {
    }
}
