package com.jh.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.download.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户的文件下载任务: 未完成的任务存在库中(换用户时载入), 下载交给下载队列; 支持断点时暂停后接着下载.
 */
public class DownLoadManager {
    private final Context appContext;
    private final DownloadService queue = DownloadService.newDownLoadQueue(3);
    /**
     * Unfinished tasks of the current user by task id, in load order and then add order; a
     * finished task leaves this map.
     */
    private final Map<String, SQLDownLoadInfo> tasks = new LinkedHashMap<>();
    /**
     * Ids handed to the queue. add() fails on a duplicate, which keeps a task from starting twice.
     */
    private final Set<String> running = new HashSet<>();
    private final TaskDB db;
    private DownLoadListener allTaskListener;
    private boolean supportBreakpoint;
    private String userID = "";

    DownLoadManager(Context context) {
        this.appContext = context;
        this.db = new TaskDB(context);
        tasks.putAll(db.load(userID, false));
    }

    /**
     * 换成该用户的任务
     */
    public void changeUser(String userID) {
        // A null or unchanged user changes nothing, so running downloads go on.
        if (userID == null || userID.equals(this.userID)) {
            return;
        }
        // Stop before the clear: stopTask looks tasks up in the map and would stop nothing once it
        // is empty.
        stopAllTask();
        this.userID = userID;
        tasks.clear();
        tasks.putAll(db.load(userID, false));
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
    }

    public void setAllTaskListener(DownLoadListener listener) {
        this.allTaskListener = listener;
    }

