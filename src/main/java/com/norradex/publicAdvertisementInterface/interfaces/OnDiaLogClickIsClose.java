/*
 * Declares one callback that passes an int type when the page is clicked.
 */
package com.norradex.publicAdvertisementInterface.interfaces;

public interface OnDiaLogClickIsClose {
    /**
     * 点击整个页面
     * */
    public void isCloseActivity(int type);

}
