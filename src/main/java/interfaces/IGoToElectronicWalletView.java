package interfaces;

import android.content.Context;

/**
 * The electronic wallet component's entry: opens the wallet.
 */
public interface IGoToElectronicWalletView {
    /**
     * Takes a plain Context, so callers without an Activity can open the wallet too.
     */
    void viewActivity(Context context);
}
