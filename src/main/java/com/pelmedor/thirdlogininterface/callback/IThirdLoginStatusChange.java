package com.pelmedor.thirdlogininterface.callback;

import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;

/**
 * Told how a third-party login goes.
 */
public interface IThirdLoginStatusChange {
    void onStart(ThirdLoginType type);

    /**
     * Implementations must override this exact name, onSucess.
     */
    void onSucess(ThirdLoginType type);

    void onError(ThirdLoginType type, String message);

    void onCancel(ThirdLoginType type);

    void onBind(ThirdLoginType type);
}
