package com.jh.qgp.goodsinterface.interfaces;

import android.content.Context;

/**
 * Three overloads open the same new detail screen. The shorter ones leave out shopId,
 * standardGoodsId and, in the last one, the presale flag.
 */
public interface IOpenQGPGoodsComponentNewInterface {
    /**
     * This key field is spelled lowercase interfacename, unlike InterfaceName in the other
     * interfaces. Lookups must use this exact name.
     */
    String interfacename =  "IOpenQGPGoodsComponentNewInterface";
    
    /**
     * 打开商品详情新版本
     * @param context
     * @param appId 传入银豹店铺Id
     * @param goodsId
     * @param standardGoodsId 商品详情错误返回页使用，正常传null参数
     */
    void openQGPGoodsDetailNewActivity(Context context, String appId, String goodsId, String shopId, String standardGoodsId, String aid, boolean isPresaleGoods);
    
    /**
     * 打开商品详情新版本
     * @param context
     * @param appId 传入银豹店铺Id
     * @param goodsId
     * @param aid
     * @param isPresaleGoods
     */
    void openQGPGoodsDetailNewActivity(Context context, String appId, String goodsId, String aid, boolean isPresaleGoods);

    /**
     * 打开商品详情新版本
     * @param context
     * @param appId 传入银豹店铺Id
     * @param goodsId
     * @param aid
     */
    void openQGPGoodsDetailNewActivity(Context context, String appId, String goodsId, String aid);
}
