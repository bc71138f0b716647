package com.jh.qgp.goodsinterface.constants;

/**
 * Constants of the goods component.
 */
public class GoodsContants {
    /** The component's name. */
    public static String QGPGOODSCOMPONENTNAME = "QGPGoodsComponent";
}
