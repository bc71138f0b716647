/*
 * Keeps one ThreadPoolManager, created on the first get() call and reused after that. Each of its
 * two pools is built by ThreadPoolFactory on first access and then kept for the manager's
 * lifetime.
 */
package com.jh.common.threadpool

import com.jh.app.taskcontrol.JHTaskThreadPool
import java.util.concurrent.ThreadPoolExecutor

class ThreadPoolManager {

    companion object {
        private var instance: ThreadPoolManager? = null

        /**
         * 设置单例方法
         */
        private fun setInstance(manager: ThreadPoolManager) {
            instance = manager
        }

        /**
         * 获取实例，不存在时创建
         */
        private fun getInstance(): ThreadPoolManager {
            if (instance == null) {
                instance = ThreadPoolManager()
            }
            return instance!!
        }

        /**
         * 对外获取单例
         */
        fun get(): ThreadPoolManager {
            return getInstance()
        }
    }

    /**
     * 线程池
     * */
    val ioThreadPool: ThreadPoolExecutor by lazy {
        // By default, lazy initializes under synchronization, so concurrent first reads still
        // create only one executor.
        ThreadPoolFactory.createIoThreadPoll()
    }

    /**
     * This holds the JHTaskThreadPool returned by createCpuThreadPoll.
     */
    val netThreadPoll: JHTaskThreadPool by lazy {
        ThreadPoolFactory.createCpuThreadPoll()
    }

}
