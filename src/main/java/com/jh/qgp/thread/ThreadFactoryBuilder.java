/*
 * Thread factory that gives every thread it creates the same name and daemon flag, both fixed in
 * the constructor, so threads from one pool share a single name.
 */
package com.jh.qgp.thread;

import java.util.concurrent.ThreadFactory;

/**
 * 类描述: 线程工厂构造类 
 */ 
public class ThreadFactoryBuilder implements ThreadFactory {
    private String poolName;
    private boolean isDaemon;

    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(isDaemon);
        thread.setName(poolName);
        return thread;
    }

    public ThreadFactoryBuilder(String poolName, boolean isDaemon) {
        this.poolName = poolName;
        this.isDaemon = isDaemon;
    }
}
