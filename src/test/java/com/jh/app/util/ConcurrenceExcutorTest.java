package com.jh.app.util;

import static org.junit.Assert.assertEquals;

import com.jh.exception.JHException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ConcurrenceExcutorTest {

    /**
     * Blocks in doTask until release opens, then opens ended. runs counts across all instances.
     */
    static class Counted extends BaseTask {
        static final AtomicInteger runs = new AtomicInteger();
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch ended = new CountDownLatch(1);
        int successes;
        String failure;

        @Override
        public void doTask() throws JHException {
            runs.incrementAndGet();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new JHException(e);
            }
            ended.countDown();
            if (failure != null) {
                throw new JHException(failure);
            }
        }

        @Override
        public void success() {
            successes++;
        }

        @Override
        public void fail(String errorMsg) {
            // Keeps the message it is given with a prefix, so the test sees what reached fail.
            failure = "reported: " + errorMsg;
        }
    }

    @Test
    public void aTaskOfARunningKindIsSkippedAndResultsComeOnTheMainThread() throws Exception {
        ConcurrenceExcutor excutor = new ConcurrenceExcutor(2);
        Counted first = new Counted();
        Counted second = new Counted();
        excutor.executeTaskIfNotExist(first);
        // Same kind as the still-blocked first task, so it is not run: runs stays 1.
        excutor.executeTaskIfNotExist(second);
        first.release.countDown();
        first.ended.await();
        // The sleep lets the worker post the result. Idling the main looper then delivers it.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(1, Counted.runs.get());
        assertEquals(1, first.successes);

        Counted failing = new Counted();
        failing.failure = "boom";
        // Opened before submitting so the task does not block. Its "boom" should reach fail as the
        // message.
        failing.release.countDown();
        excutor.executeTaskIfNotExist(failing);
        failing.ended.await();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals("reported: boom", failing.failure);

        Counted cancelled = new Counted();
        excutor.appendTask(cancelled);
        // Cancelled before it can finish, so success is never called.
        cancelled.cancelTask();
        cancelled.release.countDown();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(0, cancelled.successes);
    }
}
