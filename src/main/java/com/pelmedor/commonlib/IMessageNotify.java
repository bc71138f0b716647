package com.pelmedor.commonlib;

import android.content.Intent;
import android.net.Uri;

/**
 * 消息提醒组件("MessageRemind")的接口: 把消息发到通知栏.
 */
public interface IMessageNotify {

    /**
     * 发通知, 点击时打开 intent 指向的界面
     */
    void messageNotify(String code, String tip, int icon, String title, String content, Intent intent,
                       int notifyId, Uri sound, int soundDelay, int vibrateTime);

    /**
     * 发通知, 点击时把 intent 作为广播发出
     */
    void messageNotifyBroadcastReceiver(String code, String tip, int icon, String title, String content,
                                        Intent intent, int notifyId, Uri sound, int soundDelay, int vibrateTime);

    /**
     * 清除所有通知
     */
    void cancelNotify();
}
