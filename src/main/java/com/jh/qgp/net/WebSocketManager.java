/*
 * Keeps one OkHttp WebSocket connection alive with a heartbeat loop and a reconnect loop, both
 * driven by a Handler on the main looper. When the socket opens, a login message is sent and a
 * heartbeat starts every 5 seconds. On failure the socket is dropped, the heartbeat stops, and
 * connectWebSocket is retried every 5 seconds until an open cancels the retries. Incoming text and
 * binary frames are passed to onGetMsg. closeWebSocket closes the socket, drops the client and the
 * singleton, and clears all queued handler messages.
 */
package com.jh.qgp.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketManager extends WebSocketListener {

    /**
     * socket连接地址
     */
    private String mSocketURL;

    /**
     * Both are created lazily in connectWebSocket; while sWebSocket is null, sendData drops
     * whatever it is given.
     */
    private OkHttpClient sClient = null;
    private WebSocket sWebSocket = null;

    /**
     * 实例化单例
     */
    private static volatile WebSocketManager instance;

    private WebSocketManager() {
    }

    /**
     * Handler message codes; each heartbeat and reconnect message reschedules itself in
     * handleMessage.
     */
    private final int ACTION_EMPTYMSG = 1400; //发送心跳包
    private final int ACTION_FAILURE = 1401; //重连
    private final int ACTION_MUSIC = 1402; //结束音乐

    /**
     * Double-checked locking, with the volatile field making the new object visible to other
     * threads; after closeWebSocket clears instance, the next call creates a fresh manager.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 建立Socket连接
     */
    public void connectWebSocket() {
        if (!TextUtils.isEmpty("")) {
            // A client with 45-second read, write and connect timeouts is built once and reused
            // across reconnects.
            if (sClient == null) {
                sClient = new OkHttpClient.Builder()
                        .readTimeout(45, TimeUnit.SECONDS)
                        .writeTimeout(45, TimeUnit.SECONDS)
                        .connectTimeout(45, TimeUnit.SECONDS)
                        .build();
            }

            // A socket is opened only when none is held, so repeated retry calls do not stack
            // connections while one is pending.
            if (sWebSocket == null) {
                mSocketURL = "ws://" + "";
                Request request = new Request.Builder().url(mSocketURL).build();
                sWebSocket = sClient.newWebSocket(request, this);
            }
        }
    }

    /**
     * 向服务端发送socket消息
     */
    public void sendData(String data) {
        if (null != sWebSocket) {
            Log.e(TAG, mSocketURL + "，数据：" + data);
            // Data is logged whenever a socket exists, but only non-empty strings are actually
            // sent.
            if (!TextUtils.isEmpty(data)) {
                sWebSocket.send(data);
            }
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Log.e(TAG, "Socket连接成功！！！" + "----------------" + mSocketURL + "-------------" + "连接成功！！！");
        // The first message after opening is a JSON object holding a loginid key.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("loginid", "");
        sendData(new Gson().toJson(hashMap));
        // Removing pending reconnect messages stops the retry loop, and the heartbeat starts at
        // once.
        handler.removeMessages(ACTION_FAILURE);
        handler.sendEmptyMessage(ACTION_EMPTYMSG);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Log.e(TAG, "onClosed() called with: code = [" + code + "], reason = [" + reason + "]");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log.e(TAG, "Socket连接失败！！！" + "----------------" + mSocketURL + "-------------" + "连接失败！！！");
        // The socket is dropped so that the next connectWebSocket call builds a new one.
        if (null != sWebSocket) {
            sWebSocket.close(1000, "Goodbye!");
            sWebSocket = null;
        }
        handler.removeMessages(ACTION_EMPTYMSG);
        handler.sendEmptyMessage(ACTION_FAILURE);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (!TextUtils.isEmpty(text)) {
            onGetMsg(text);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are forwarded as their hex string.
        if (!TextUtils.isEmpty(bytes.hex())) {
            onGetMsg(bytes.hex());
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Log.e(TAG, "onClosing() called with: code = [" + code + "], reason = [" + reason + "]");
        // Answers the peer's close with status 1000.
        webSocket.close(NORMAL_CLOSURE_STATUS, null);
    }

    /**
     * 关闭Socket连接
     */
    public void closeWebSocket() {
        if (sWebSocket != null) {
            sWebSocket.close(1000, "Goodbye!");
            sWebSocket = null;
        }
        if (sClient != null) {
            sClient = null;
        }
        if (instance != null) {
            instance = null;
        }
        // Removes every pending heartbeat and reconnect message, so neither loop fires after
        // closing.
        handler.removeCallbacksAndMessages(null);
    }

    private final int NORMAL_CLOSURE_STATUS = 1000;

    public final String TAG = "WebSocketManager";

    /**
     * Runs on the main thread, and each handled case reschedules itself; a loop ends only when its
     * messages are removed.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ACTION_EMPTYMSG:
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("heart", "");
                    sendData(new Gson().toJson(hashMap));
                    // The next heartbeat is queued 5000 ms later; while no socket is held,
                    // sendData sends nothing.
                    handler.sendEmptyMessageDelayed(ACTION_EMPTYMSG, 5000);
                    break;
                case ACTION_FAILURE:
                    connectWebSocket();
                    // Another attempt is queued 5000 ms later whether or not this one succeeds;
                    // only onOpen or closeWebSocket removes it.
                    handler.sendEmptyMessageDelayed(ACTION_FAILURE, 5000);
                    break;
            }
        }
    };


    /**
     * Socket消息，具体实现可以自己修改
     */
    public void onGetMsg(final String msg) {
        // Received messages are logged and nothing else is done with them.
        Log.e(TAG, "接收Socket消息：" + msg);
    }

    private int neworder = 0;

    private void stopMusic() {
        neworder = 0;
        handler.removeMessages(ACTION_MUSIC);
    }

    public static final String Action_Socket = "com.driving.driver.android.base.WebSocketManager.MZX";

}
