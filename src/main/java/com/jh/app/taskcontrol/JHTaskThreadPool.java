package com.jh.app.taskcontrol;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of worker threads; without a queue it waits in an unbounded one, without a thread
 * factory it uses the default threads. Idle threads above the core size end after 5 seconds.
 */
public class JHTaskThreadPool extends ThreadPoolExecutor {

    public JHTaskThreadPool(int corePoolSize, int maximumPoolSize, BlockingQueue<Runnable> queue,
            ThreadFactory threadFactory) {
        // With an unbounded queue, no thread beyond corePoolSize is ever started: the executor
        // adds them only when the queue refuses a task. Five seconds is the keep-alive.
        super(corePoolSize, maximumPoolSize, 5, TimeUnit.SECONDS,
                queue != null ? queue : new LinkedBlockingQueue<Runnable>(),
                threadFactory != null ? threadFactory : Executors.defaultThreadFactory());
    }
}
