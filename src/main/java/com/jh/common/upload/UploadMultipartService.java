/*
 * Queues single-file uploads, streams each file to an upload server over OkHttp in resumable
 * rounds, and reports progress, success or failure to listeners on the main thread.
 * executeUploadTask registers an UploadTask by file path and hands it to UploadAndroidService
 * through the shared queue. syncRetryUploadTask runs one task on the calling thread inside a
 * retrying wrapper. UploadTask.doTask resumes from the offset stored in UploadDBCache and posts
 * one request per round, with the file bytes sent from that offset. updateProcess records each
 * round in the cache and posts a progress message. success and fail post a final message, which
 * the main-thread handler turns into per-task and global listener callbacks.
 */
package com.jh.common.upload;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.NetworkUtils;
import com.jh.network.netconent.JHOkHttpClient;
import com.jh.umenginterface.constants.UmengOutConstant;
import com.jh.umenginterface.interfaces.UmengInterface;
import com.jh.utils.ServiceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.apache.http.client.methods.HttpPost;

public class UploadMultipartService {

    /**
     * Created on the first getInstance call and then reused, so the maps, queue, client and
     * handler below are shared by every upload.
     */
    private static UploadMultipartService instance;
    private OkHttpClient client;
    /**
     * Keyed by the file path given to executeUploadTask; hasTask, stopUpload and cancelAll look
     * tasks up by that path.
     */
    private Map<String, BaseTask> taskMap = new HashMap<String, BaseTask>(0);
    /**
     * Bounded to 100 entries; executeUploadTask uses offer, which returns false without blocking
     * when the queue is full, and that result is not checked.
     */
    private BlockingQueue<BaseTask> taskQueue = new LinkedBlockingQueue<BaseTask>(100);
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/octet-stream");
    /**
     * Default upload endpoint, used by UploadTask.getUPLOAD_SERVICE_URL when a task has no
     * endpoint of its own; it is also the prefix that doTask strips from a stored resume URL.
     */
    private String UPLOAD_SERVICE_URL = AddressConfig.getInstance().getUpFileServerAddress() + "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/UploadFile";
    /**
     * Default prefix for the finished file's URL; the server's returned path is URL-encoded and
     * appended to it.
     */
    private String DownloadPREFIX = AddressConfig.getInstance().getDownLoadAddress() + "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/GetFile?fileURL=";
    /**
     * Bundle keys for the byte counts in progress messages; the handler reads the task's fields
     * rather than these values.
     */
    private final String UPLOADEDSIZESTRING = "uploadedSize";
    private final String AllSIZESTRING = "allFileSize";
    /**
     * One flag for all tasks: executeUploadTask sets it true, and doTask clears it after the first
     * round that does not finish; it is only reported in the analytics event.
     */
    private boolean isFirstUpload;// 标识是否首次上传
    /**
     * Number of extra attempts doTask makes when a round's response code is not 200.
     */
    private int reupload=1;

    private static final int maxBufferSize = 10 * 1024 * 1024;
    byte[] buf;
    int packSize;
    int readLength = 0;
    int readed = 0;

    /**
     * No locking, so this relies on being called from one thread at a time; two threads racing on
     * the first call could each build an instance.
     */
    public static UploadMultipartService getInstance() {
        if (instance == null) {
            instance = new UploadMultipartService();
        }
        return instance;
    }


