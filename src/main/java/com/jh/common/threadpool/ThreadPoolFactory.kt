/*
 * Builds the app's two thread pools: an executor with 5 core and up to 20 threads whose extra
 * threads end after 5000 ms idle, and a JHTaskThreadPool sized 8 and 15. Each call creates a new
 * pool, so callers decide on sharing.
 */
package com.jh.common.threadpool

import com.jh.app.taskcontrol.JHTaskThreadPool
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 线程池工厂类
 */
object ThreadPoolFactory {
    private const val ioCorePoolSize = 5  //核心线程将使用的线程数
    private const val ioMaxinumPollSize = 20// 线程池最大线程数
    private const val keepAliveTime = 5000L// 非核心线程闲置时指定线程多久应该终止，以便等待工作
    /**
     * Tasks that find no free thread wait in a LinkedBlockingQueue made without a capacity.
     */
    fun createIoThreadPoll(): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            ioCorePoolSize,
            ioMaxinumPollSize,
            keepAliveTime,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue()
        )
    }

    private const val cpuCorePollSize = 8
    private const val cpuMaxiNumPoolSize = 15
    fun createCpuThreadPoll(): JHTaskThreadPool {
        return JHTaskThreadPool(cpuCorePollSize, cpuMaxiNumPoolSize, null, null)
    }

}
