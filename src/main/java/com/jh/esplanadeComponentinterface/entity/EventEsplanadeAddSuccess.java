/*
 * Carries one success flag that defaults to true, so a new instance signals success without any
 * setter call.
 */
package com.jh.esplanadeComponentinterface.entity;

/**
 * 广场动态发布成功后发布eventbus通知广场刷新列表
 */
public class EventEsplanadeAddSuccess {
    private boolean isSuccessed = true;

    public boolean isSuccessed() {
        return isSuccessed;
    }

    public void setSuccessed(boolean successed) {
        isSuccessed = successed;
    }
}
