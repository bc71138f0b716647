package com.norradex.goldappInterface.interfaces;

import android.content.Context;

import java.util.List;

/**
 * The gold (earnings) component's keeping of a visitor's earnings by their codes.
 */
public interface ISetNoUserEarns {
    /**
     * Keeps the visitor's earnings named by the codes in codeList.
     */
    void executeSetNoUserEarns(Context context, List<String> codeList);
}