    /**
     * The handler runs on the main looper, so listener callbacks happen on the UI thread whichever
     * thread sent the message.
     */
    private UploadMultipartService() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                UploadTask task = (UploadTask) msg.obj;
                long uploadedSize = task.uploadedSize;
                long allSize = task.allSize;
                String fileUrl = null;
                Bundle data = msg.getData();
                // Progress messages carry a "progresss" flag of true; final messages from
                // success() carry no flag, and messages from fail() carry no data, so both read as
                // false here.
                boolean progress = false;
                if (data != null) {
                    progress = data.getBoolean("progresss", false);
                }
                // A cancelled task gets no callbacks, and its cache and database entries are left
                // as they are.
                if (!task.isCancel()) {
                    if (!progress) {
                        // The success or failure branch is chosen by the task's own success flag,
                        // not by which of success() or fail() sent the message.
                        if (task.isSuccess()) {
                            if (data != null) {
                                fileUrl = data.getString("uploadPath");
                            }
                            // The key is the GUID when the task has one, else the file path;
                            // taskMap is keyed by path, so a task with a GUID is not found here.
                            removeUploadCache(getFileTag(task));//移除缓存
                            if (task.listener != null) {
                                task.listener.success(getFileTag(task), fileUrl);
                            }
                            // Locked on the same list that setListener, addListener and
                            // removeListener lock, so the list cannot change while it is being
                            // walked; null entries are skipped.
                            synchronized (globalListeners) {
                                for (GlobalUploadListener listener : globalListeners) {
                                    if (listener != null)
                                        listener.success(getFileTag(task), fileUrl);
                                }
                            }
                            // The database row is marked by GUID when one is set, otherwise by
                            // file path, in the same way getFileTag chooses the key.
                            if(!TextUtils.isEmpty(task.GUID)) {
                                UploadDBCache.getInstance(AppSystem.getInstance().getContext()).setSuccess(task.GUID);
                            }else{
                                UploadDBCache.getInstance(AppSystem.getInstance().getContext()).setSuccessByPath(task.filePath);
                            }
                        } else {
                            removeUploadCache(getFileTag(task));//移除缓存
                            if (task.listener != null) {
                                task.listener.failed(getFileTag(task), task.getException());
                            }
                            synchronized (globalListeners) {
                                for (GlobalUploadListener listener : globalListeners) {
                                    if (listener != null)
                                        listener.failed(getFileTag(task), task.getException());
                                }
                            }
                            if(!TextUtils.isEmpty(task.GUID)) {
                                UploadDBCache.getInstance(AppSystem.getInstance().getContext()).setFailed(task.GUID);
                            }else{
                                UploadDBCache.getInstance(AppSystem.getInstance().getContext()).setFailedByPath(task.filePath);
                            }
                        }
                    } else {
                        // Sizes come from the task's live fields at the time the message is
                        // handled, which a later round may already have advanced.
                        if (task.listener != null) {
                            task.listener.setUpAllSize(allSize);
                            task.listener.setUploadedSize(uploadedSize);
                        }
                        synchronized (globalListeners) {
                            for (GlobalUploadListener listener : globalListeners) {
                                if (listener != null) {
                                    listener.setUpAllSize(getFileTag(task), allSize);
                                    listener.setUploadedSize(getFileTag(task), uploadedSize);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Both URLs are switched to https before use. An empty value makes the task fall back to the
     * service defaults in its getters.
     */
    public void executeUploadTask(String uploadServiceUrl, String downloadPrefix, String filepath, String fileName, UploadListener listener) {
        uploadServiceUrl = NetworkUtils.replaceHttpToHttps(uploadServiceUrl);
        downloadPrefix = NetworkUtils.replaceHttpToHttps(downloadPrefix);
        // Builds a new client on every call and overwrites the shared field, so tasks already
        // running use the newest client from their next request on.
        client = new JHOkHttpClient().getClient();
        UploadTask task = new UploadTask(filepath, fileName, listener);
        task.setUPLOAD_SERVICE_URL(uploadServiceUrl);
        task.setDownloadPREFIX(downloadPrefix);
        isFirstUpload = true;
        // Resets the stored progress for this path to 0 with no URL, so a later doTask for it
        // starts at offset 0.
        UploadDBCache.getInstance(AppSystem.getInstance().getContext()).updateUploadProcess(null, filepath, null, 0);
        taskMap.put(filepath, task);
        taskQueue.offer(task);
        // Starts the Android service with the OkHttpStream upload type; the task itself is only
        // reached through the queue.
        Intent intent = new Intent(AppSystem.getInstance().getContext(), UploadAndroidService.class);
        intent.putExtra("params_upload_type",UploadConstants.UploadType.OkHttpStream);
        ServiceUtils.startService(AppSystem.getInstance().getContext(), intent);
    }


    /**
     * Lets the service side take queued tasks; removing a task from taskMap does not remove it
     * from here unless stopUpload, removeUploadCache or cancelAll do so.
     */
    public BlockingQueue<BaseTask> getTaskQueue() {
        return taskQueue;
    }


    /**
     * Listeners told about every task, identified by GUID or file path, alongside each task's own
     * listener.
     */
    private List<GlobalUploadListener> globalListeners = new ArrayList<GlobalUploadListener>();

    /**
     * 设置全局监听器（替换已有的监听器）
     *
     * @param listener
     */
    public void setListener(GlobalUploadListener listener) {
        // Clears then adds, so after this call exactly one global listener remains, which may be
        // null; null entries are skipped when dispatching.
        synchronized (globalListeners) {
            globalListeners.clear();
            globalListeners.add(listener);
        }
    }

    public void addListener(GlobalUploadListener listener) {
        synchronized (globalListeners) {
            globalListeners.add(listener);
        }
    }

    /**
     * 移除全局监听器
     *
     * @param listener
     */
    public void removeListener(GlobalUploadListener listener) {
        synchronized (globalListeners) {
            globalListeners.remove(listener);
        }
    }

    /**
     * Builds a task that carries the GUID, so its callbacks and database updates use that GUID.
     * The task is not put in taskMap or the queue, so hasTask, stopUpload and cancelAll do not see
     * it.
     */
    public void syncRetryUploadTask(String filepath, String fileName, String guid, final UploadListener listener) {

        if (client == null) {
            client = new JHOkHttpClient().getClient();
        }
        final UploadTask task = new UploadTask(filepath, fileName, listener, guid);
        final AdvanceUploadTask advanceUploadTask = new AdvanceUploadTask(task);

        // Blocks the calling thread until the wrapper finishes, so called on the main thread it
        // runs network I/O there.
        advanceUploadTask.doTask();

        // Compares thread ids to decide whether the listener can be called directly or must be
        // posted to the main looper.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            if (!advanceUploadTask.isCancel()) {
                if (advanceUploadTask.isSuccess()) {
                    listener.success(getFileTag(task), task.resultUrl);
                } else {
                    listener.failed(getFileTag(task), advanceUploadTask.getException());
                }
            }
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!advanceUploadTask.isCancel()) {
                        if (advanceUploadTask.isSuccess()) {
                            listener.success(getFileTag(task), task.resultUrl);
                        } else {
                            listener.failed(getFileTag(task), advanceUploadTask.getException());
                        }
                    }
                }
            });
        }

    }


    /**
     * Synchronized together with stopUpload so that clearing the queue and cancelling tasks do not
     * interleave with a single stop.
     */
    public synchronized void cancelAll() {
        taskQueue.clear();
        Iterator<BaseTask> iter = taskMap.values().iterator();
        while (iter.hasNext()) {
            BaseTask task = iter.next();
            task.cancelTask();
        }
        taskMap.clear();
    }

    /**
     * For an unknown path the task is null; LinkedBlockingQueue.remove(null) returns false, and
     * the null check skips cancelling.
     */
    public synchronized void stopUpload(String filepath) {
        BaseTask task = taskMap.remove(filepath);
        taskQueue.remove(task);
        if (task != null) {
            task.cancelTask();
        }
    }

    /**
     * Drops the task from both the map and the queue without cancelling it; used after a final
     * callback.
     */
    private void removeUploadCache(String filepath) {
        BaseTask task = taskMap.remove(filepath);
        taskQueue.remove(task);
    }

    public boolean hasTask(String filepath) {
        BaseTask task = taskMap.get(filepath);
        return task != null;
    }

    private Handler handler;

    /**
     * A non-empty GUID wins over the path; this tag is what listeners receive and what the cache
     * removal uses.
     */
    private String getFileTag(UploadTask task) {
        if (TextUtils.isEmpty(task.GUID)) {
            return task.filePath;
        } else {
            return task.GUID;
        }
    }

    /**
     * One file upload. Its fields hold resume state between rounds, and its success and fail
     * methods report through the outer class's handler.
     */
    public class UploadTask extends BaseTask {
        private String filePath;
        private String fileName;
        private UploadListener listener;
        long uploadedSize = 0;
        long allSize = 0;
        String GUID;
        String resultUrl = null;
        /**
         * Opened in doTask only to seek to the resume offset and closed in its finally block; the
         * request body reads the file through its own Okio source.
         */
        RandomAccessFile randomAccessFile = null;
        HttpPost conn;
        String uploadUrl;
        /**
         * The server-side path of the file: taken from a stored resume URL in doTask, sent as the
         * FilePath header, then replaced by each response body in updateProcess.
         */
        String tmpUrlString;

        String UPLOAD_SERVICE_URL;
        /**
         * Reads the task's own DownloadPREFIX field, which shadows the outer one, and falls back
         * to the service default when it is null or empty.
         */
        public String getDownloadPREFIX() {
            if(TextUtils.isEmpty(DownloadPREFIX)){
                return UploadMultipartService.this.DownloadPREFIX;
            }else {
                return DownloadPREFIX;
            }
        }
        public void setDownloadPREFIX(String downloadPREFIX) {
            DownloadPREFIX = downloadPREFIX;
        }

        /**
         * Same fallback rule as getDownloadPREFIX, applied to the upload endpoint.
         */
        public String getUPLOAD_SERVICE_URL() {
            if(TextUtils.isEmpty(UPLOAD_SERVICE_URL)){
                return UploadMultipartService.this.UPLOAD_SERVICE_URL;
            }else {
                return UPLOAD_SERVICE_URL;
            }
        }

        public void setUPLOAD_SERVICE_URL(String UPLOAD_SERVICE_URL) {
            this.UPLOAD_SERVICE_URL = UPLOAD_SERVICE_URL;
        }

        /**
         * Declared here but read by getDownloadPREFIX above; left null when the task is built by
         * syncRetryUploadTask.
         */
        String DownloadPREFIX;
        public UploadTask(String filepath, String fileName, UploadListener listener) {
            this(filepath, fileName, listener, null);
        }

        public UploadTask(String filepath, String fileName, UploadListener listener, String GUID) {
            this.filePath = filepath;
            this.fileName = fileName;
            this.listener = listener;
            this.GUID = GUID;
        }

        /**
         * Resumes from the cached offset. Each round posts the bytes from uploadedSize to the end
         * and then checks the server reply, and the loop stops once updateProcess reports the end
         * of the file. A failure in a round is stored on the task rather than thrown; only a cache
         * failure at the start escapes, as UploadException.
         */
        @Override
        public void doTask() throws JHException {
            File file = new File(filePath);
            UploadDBCache.QueryResult result = null;
            try {
                // startUpload returns the stored upload URL and uploaded length for this path or
                // GUID, or null when there is nothing to resume.
                result = UploadDBCache.getInstance(AppSystem.getInstance().getContext()).startUpload(filePath, GUID);
            }catch (JHException e){
                throw new UploadException(e);
            }
            if (result != null) {
                uploadUrl = result.httpUrl;
                uploadUrl = NetworkUtils.replaceHttpToHttps(uploadUrl);
                uploadedSize = result.uploadedLen;
                // Only a stored URL that extends the endpoint yields a server path. For example,
                // endpoint E with stored "E?fileUrl=abc" gives "abc", while a stored URL equal to
                // E leaves tmpUrlString unset.
                if (!TextUtils.isEmpty(uploadUrl) && !uploadUrl.equalsIgnoreCase(getUPLOAD_SERVICE_URL()) && uploadUrl.startsWith(getUPLOAD_SERVICE_URL())) {
                    tmpUrlString = uploadUrl.replace(getUPLOAD_SERVICE_URL()+"?fileUrl=", "").replace(getUPLOAD_SERVICE_URL(), "");
                }
            }
            allSize = file.length();
            // A missing path or a directory ends the task here. A path containing "http" is marked
            // successful, any other is left without a success flag and without an exception.
            if (!file.exists() || !file.isFile()) {
                if(filePath.contains("http")){
                    this.setSuccessFlag(true);
                }
                return;
            }
            try {
                // With no stored URL the first round goes to the plain endpoint.
                if (uploadUrl == null || uploadUrl.length() <= 0) {
                    uploadUrl = getUPLOAD_SERVICE_URL();
                }
                randomAccessFile = new RandomAccessFile(filePath, "r");
                randomAccessFile.seek(uploadedSize);
                boolean isOver = false;
                allSize = file.length();
                packSize = (int) Math.min(Math.max(4 * 32 * 1024, (int) (allSize * 0.1f)), Runtime.getRuntime().freeMemory() / 16);
                buf = new byte[maxBufferSize];
                readLength = 0;
                readed = 0;
                // Loops while updateProcess reports that the offset is below the file length;
                // cancellation is checked only between rounds, not during a body write.
                while (!isOver) {
                    if (isCancel()) {
                        return;
                    }
                    // uploadedSize is both the start offset sent to the server and the value the
                    // body writer advances as it streams.
                    Request request = initRequest(uploadUrl, uploadedSize, allSize, file,tmpUrlString);
                    Response response = client.newCall(request).execute();
                    // Each retry replaces the response, so only the last attempt's code and body
                    // reach updateProcess.
                    if (response.code() != 200) {
                        int count = reupload;
                        while (count > 0) {
                            response = client.newCall(request).execute();
                            count--;
                        }
                    }
                    Log.e("wlj","已上传_文件大小:" + uploadedSize +"文件总数:"+allSize);
                    // uploadedSize is read after the call, so it is the offset the body reached.
                    // For example, resuming a 1,000,000-byte file at 400,000, the body writes
                    // 600,000 bytes, uploadedSize becomes 1,000,000, and the round is final.
                    isOver = updateProcess(response, uploadedSize, allSize);
                    if (!isOver) {
                        isFirstUpload = false;
                    }
                    // The next round posts to the URL built from the server's reply, "?fileUrl="
                    // plus the encoded server path.
                    if (!TextUtils.isEmpty(resultUrl)) {
                        uploadUrl = resultUrl;
                    }
                }
                setSuccessFlag(true);
            } catch (FileNotFoundException e) {
                setSuccessFlag(false);
                setException(new JHException(e));
                e.printStackTrace();
            } catch (IOException e) {
                setSuccessFlag(false);
                setException(new JHException(e));
                e.printStackTrace();
            }catch (Exception e) {
                setSuccessFlag(false);
                setException(new JHException(e));
                e.printStackTrace();
            } finally {
                try {
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                } catch (IOException e) {
                }
            }
        }

        /**
         * Posts with no bundle, so the handler treats it as a final message and picks the branch
         * from the success flag.
         */
        @Override
        public void fail(String errorMessage) {
            super.fail(errorMessage);
            Message msg = handler.obtainMessage();
            msg.obj = this;
            handler.sendMessage(msg);
        }

        /**
         * The bundle's uploadPath is the last resultUrl, the download URL when the final round
         * completed.
         */
        @Override
        public void success() {
            super.success();
            Message msg = handler.obtainMessage();
            msg.obj = this;
            Bundle bundle = new Bundle();
            bundle.putString("uploadPath", resultUrl);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        /**
         * Builds a POST whose body is the file from offset start to the end, with headers telling
         * the server the offset, total size, organisation, encoded name and any known server path.
         */
        private Request initRequest(final String url, final long start, long alllength, final File file,String path) throws IOException {
            RequestBody body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MEDIA_TYPE_MARKDOWN;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    try {

                        // Each body write streams the file from the start offset, which is also
                        // sent to the server in the StartPosition header.
                        BufferedSource source = Okio.buffer(Okio.source(file));
                        // skip moves the Okio source to the resume offset; since a new source is
                        // opened on each write, a retried request sends the same bytes again.
                        source.skip(start);
                        Buffer received = new Buffer();
                        long m = 0;
                        long sent = start;
                        // Reads at most 2048 bytes at a time into the buffer and moves them to the
                        // sink. An exception is caught below, so the write ends quietly with
                        // uploadedSize at the last offset reached.
                        while ((m = source.read(received, 1024 * 2)) != -1) {
                            sink.write(received, m);
                            sent += m;
                            // uploadedSize follows the running byte offset, so the value
                            // updateProcess receives afterwards is the position this body has
                            // reached in the file.
                            uploadedSize = sent;

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.post(body);
            requestBuilder.addHeader("content-type", "application/octet-stream");
            requestBuilder.addHeader("IsClient", "true");
            requestBuilder.addHeader("StartPosition", start + "");
            requestBuilder.addHeader("FileSize", alllength + "");
            String xmlAppId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
            // When the app id equals "YOUR_APP_ID" the orgId comes from the "PageOrgId"
            // shared-preference value; otherwise it is the orgId read from appId.xml in assets.
            String orgId = "YOUR_APP_ID".equals(AppSystem.getInstance().getAppId()) ? SharedPreferencesUtil.getInstance().getSharedData("SharedData", "PageOrgId") : xmlAppId;
            requestBuilder.addHeader("orgId", orgId);
            // The name is URL-encoded as UTF-8 so it fits in a header; an empty header is still
            // sent when there is no name.
            if (!TextUtils.isEmpty(fileName)) {
                requestBuilder.addHeader("UploadFileName", URLEncoder.encode(fileName, "utf-8"));
            } else {
                requestBuilder.addHeader("UploadFileName", "");
            }
            if(!TextUtils.isEmpty(path)){
                requestBuilder.addHeader("FilePath",path);
            }
            return requestBuilder.build();
        }

        /**
         * Reads the round's reply, logs it and reports it as an analytics event, rejects a non-200
         * code or an empty body, then stores the new resume URL and offset and posts a progress
         * message. Returns true once uploadedLen has reached allLen.
         */
        private boolean updateProcess(Response connection, long uploadedLen, long allLen) throws IOException, JHException {
            boolean isFinished = false;
            byte[] inputBytes;
            inputBytes = JHHttpClient.readStream(connection.body().byteStream());
            // The whole body is the server path as a JSON-style string; quotes are stripped and
            // each doubled backslash becomes one.
            tmpUrlString = new String(inputBytes);
            tmpUrlString = tmpUrlString.replace("\"", "");
            tmpUrlString = tmpUrlString.replace("\\\\", "\\");
            Log.e("wlj","已上传_文件大小:" + uploadedSize +"文件总数:"+allSize +",code:"+connection.code()+"--value:"+tmpUrlString);
            // The analytics call happens only when the implementation resolves to non-null, and it
            // runs before the status check, so failed rounds are reported too.
            UmengInterface impl = (UmengInterface) ImplerControl.getInstance().getImpl("UmengComponet", "UmengInterfaceLmpl", null);
            if(impl != null){
                Map<String,String> map = new HashMap<String, String>();
                map.put(UmengOutConstant.upload_okhttp_code,"code:"+connection.code());
                map.put(UmengOutConstant.upload_okhttp_upload_size,"uploaded:"+uploadedLen);
                map.put(UmengOutConstant.upload_okhttp_all_size,"allLen:"+allLen);
                map.put(UmengOutConstant.upload_okhttp_response,"content:"+tmpUrlString);
                map.put(UmengOutConstant.upload_okhttp_url,"url:"+uploadUrl);
                map.put(UmengOutConstant.upload_okhttp_model,"model:"+Build.BRAND+","+Build.MODEL);
                map.put(UmengOutConstant.upload_okhttp_first_upload,"isFirstUpload:"+isFirstUpload);
                map.put(UmengOutConstant.upload_okhttp_all_content,"model:"+Build.BRAND+","+Build.MODEL+",isFirstUpload:"+isFirstUpload+",code:"+connection.code()+"content:"+tmpUrlString+",allLen:"+allLen);
                impl.onEvenObject(AppSystem.getInstance().getContext(), UmengOutConstant.upload_okhttp_task,map);
            }

            // The thrown JHException is caught by doTask's general catch, which marks the task
            // failed.
            if(TextUtils.isEmpty(tmpUrlString) || connection.code() != 200){
               throw new JHException();
            }

            Message msg = handler.obtainMessage();

            // Below the total, resultUrl is a resume URL on the upload endpoint; at or above it,
            // resultUrl is the download prefix plus the encoded server path. Both are then
            // switched to https.
            if (uploadedLen < allLen) {
                resultUrl = getUPLOAD_SERVICE_URL() + "?fileUrl=" + URLEncoder.encode(tmpUrlString, "UTF-8");
                isFinished = false;
            } else {
                isFinished = true;
                resultUrl = getDownloadPREFIX() + URLEncoder.encode(tmpUrlString, "UTF-8");
            }
            resultUrl= NetworkUtils.replaceHttpToHttps(resultUrl);
            msg.obj = this;
            Bundle bundle = new Bundle();
            bundle.putBoolean("progresss", true);
            bundle.putString("filePath", filePath);
            bundle.putString("uploadPath", resultUrl);
            bundle.putLong(UPLOADEDSIZESTRING, uploadedLen);
            bundle.putLong(AllSIZESTRING, allLen);
            msg.setData(bundle);
            // Persists the URL and offset that startUpload returns on the next attempt, so an
            // interrupted upload resumes from here.
            UploadDBCache.getInstance(AppSystem.getInstance().getContext()).updateUploadProcess(GUID, filePath, resultUrl, uploadedLen);
            handler.sendMessage(msg);
            return isFinished;
        }
    }

    /**
     * Wraps a task in IRetryTask with a retry interval of 1000 and forwards the final result to
     * the wrapped task, whose success or fail posts to the main-thread handler.
     */
    public class AdvanceUploadTask extends IRetryTask {

        public AdvanceUploadTask(BaseTask task) {
            super(task);
            setRetryInterval(1000);
        }

        @Override
        public void fail(JHException errorMessage) {
            task.fail(errorMessage);
        }

        @Override
        public void success() {
            task.success();
        }
    }
}
