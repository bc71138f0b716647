package com.jh.esplanadeComponentinterface.interfaces;

import android.content.Context;

/**
 * 跳转广场/个人主页接口
 */
public interface IStartEsplanadeInterface {
    //接口名称
    public static final String InterfaceName="IStartEsplanadeInterface";

    /**
     * 进入发现广场主页
     *
     * @param ctx
     */
    void startEsplanadeInterface(Context ctx);

    /**
     * 进入个人主页
     *
     * @param ctx
     */
    void startEsplanadeInfoInterface(Context ctx, String userId);
}
