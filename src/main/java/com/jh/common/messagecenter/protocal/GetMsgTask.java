package com.jh.common.messagecenter.protocal;

import android.content.Context;

import com.jh.socketc.jni_socket_api;

/**
 * Takes the packets that arrive on the message sockets and hands each to the message center,
 * on one thread that runs from startGet until stopGet.
 */
public class GetMsgTask implements Runnable {
    private final Context context;
    private volatile Thread thread;

    public GetMsgTask(Context context) {
        // The application context is kept, because the task outlives any screen.
        this.context = context.getApplicationContext();
    }

    public synchronized void startGet() {
        // A second start while the thread is running does nothing.
        if (thread == null) {
            thread = new Thread(this, "GetMsgTask");
            thread.setDaemon(true);
            thread.start();
        }
    }

    public synchronized void stopGet() {
        if (thread != null) {
            thread.interrupt();
            // Cleared so a later startGet makes a new thread; the old one leaves its loop because
            // thread no longer equals it.
            thread = null;
        }
    }

    @Override
    public void run() {
        Thread self = Thread.currentThread();
        while (thread == self && !self.isInterrupted()) {
            long packet = jni_socket_api.GetPacket();
            // 0 means no packet, and it is skipped.
            if (packet != 0) {
                SocketApi.getInstance(context).executeGetMsgTask(packet);
            }
        }
    }
}
