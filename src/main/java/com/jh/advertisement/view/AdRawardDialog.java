package com.jh.advertisement.view;

import android.content.Context;

import java.math.BigDecimal;

/**
 * The reward dialog for the gold that an advertisement earned: the amount alone, no guide words.
 */
public class AdRawardDialog extends PositiveEnergyRawardDialog {

    public AdRawardDialog(Context mContext, double count) {
        // Shows the count without trailing zeros: 3.0 as 3, 2.5 as 2.5.
        super(mContext, BigDecimal.valueOf(count).stripTrailingZeros().toPlainString(), null);
    }
}