    /**
     * 新任务立即开始; 已有的任务接着下载
     */
    public void addTask(String taskID, String url, String fileName) {
        // An existing id keeps its saved url and path; the given ones are ignored and the task
        // just starts.
        if (!tasks.containsKey(taskID)) {
            SQLDownLoadInfo info = new SQLDownLoadInfo();
            info.setTaskID(taskID);
            info.setUserID(userID);
            info.setUrl(url);
            info.setFileName(fileName);
            // One folder per user in the app's external Downloads dir, e.g. user u1 and a.pdf give
            // Download/u1/a.pdf.
            File dir = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), userID);
            info.setFilePath(new File(dir, fileName).getAbsolutePath());
            tasks.put(taskID, info);
            // Saved as unfinished before starting, so the task is still listed after a restart.
            db.save(info, false);
        }
        startTask(taskID);
    }

    public void startTask(String taskID) {
        final SQLDownLoadInfo info = tasks.get(taskID);
        // Unknown ids and ids already running are ignored.
        if (info == null || !running.add(taskID)) {
            return;
        }
        if (allTaskListener != null) {
            allTaskListener.onStart(info);
        }
        DownloadListener listener = new DownloadListener() {
            @Override
            public void setDownAllSize(float allSize) {
                // Sizes come as float and are cut to whole numbers.
                info.setFileSize((long) allSize);
            }

            @Override
            public void setDownloadedSize(float downloadedSize) {
                info.setDownloadSize((long) downloadedSize);
                if (allTaskListener != null) {
                    allTaskListener.onProgress(info, supportBreakpoint);
                }
            }

            @Override
            public void success(String url, String localPath) {
                // A finished task leaves both the running set and the map, and its row is
                // rewritten as finished, so it moves to getAllDownloaded.
                running.remove(info.getTaskID());
                tasks.remove(info.getTaskID());
                info.setDownloadTime(System.currentTimeMillis());
                db.save(info, true);
                if (allTaskListener != null) {
                    allTaskListener.onSuccess(info);
                }
            }

            @Override
            public void failed(String url, Exception e) {
                // A failed task stays in the map with its progress saved, so startTask can run it
                // again.
                running.remove(info.getTaskID());
                db.save(info, false);
                if (allTaskListener != null) {
                    allTaskListener.onError(info);
                }
            }
        };
        // The queue method is picked at start; a later setSupportBreakpoint does not change
        // running tasks.
        if (supportBreakpoint) {
            queue.executeAdvanceDownloadTask(info.getUrl(), info.getFilePath(), listener);
        } else {
            queue.executeDownloadTask(info.getUrl(), info.getFilePath(), listener);
        }
    }

    public void stopTask(String taskID) {
        SQLDownLoadInfo info = tasks.get(taskID);
        // Only running tasks are stopped; any other id gives no onStop.
        if (info == null || !running.remove(taskID)) {
            return;
        }
        // The queue stops downloads by url, not by task id.
        queue.stopDownload(info.getUrl());
        db.save(info, false);
        if (allTaskListener != null) {
            allTaskListener.onStop(info, supportBreakpoint);
        }
    }

    public void startAllTask() {
        // Walks a copy, so the map may change while the tasks start.
        for (String taskID : new ArrayList<>(tasks.keySet())) {
            startTask(taskID);
        }
    }

    public void stopAllTask() {
        // The copy is needed: stopTask removes from running while this loop walks it.
        for (String taskID : new ArrayList<>(running)) {
            stopTask(taskID);
        }
    }

    /**
     * 停止并删除任务和已下载的部分
     */
    public void removeTaskInfo(String taskID) {
        // Stop first: stopTask saves the row, so the delete has to come after it to keep the row
        // gone.
        stopTask(taskID);
        SQLDownLoadInfo info = tasks.remove(taskID);
        // Runs for ids not in the map too, so a finished download's row is removed here as well.
        db.delete(taskID);
        if (info != null) {
            // Only the partial .tmp file goes; a finished file at filePath is left to the caller.
            new File(info.getFilePath() + ".tmp").delete();
        }
    }

    /**
     * 未完成的任务
     */
    public List<TaskInfo> getAllTask() {
        // A snapshot: the returned items do not follow later progress or running changes.
        List<TaskInfo> list = new ArrayList<>();
        for (SQLDownLoadInfo info : tasks.values()) {
            TaskInfo task = new TaskInfo();
            task.setTaskID(info.getTaskID());
            task.setFileName(info.getFileName());
            task.setFileSize(info.getFileSize());
            task.setDownFileSize(info.getDownloadSize());
            task.setOnDownloading(running.contains(info.getTaskID()));
            list.add(task);
        }
        return list;
    }

    /**
     * 已下载完的文件, 新的在前
     */
    public List<SQLDownLoadInfo> getAllDownloaded() {
        // Read anew from the table on each call, newest downloadTime first.
        return new ArrayList<>(db.load(userID, true).values());
    }

    /**
     * 下载任务表
     */
    static class TaskDB extends SQLiteOpenHelper {
        /**
         * One row per task id; finished is 1 for done downloads and 0 for the rest.
         */
        static final String TABLE = "downloadinfo";

        TaskDB(Context context) {
            super(context, "downloadfiles.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (taskID TEXT PRIMARY KEY, userID TEXT, url TEXT, fileName TEXT,"
                    + " filePath TEXT, fileSize INTEGER, downloadSize INTEGER, downloadTime INTEGER, finished INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Insert or replace on the taskID key, so each save overwrites the task's whole row.
         */
        void save(SQLDownLoadInfo info, boolean finished) {
            ContentValues values = new ContentValues();
            values.put("taskID", info.getTaskID());
            values.put("userID", info.getUserID());
            values.put("url", info.getUrl());
            values.put("fileName", info.getFileName());
            values.put("filePath", info.getFilePath());
            values.put("fileSize", info.getFileSize());
            values.put("downloadSize", info.getDownloadSize());
            values.put("downloadTime", info.getDownloadTime());
            values.put("finished", finished ? 1 : 0);
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        void delete(String taskID) {
            getWritableDatabase().delete(TABLE, "taskID = ?", new String[]{taskID});
        }

        Map<String, SQLDownLoadInfo> load(String userID, boolean finished) {
            Map<String, SQLDownLoadInfo> map = new LinkedHashMap<>();
            // The column indexes below follow this projection's order. Unfinished rows have no
            // ORDER BY, so they come in whatever order SQLite returns.
            try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"taskID", "url", "fileName", "filePath",
                    "fileSize", "downloadSize", "downloadTime"}, "userID = ? AND finished = ?",
                    new String[]{userID, finished ? "1" : "0"}, null, null, finished ? "downloadTime DESC" : null)) {
                while (c.moveToNext()) {
                    SQLDownLoadInfo info = new SQLDownLoadInfo();
                    info.setTaskID(c.getString(0));
                    info.setUserID(userID);
                    info.setUrl(c.getString(1));
                    info.setFileName(c.getString(2));
                    info.setFilePath(c.getString(3));
                    info.setFileSize(c.getLong(4));
                    info.setDownloadSize(c.getLong(5));
                    info.setDownloadTime(c.getLong(6));
                    map.put(info.getTaskID(), info);
                }
            }
            return map;
        }
    }
}
