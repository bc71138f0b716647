/*
 * Wraps a native socket library as a message-center client. initSocket runs on a shared background
 * handler thread: it closes any earlier session, creates the static native API on first use, opens
 * a session for a user and app id, and starts the receive task. Outgoing calls build a native
 * packet by setting string commands, with GBK bytes for message bodies, and send it under the
 * session's objId. Incoming packet ids are queued by executeGetMsgTask and drained by one polling
 * task, which maps each packet's objid field back to an initialised instance and hands the packet
 * to getMsgWithReflect. The native API, receive task, packet queue and instance list are static
 * and shared by all instances, with SocketApi.class as their common lock.
 */
package com.jh.common.messagecenter.protocal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jh.app.taskcontrol.handler.JHTaskHandler;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.application.JHApplication;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.messagecenter.IFeedbackCallback;
import com.jh.common.messagecenter.IMessageHandler;
import com.jh.common.messagecenter.protocal.reflecthandler.UpdateHandler;
import com.jh.common.messagecenter.protocal.reflecthandler.UserHandler;
import com.jh.common.messagecenter.util.CountDownUtil;
import com.jh.component.Configuration;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.log.Logger;
import com.jh.permission.JHPermission;
import com.jh.socketc.jni_socket_api;
import com.jh.util.DeviceUtils;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.utils.FileService;
import com.jh.utils.NetUtils;
import com.pelmedor.commonlib.publiccomponent.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SocketApi {

    /**
     * Registered message handlers; addMessageHandler skips null and handlers already present, so
     * each handler is held at most once.
     */
    private ArrayList<IMessageHandler> handlers = new ArrayList<>();
    /**
     * Formats the CurTime field of the per-packet summary line that getMsgWithReflect writes to
     * file.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LogUtil logUtil;
    private Context context;
    private UserHandler userHandler;
    private UpdateHandler updateHandler;
    private static Logger upLoadLog;
    /**
     * 60 * 1000 gives 60000 milliseconds.
     */
    public static final int MSG_CENTER_RECEIVER_INTERVAL = 60 * 1000;
    private boolean startAlarm = false;

    /**
     * Callback run when a REGISTER_CLIENT reply carries ret "2"; the default implementation in the
     * callBack field posts a logout to the main thread.
     */
    public static interface RepeateLogin {
        public void callBack();
    }

    /**
     * Shared by every instance and assigned only inside initSocket's posted task, under the class
     * lock, the first time a session opens with non-empty ids.
     */
    private static jni_socket_api jni_api = null;

    /**
     * initSocket and closeAllSocket post their work here, so socket setup and teardown run off the
     * caller's thread, one posted task after another.
     */
    private static final Handler messageSubThreadHandler = JHTaskHandler.getSubThreadHandler("SocketApi");
    /**
     * Used by the default RepeateLogin callback so the logout and the Toast run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** socket 是否已经初始化  */
    private volatile boolean hasInit = false;

    /**
     * Lazily created by getInstance through newInstance, so it is also in the instances list.
     */
    private static SocketApi instance;
    /**
     * Session handle returned by InitSocketEnv; it is passed to every send, heartbeat and close
     * call and compared with a packet's objid field to route incoming packets.
     */
    private long objId;

    private CountDownUtil countDownUtil;
    private String userId;
    private String appId;
    private long preHeartTime = 0;
    private long currentHeartTime = 0;
    /**
     * Created on the first received packet that carries a msgid, then reused.
     */
    private FileService fileService;
    private Object contactHandlerObj;
    private Object contactReqHandlerObj;
    private Object onlineHandlerObj;

    /**
     * Writes the current appId and userId to the message log, skipping either when empty; it runs
     * at the start of each incoming packet's handling.
     */
    private void log() {
        if(!TextUtils.isEmpty(appId)) {
            logUtil.warn("appId", appId);
        }
        if(!TextUtils.isEmpty(userId)) {
            logUtil.warn("userId", userId);
        }
    }

    /**
     * Replaces the default kick-off callback; with null, a ret "2" reply is ignored because
     * getMsgWithReflect checks for null before calling it.
     */
    public void setCallBack(RepeateLogin callBack) {
        this.callBack = callBack;
    }

    /**
     * Double-checked lazy creation under the class lock; once the instance exists, the context
     * passed on later calls is ignored.
     */
    public static SocketApi getInstance(Context context) {
        if (instance == null) {
            synchronized (SocketApi.class) {
                if (instance == null) {
                    instance = newInstance(context);
                }
            }
        }
        return instance;
    }

    public void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
    }

    /**
     * 是否初始化成功
     */
    private volatile boolean isInit = true;

    /**
     * Starts true and is set to true again when the server answers REGISTER_CLIENT with ret "1".
     */
    public boolean isInit() {
        return isInit;
    }

    /**
     * Starts a session for the app id from AppSystem and the logged-in user, then registers the
     * handler; the session opens asynchronously, so it may not be ready when this returns.
     */
    public void add(IMessageHandler handler) {
        openSocket(AppSystem.getInstance().getAppId());
        addMessageHandler(handler);
    }

    public void addMessageHandler(IMessageHandler handler) {

        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }

    }

    /**
     * Uses getUserId, which gives null before ContextDTO is initialised; initSocket then closes
     * the current session and opens none.
     */
    public void openSocket(String appId) {
        initSocket(appId, getUserId());
    }


    private String getUserId() {
        if(ContextDTO.contextInit()){
            return ContextDTO.getUserId();
        }else {
            return null;
        }
    }

    /**
     * Null is ignored; removing a handler that was never added has no effect.
     */
    public void remove(IMessageHandler handler) {
        if (handler != null) {
            handlers.remove(handler);
        }
    }

    public void removeMessageHandler(IMessageHandler handler) {
        remove(handler);
    }

    public void initSocket(final String appId, final String userId)
            throws SocketException {
        // Only the app's default process opens sockets; in other processes this returns without
        // posting anything.
        if (!((JHApplication) context.getApplicationContext()).defaultProcess) {
            return;
        }
        // The work runs on the shared background thread under the class lock, so overlapping
        // initialisations from any instance run one after another.
        messageSubThreadHandler.post(new Runnable() {

            @Override
            public void run() {
                synchronized (SocketApi.class) {
                    hasInit = false;
                    // The current session is torn down first, so switching to new ids never opens
                    // a second session on top of the old one for this instance.
                    closeSocket_new();

                    if (!hasInit) {
                        // Both ids must be non-empty; otherwise the instance stays closed and no
                        // success event is posted.
                        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(userId)) {
                            // The native API and the receive task are created together, only on
                            // the first initialisation, and are then reused by every instance.
                            if (jni_api == null) {

                                jni_api = new jni_socket_api();
                                jni_api.SetCallBackLogClass(jni_api);
                                jni_api.SetCallBackClass(jni_api);

                                getMsgs = GetMsgFactory.getTask(context);

                            }

                            try {
                                // Waits one second on the background thread between closing the
                                // previous session and opening the new one.
                                Thread.sleep(1000);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }

                            // The ids are stored only after InitSocketEnv returns the new handle,
                            // so ensureSocket compares later calls against the session that is
                            // really open.
                            objId = jni_api.InitSocketEnv(messageCenterIp,
                                    messageCenterPort, userId, appId);
                            SocketApi.this.appId = appId;
                            SocketApi.this.userId = userId;
                            // hasInit is set before the receive task starts and the event is
                            // posted, so stopReceive and event listeners already see this instance
                            // as initialised.
                            hasInit = true;
                            startReceive();
                            SocketInitSuccessEvent initSuccessEvent = new SocketInitSuccessEvent();
                            EventControler.getDefault().post(initSuccessEvent);
                        }

                    } else {
                        EventControler.getDefault().post(
                                new SocketInitSuccessEvent());
                    }

                }
            }
        });

    }

    /**
     * Keeps the application context and points both handler singletons at the given context. The
     * field initialisers run first, so the 4888 port default is replaced here by the port from
     * AppSystem, while the IP comes from AddressConfig.
     */
    private SocketApi(Context context) {
        this.context = context.getApplicationContext();

        userHandler = UserHandler.getInstance();
        userHandler.setContext(context);

        updateHandler = UpdateHandler.getInstance();
        updateHandler.setContext(context);

        logUtil = LogUtil.newInstance(context, "message");
        countDownUtil = CountDownUtil.getInstance();
        messageCenterPort = AppSystem.getInstance().getSocketport();
    }

    /**
     * Read by the next initSocket when it opens the session; an open session keeps the old port.
     */
    public void setMessageCenterPort(int messageCenterPort) {
        this.messageCenterPort = messageCenterPort;
    }

    /**
     * Like the port, this only affects sessions opened after the call.
     */
    public void setMessageCenterIp(String messageCenterIp) {
        this.messageCenterIp = messageCenterIp;
    }

    public void closeSocket() {
    }


    /**
     * Removes the app from the session when both ids are known, then closes the session, clears
     * ids and hasInit, and stops the shared receive task if no instance is still initialised.
     * Exceptions are logged and not thrown, including the NullPointerException raised when the
     * native API has not been created yet.
     */
    public void closeSocket_new() {
        try {
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(appId) ){
                SocketCloseEvent socketCloseEvent = new SocketCloseEvent();
                socketCloseEvent.setAppId(appId);
                socketCloseEvent.setUserId(userId);
                socketCloseEvent.setSocketApi(this);
			    jni_api.RemoveApp(objId,userId,appId);
            }

            jni_api.CloseSocket(objId);
            // The empty strings make ensureSocket see a mismatch against any real id, so the next
            // send that goes through ensureSocket reinitialises.
            appId = "";
            userId = "";
            hasInit = false;
            SocketApi.stopReceive();
        } catch (Exception e) {
            e.printStackTrace();
            upLoadLog.error(e.getMessage(), "closeSocket", true);
        }

    }

    /**
     * Each call creates and registers a new instance. Synchronising on the class shares the lock
     * used by the receive lookup and heartbeat loops, so the list is not changed while they
     * iterate.
     */
    public static synchronized SocketApi newInstance(Context context) {
        upLoadLog = Logger.getLogger(SocketApi.class, "PublicComponent");
        SocketApi api = new SocketApi(context);
        instances.add(api);
        return api;
    }

    /**
     * A removed instance is no longer found when routing incoming packets or sending heartbeats,
     * and it no longer keeps the receive task alive.
     */
    public static synchronized void removeInstance(SocketApi api) {
        instances.remove(api);
    }

    /**
     * Every instance made by newInstance. It is searched by objId to route packets and scanned for
     * heartbeats and by stopReceive.
     */
    private static List<SocketApi> instances = new ArrayList<SocketApi>();

    public static void closeAllSocket() {
        if (null != instance) {
            instance.closeSocket();
        }
        for (SocketApi instance : instances) {
            instance.closeSocket();
        }
        // Clearing every hasInit flag first makes stopReceive's any-initialised check fail, so the
        // shared receive task is stopped; this runs after any initSocket work already posted.
        messageSubThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (SocketApi.class) {
                    for (int i = 0; i < instances.size(); i++) {
                        instances.get(i).hasInit = false;
                    }
                }
                stopReceive();
            }
        });
    }

    /**
     * Finds the owning instance through the packet's objid field; packets from unknown or
     * uninitialised sessions get no reply.
     */
    public static void sendReceivePacket(long packId) {
        SocketApi socketApi = SocketApi.getSocketByObjId(jni_socket_api.GetCommand(packId, "objid"));
        if (null != socketApi) {
            socketApi.sendRecPacket(packId);
        }
    }

    /**
     * Builds a reply that copies the routing fields of the received packet, sets fromuid to this
     * session's user and adds OS, model, unique id and network type.
     */
    public void sendRecPacket(long packId) {
        long send_packId = jni_api.CreatePacket();
        // A zero id from CreatePacket means no packet could be built, so nothing is sent.
        if (send_packId == 0) {
            return;
        }
        String pXns = jni_api.GetCommand(packId, "xns");
        // A received packet without xns gets no reply.
        if (TextUtils.isEmpty(pXns)) {
            return;
        }
        String pCmd = jni_api.GetCommand(packId, "cmd");
        String pMsgType = jni_api.GetCommand(packId, "msgtype");
        String pMsgId = jni_api.GetCommand(packId, "msgid");
        String sProductType = jni_api.GetCommand(packId, "ProductType");
        String sProductSecondType = jni_api.GetCommand(packId, "ProductSecondType");
        String pAppId = jni_api.GetCommand(packId, "appid");

        jni_api.SetCommand(send_packId, "xns", pXns);
        jni_api.SetCommand(send_packId, "cmd", pCmd);
        jni_api.SetCommand(send_packId, "msgtype", pMsgType);
        jni_api.SetCommand(send_packId, "fromuid", userId);
        jni_api.SetCommand(send_packId, "msgid", pMsgId);
        jni_api.SetCommand(send_packId, "appid", pAppId);
        // An empty product type is sent as "0"; for example, a packet lacking ProductType replies
        // with ProductType "0".
        jni_api.SetCommand(send_packId, "ProductType", TextUtils.isEmpty(sProductType) ? "0" : sProductType);
        jni_api.SetCommand(send_packId, "ProductSecondType", TextUtils.isEmpty(sProductSecondType) ? "0" : sProductSecondType);
        jni_api.SetCommand(send_packId, "OSVersion", android.os.Build.VERSION.RELEASE);
        jni_api.SetCommand(send_packId, "DeviceInfo", android.os.Build.MODEL);
        jni_api.SetCommand(send_packId, "UniqueId", AppSystem.getInstance().getUniqueId());
        jni_api.SetCommand(send_packId, "net", NetUtils.getCurrentNetType(AppSystem.getInstance().getContext()));

        // A failed send is only logged; callers get no result.
        if (0 == jni_api.SendPacket(objId, send_packId)) {
            Log.e("back failed","failed");
        }
    }

    public void sendMessage(String userId, String appId,
                            HashMap<String, String> args, String msg) {
        // ensureSocket's initialisation is posted to the background thread, so this send still
        // uses the session and objId that exist at call time.
        ensureSocket(appId, userId);
        // With no native API yet, packId stays 0 and the build-failure exception is thrown.
        long packId = jni_api == null ? 0 : jni_api.CreatePacket();
        if (packId == 0) {
            throw new SocketException(context.getString(R.string.build_send_pakage_fail));
        }
        Set<String> keySet = args.keySet();
        for (String key : keySet) {
            jni_api.SetCommand(packId, key, args.get(key));
        }
        try {
            // The body goes in as GBK bytes through SetCommand_GBK, while header fields are plain
            // strings; if GBK were unsupported, the packet would be sent without a msg field.
            jni_api.SetCommand_GBK(packId, "msg", msg.getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int ret = jni_api.SendPacket(objId, packId);
        if (0 == ret) {
            throw new SocketException(context.getString(R.string.send_message_fail));
        }

    }

    /**
     * Unlike the overloads around it, this one neither checks the session first nor throws when
     * SendPacket fails; the failure is only logged.
     */
    public void sendMessage(String userId, String appId,
                            HashMap<String, String> args){
        long packId = jni_api.CreatePacket();
        if(packId==0){
            throw new SocketException(context.getString(R.string.build_send_pakage_fail));
        }
        Set<String> keySet = args.keySet();
        for(String key:keySet){
            jni_api.SetCommand(packId, key, args.get(key));
        }
        int ret = jni_api.SendPacket(objId, packId);
        if(0==ret){
            logUtil.error("send huawei xiaomi message fail");
        }
    }
    /**
     * Same steps as the args-only sendMessage, but it reports the outcome: false when no packet
     * could be built or SendPacket returned 0, otherwise true.
     */
    public boolean sendKeyMessage(String userId, String appId,
                            HashMap<String, String> args){
        long packId = jni_api.CreatePacket();
        if(packId==0){
            return false;
        }
        Set<String> keySet = args.keySet();
        for(String key:keySet){
            jni_api.SetCommand(packId, key, args.get(key));
        }
        int ret = jni_api.SendPacket(objId, packId);
        if(0==ret){
            logUtil.error("send huawei xiaomi message fail");
            return false;
        }
        return true;
    }
    /**
     * Sends a PHONE_TYPE packet with the client type from DeviceUtils.device(), then posts
     * SocketInitEvent carrying this instance's stored ids rather than the arguments; the event is
     * posted even when the send fails.
     */
    public void sendDeviceMessage(String userId,String appId){
        long packId = jni_api.CreatePacket();
        if(packId==0){
            throw new SocketException(context.getString(R.string.build_send_pakage_fail));
        }
        jni_api.SetCommand(packId, "xns", "XNS_ROUTER");
        jni_api.SetCommand(packId, "cmd", "PHONE_TYPE");
        jni_api.SetCommand(packId, "userid", userId);
        jni_api.SetCommand(packId, "appid", appId);
        jni_api.SetCommand(packId, "clienttype",DeviceUtils.device()+"");
        int ret = jni_api.SendPacket(objId, packId);
        if(0==ret){
            logUtil.error("huawei xiaomi clienttype send fail");
        }
        SocketInitEvent socketInitEvent = new SocketInitEvent();
        socketInitEvent.setAppId(this.appId);
        socketInitEvent.setUserId(this.userId);
        socketInitEvent.setSocketApi(this);
        EventControler.getDefault().post(socketInitEvent);
    }
    /**
     * keys and values are paired by index, so values must be at least as long as keys; each value
     * is sent as GBK bytes.
     */
    public void sendMessage(String userId, String appId,
                            HashMap<String, String> args, String[] keys, String[] values) {
        ensureSocket(appId, userId);
        long packId = jni_api == null ? 0 : jni_api.CreatePacket();
        if (packId == 0) {
            throw new SocketException(context.getString(R.string.build_send_pakage_fail));
        }
        Set<String> keySet = args.keySet();
        for (String key : keySet) {
            jni_api.SetCommand(packId, key, args.get(key));
        }

        try {
            for (int i = 0; i < keys.length; i++) {
                jni_api.SetCommand_GBK(packId, keys[i], values[i].getBytes("gbk"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        int ret = jni_api.SendPacket(objId, packId);
        if (0 == ret) {
            throw new SocketException(context.getString(R.string.send_message_fail));
        }

    }

    /**
     * @param userId 当前用户id
     * @param msg    消息内容
     * @param toUser 收消息的用户id
     * @param appId  应用id
     * @param msgid  消息id
     * @throws SocketException
     */

    public void sendMessage(String userId, String msg, String toUser,
                            String appId, String msgid) throws SocketException {

        // Returns without sending or throwing when either id is empty.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId)) {
            return;
        }

        // Builds a chat SEND_MSG header and delegates to the GBK-body overload, which can still
        // throw SocketException.
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("xns", "XNS_CHAT_MSG");
        args.put("cmd", "SEND_MSG");
        args.put("fromuid", userId);
        args.put("touid", toUser);
        args.put("appid", appId);
        args.put("msgid", msgid);

        sendMessage(userId, appId, args, msg);
    }

    /**
     * Starts countDownUtil before sending and stops it only when the send fails, so after a
     * successful send the countdown is still running when this returns.
     */
    public void GetOnLineNumberOfPeople(String userId, String appId)
            throws SocketException {
        ensureSocket(appId, userId);
        long packId = jni_api == null ? 0 : jni_api.CreatePacket();
        if (packId == 0) {
            throw new SocketException("建立发送包失败");
        }
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId)) {
            return;
        }
        countDownUtil.startTime();
        jni_api.SetCommand(packId, "xns", "XNS_CHAT_MSG");
        jni_api.SetCommand(packId, "cmd", "GET_ONLINE_USER");
        jni_api.SetCommand(packId, "fromuid", userId);
        jni_api.SetCommand(packId, "touid", "0"); // 在线用户语义为空的时候
        jni_api.SetCommand(packId, "appid", appId);

        int ret = jni_api.SendPacket(objId, packId);
        if (0 == ret) {
            countDownUtil.stopTime();
            throw new SocketException("发送消息失败");
        }
    }

    /**
     * Reinitialises when the instance is not initialised or either id differs from the open
     * session's. For example, after closeSocket_new the stored ids are "", so any non-empty id
     * triggers initSocket.
     */
    private void ensureSocket(String appId, String userId) {
        if (!hasInit || !TextUtils.equals(appId, this.appId) || !TextUtils.equals(userId, this.userId)) {
            initSocket(appId, userId);
        }
    }

    /**
     * 开启线程接收消息
     */
    private void startReceive() {

        // getMsgs is set only together with the native API in initSocket, so before the first
        // initialisation this does nothing.
        if (getMsgs != null) {
            getMsgs.startGet();
        }
    }

    /**
     * 接收消息的任务
     */
    private static GetMsgTask getMsgs;

    /**
     * The local hasInit shadows the field and records whether any registered instance is still
     * initialised; the shared task stops only when none is. For example, with two open instances,
     * closing one leaves the other's flag true, so receiving goes on.
     */
    private static void stopReceive() {
        synchronized (SocketApi.class) {
            boolean hasInit = false;
            for (int i = 0; i < instances.size(); i++) {
                if (instances.get(i).hasInit) {
                    hasInit = true;
                }
            }
            if (!hasInit) {
                if (getMsgs != null) {
                    getMsgs.stopGet();
                }
            }
        }
    }

    /**
     * Read from AddressConfig when each instance is constructed.
     */
    private String messageCenterIp = AddressConfig.getInstance().getMessageAddress();
    private int messageCenterPort = 4888;

    /**
     * Forwards to the UserHandler singleton, which is set in the constructor.
     */
    public void setFeedBackCallBack(IFeedbackCallback callback) {
        if (userHandler != null) {
            userHandler.setFeedbackCallback(callback);
        }
    }

    /**
     * Forwards to countDownUtil, the timer that GetOnLineNumberOfPeople starts.
     */
    public void setTimeOut(int timeOut) {
        if (countDownUtil != null) {
            countDownUtil.setTimeOut(timeOut);
        }
    }

    /**
     * Unbounded queue filled by executeGetMsgTask and drained by getMsgTask; being static, it
     * holds packets from all instances in arrival order.
     */
    private static BlockingQueue<Long> packIds = new LinkedBlockingQueue<Long>();
    /**
     * getMsgTask is handed to this executor through executeTaskIfNotExist.
     */
    private static ConcurrenceExcutor executor = new ConcurrenceExcutor(1);
    /**
     * If the class com.jh.ccp.CCPAppinit cannot be loaded, the user is logged out and shown a long
     * Toast saying the account signed in elsewhere; when the class loads, nothing further happens.
     */
    private RepeateLogin callBack = new RepeateLogin() {
        @Override
        public void callBack() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Class.forName("com.jh.ccp.CCPAppinit");
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        //被踢下线
                        ILoginService.getIntance().logout(AppSystem.getInstance().getContext().getApplicationContext());
                        Toast.makeText(AppSystem.getInstance().getContext().getApplicationContext(), "账号在别处登录", Toast.LENGTH_LONG).show();
                    }
                }
            });

        }
    };

    /**
     * Parses the objid text and returns the initialised instance with that handle; if several
     * match, the last one in the list wins. A null or non-numeric objid makes parseLong throw,
     * which is swallowed, so null is returned.
     */
    private static SocketApi getSocketByObjId(String sTempId) {
        long objId = 0l;
        SocketApi socketApi = null;
        try {
            objId = Long.parseLong(sTempId);
            synchronized (SocketApi.class) {
                for (int i = 0; i < instances.size(); i++) {
                    if (!TextUtils.isEmpty(sTempId) && objId == instances.get(i).objId && instances.get(i).hasInit ) {
                        socketApi = instances.get(i);
                    }
                }
            }
        } catch (Exception e) {
        }
        return socketApi;
    }

    /**
     * A packet id of 0 is skipped; any exception during lookup or dispatch is swallowed and
     * reported as false.
     */
    private static boolean processMsg(long packid) {
        System.out.println("xytprocessMsg 613 packid:"+packid);
        boolean result = false;
        if (packid != 0) {
            System.out.println("xytprocessMsg 616 packid:"+packid);
            String sTempId = jni_socket_api.GetCommand(packid, "objid");
            System.out.println("xytprocessMsg 618 sTempId:"+sTempId);
            try {
                Log.e("objid", sTempId);
                SocketApi socketApi = getSocketByObjId(sTempId);
                if (null != socketApi) {
                    result = socketApi.getMsgWithReflect(packid);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static SocketApi getSocketByPId(long packid){
        return getSocketByObjId(jni_socket_api.GetCommand(packid, "objid"));
    }

    /**
     * The native packet is freed only when it belongs to an initialised instance; otherwise it is
     * left alone.
     */
    public static void destroyPacket(long packId) {
        SocketApi socketApi = getSocketByObjId(jni_socket_api.GetCommand(packId, "objid"));
        if (null != socketApi) {
            jni_socket_api.DestroyPacket(packId);
        }
    }

    /**
     * Long-running consumer: it prepares a Looper for its worker thread, then processes packet ids
     * one at a time as they arrive. The loop only ends when the wait is interrupted, after which
     * the thread enters Looper.loop.
     */
    static BaseTask getMsgTask = new BaseTask() {

        @Override
        public void doTask() throws JHException {
            System.out.println("xyt:getMsgTask660:");
            Looper.prepare();
            try {

                while (true) {

                    Long packId = null;
                    // When nothing arrives within 10 seconds, poll returns null and the loop
                    // simply waits again.
                    packId = packIds.poll(10, TimeUnit.SECONDS);

                    if (null != packId) {
                        Log.e("wlj", "------处理消息-------packId:" + packId);
                        processMsg(packId);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Looper.loop();
        }
    };

    /**
     * Queues the id first, then asks the executor to run getMsgTask only if it is not already
     * there, so one consumer handles packets in arrival order.
     */
    public void executeGetMsgTask(long packId) {
        System.out.println("xyt: executeGetMsgTask 678");
        try {
            packIds.offer(packId);
        } catch (Exception e) {
            System.out.println("xyt : offer exception:683");
        }

        executor.executeTaskIfNotExist(getMsgTask);
    }

    /**
     * Handles REGISTER_CLIENT replies first, then, for packets carrying a msgid, decodes the GBK
     * body, saves a summary and dispatches to Configuration.handleMessage. Returns true only after
     * that dispatch; GET_PASSWORD packets and packets without msgid return false.
     */
    public boolean getMsgWithReflect(long packid) {
        log();
        Log.e("wlj", "-------获取推送消息-----:" + packid);
        try {
            String sXns = jni_socket_api.GetCommand(packid, "xns");
            String sCmd = jni_socket_api.GetCommand(packid, "cmd");
            String ret = jni_socket_api.GetCommand(packid, "ret");
            String reback = jni_socket_api.GetCommand(packid, "reback");

            if ("XNS_ROUTER".equalsIgnoreCase(sXns)
                    && "REGISTER_CLIENT".equalsIgnoreCase(sCmd)) {
                // ret "2" runs the kick-off callback on the main thread.
                if (ret.equalsIgnoreCase("2")) {
                    if (callBack != null) {
                        Log.i("newsapplication", "收到下线消息"+appId+", ip"+messageCenterIp);
                        callBack.callBack();
                    }
                }
                // ret "1" confirms registration: the device type is sent for this session and
                // isInit is set.
                if (ret.equalsIgnoreCase("1")) {
                    //长连接成功，发送设备信息
                    Log.i("newsapplication", "socket链接成功"+appId+", ip"+messageCenterIp);
                    sendDeviceMessage(userId,appId);
                    isInit = true;
                }
            }

            String msgType = jni_socket_api.GetCommand(packid, "msgtype");
            String pAppId = jni_socket_api.GetCommand(packid, "appid");

            String pMsgId = jni_socket_api.GetCommand(packid, "msgid");
            String sProductType = jni_socket_api.GetCommand(packid, "ProductType");
            String sProductSecondType = jni_socket_api.GetCommand(packid, "ProductSecondType");
            String oflmsg = jni_socket_api.GetCommand(packid, "oflmsg");

            Log.e("wlj", "-------获取推送消息-----:xns is :" + sXns +
                    ",cmd is" + sCmd + ",msgType is" + msgType + ",appId is"
                    + pAppId + ",msgid is" + pMsgId + ",msg is" +
                    jni_api.GetCommand_GBK(packid, "msg"));

            Log.d("messageCenter","xns is :" + sXns +
                ",cmd is" + sCmd + ",msgType is" + msgType + ",appId is"
                    + pAppId + ",msgid is" + pMsgId + ",msg is" +
                    jni_api.GetCommand_GBK(packid, "msg"));
            // 有消息
            if (pMsgId != null) {
                // The body is decoded with GBK, the same charset the send methods use for message
                // bodies.
                byte[] msgbyte = jni_api.GetCommand_GBK(packid, "msg");
                String sData = new String(msgbyte, "gbk");
                Log.e("wlj", "sData is :" + sData);
                Log.d("messageCenter","sData is :" + sData);
                // One summary line per packet with headers, body, current user and time, ending in
                // a newline so saved entries stay separate.
                StringBuffer sbf = new StringBuffer();
                sbf.append("sXns:").append(sXns).append(";").append("sCmd:")
                        .append(sCmd).append(";").append("ret:").append(ret)
                        .append(";").append("reback:").append(reback)
                        .append(";").append("msgType:").append(msgType)
                        .append(";").append("sData:").append(sData)
                        .append(";").append("CurUserId:" + ContextDTO.getCurrentUserId())
                        .append(";").append("CurTime:" + df.format(new Date()))
                        .append("\n");
                //保存password，不再转发
                if ("XNS_CHAT_MSG".equals(sXns)
                        && "GET_PASSWORD".equals(sCmd)) {
                    // 保存到pref
                    SharedPreferencesUtil.getInstance().saveSocketData(
                            sData);
                    return false;
                }
                if (fileService == null) {
                    fileService = new FileService(context);
                }
                try {
                    JHPermission mJHPermission = JHPermission.getInstance(AppSystem.getInstance().getContext());
                    boolean isgranted = mJHPermission.checkPermission(mJHPermission.getPermission_r_w());
                    Log.e("wlj", "------消息书否获取权限:" + isgranted);
                    // The packet summary goes to the app's own files folder only when read/write
                    // permission is granted; a write failure is just printed.
                    if (isgranted) {
                        fileService.saveSocketInfosToSD(sbf.toString());
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                @SuppressWarnings("rawtypes")
                List msgidjson = null;
                @SuppressWarnings("rawtypes")
                List msgjson = null;
                try {
                    // The normal form is a JSON array of ids plus an array of arrays for the body,
                    // one inner list per id, e.g. msgid ["a","b"] with body [["x"],["y"]].
                    msgidjson = GsonUtil.parseList(pMsgId, String.class);
                    msgjson = GsonUtil.parseList(sData, List.class);
                    Log.e("wlj", "------解析msgids--msgs--:" + msgidjson + "," + msgjson);
                } catch (Exception e) {
                    Log.e("wlj", "------解析失败-:" + e.toString());
                    // When parsing fails, the packet becomes a single message under its raw msgid.
                    // A body starting with "[" and without "][" is parsed as one flat string list,
                    // e.g. ["x","y"] becomes [["x","y"]]; any other text becomes [["text"]]. An
                    // empty body skips this, so msgjson stays null.
                    if (!TextUtils.isEmpty(sData)) {
                        if (sData.startsWith("[") && !sData.contains("][")) {
                            msgidjson = new LinkedList<String>();
                            msgidjson.add(pMsgId);
                            msgjson = new LinkedList<List<String>>();
                            msgjson.add(GsonUtil.parseList(sData, String.class));
                        } else {
                            // 单个数据，转集合
                            msgidjson = new LinkedList<String>();
                            msgidjson.add(pMsgId);
                            msgjson = new LinkedList<List<String>>();
                            List<String> strings = new LinkedList<String>();
                            strings.add(sData);
                            msgjson.add(strings);
                        }
                    }

                }
                // Every routing header, the packet id, product types and the oflmsg flag are
                // passed through, even when the lists are null.
                Configuration.getInstance(context).handleMessage(msgidjson, msgjson, pAppId, msgType,
                        packid, reback, sXns, sCmd, sProductType, sProductSecondType, oflmsg, false);
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            upLoadLog.error(e.getMessage(), "parseSocket", true);
        }
        return false;
    }


    /**
     * Case-insensitive match on both fields; a null argument throws.
     */
    private boolean isOnLine(String sXns, String sCmd) {
        return sCmd.equalsIgnoreCase("GET_ONLINE_USER")
                && sXns.equalsIgnoreCase("XNS_CHAT_MSG");
    }

    private boolean isContact(String sXns, String sCmd) {
        return sXns.equalsIgnoreCase("XNS_CHAT_MSG")
                && sCmd.equalsIgnoreCase("PUSH_MSG");
    }

    private boolean isContactReq(String sXns, String sCmd) {
        return sXns.equalsIgnoreCase("XNS_CHAT_MSG")
                && sCmd.equalsIgnoreCase("SEND_MSG");
    }

    /**
     * 是否更新命令
     */
    private boolean isUpdate(String msgType) {
        // Case-sensitive, unlike isUser and isAdvertisement; a null msgType throws.
        return msgType.equals("UP_MSG");
    }

    /**
     * 是否系统消息
     */
    private boolean isSys(String msgType) {
        return msgType.equals("SYS_MSG");
    }

    /**
     * 是否业务消息
     */
    private boolean isBusiness(String msgType) {
        return msgType.equals("BUSI_MSG");
    }

    /**
     * Case-insensitive, so "user_msg" also matches.
     */
    private boolean isUser(String msgType) {
        return msgType.equalsIgnoreCase("USER_MSG");
    }

    private boolean isAdvertisement(String msgType) {
        return msgType.equalsIgnoreCase("APPAD_MSG");
    }

    private IHeartBack heatCallBack;
    /**
     * Sends one heartbeat per initialised instance through the shared native API and passes each
     * result code to heatCallBack when it is set. The class lock is held for the whole pass, so
     * the instance list cannot change meanwhile; an exception ends that pass.
     */
    protected BaseTask heartBeatTask = new BaseTask() {
        public void doTask() throws JHException {
            LogUtil.println("heartBeatTask=================================================");
            try {

                synchronized (SocketApi.class) {

                    for (int i = 0; i < instances.size(); i++) {
                        SocketApi socketApi = instances.get(i);
                        if (socketApi.hasInit) {
                            int result = jni_api.SendHeartBeat(socketApi.objId);
                            if (heatCallBack != null)
                                heatCallBack.responseCode(result);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }



            };

        /**
         * The callback is called once per initialised instance on each heartbeat pass.
         */
        public void setHeatCallBack(IHeartBack callBack) {
            this.heatCallBack = callBack;
        }


        private BusinessHandler busHandler = new BusinessHandler();

        public long getObjId() {
            return objId;
        }

        /**
         * Changing objId changes which incoming packets route to this instance and which session
         * its sends use.
         */
        public void setObjId(long objId) {
            this.objId = objId;
        }

        public boolean isHasInit() {
            return hasInit;
        }

        public String getAppId() {
            return appId;
        }

        public String getSocketUserId() {
            return userId;
        }

        /**
         * Copies user, app and session handle when it is built, so a posted task keeps those
         * values even if the instance later reopens with other ids.
         */
        private abstract class MessageRunnable implements
                Runnable {
            public final String userId;

            public final String appId;
            public final long objId;

            public MessageRunnable(String userId, String appId, long objId) {
                this.userId = userId;
                this.appId = appId;
                this.objId = objId;
            }

        }

    }
