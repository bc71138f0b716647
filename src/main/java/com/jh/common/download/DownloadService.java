package com.jh.common.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 文件下载队列: 每个任务把 url 下载到本地路径(先写 .tmp 再改名), 进度和结果回到主线程.
 */
public class DownloadService {
    private static DownloadService instance;

    private final ExecutorService executor;
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadService(int threads) {
        // At most the given number of downloads run at once. Further ones wait in the pool's
        // queue.
        executor = Executors.newFixedThreadPool(threads);
    }

    public static synchronized DownloadService getInstance() {
        if (instance == null) {
            instance = new DownloadService(3);
        }
        return instance;
    }

    /**
     * 新的下载队列, 最多同时下载 threads 个
     */
    public static DownloadService newDownLoadQueue(int threads) {
        return new DownloadService(threads);
    }

    public void executeDownloadTask(String url, String path, DownloadListener listener) {
        execute(url, path, listener, false);
    }

    /**
     * 断点续传: 已下载的部分(.tmp)保留, 从它的末尾接着下载
     */
    public void executeAdvanceDownloadTask(String url, String path, DownloadListener listener) {
        execute(url, path, listener, true);
    }

    public void executeAdvanceDownloadTask(String url, String path, DownloadListener listener, boolean restart) {
        // restart true drops the received part and starts from byte 0.
        execute(url, path, listener, !restart);
    }

    /**
     * 停止 url 的下载, 不再回调
     */
    public void stopDownload(String url) {
        Future<?> f = tasks.remove(url);
        if (f != null) {
            // Interrupts the running task. Its read loop sees the interrupt, and the removed entry
            // stops its callbacks.
            f.cancel(true);
        }
    }

    private void execute(final String url, final String path, final DownloadListener listener, final boolean resume) {
        // Only one download per url: an earlier one is stopped before this one starts.
        stopDownload(url);
        // Holds the task's own future, so the task can check it is still the entry for its url.
        final Future<?>[] self = new Future<?>[1];
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (self) {
                    // waits until the future is recorded
                }
                Exception error = null;
                try {
                    download(url, path, listener, resume);
                } catch (Exception e) {
                    error = e;
                }
                // A stopped or replaced task posts no result.
                if (isCurrent(url, self[0])) {
                    tasks.remove(url);
                    final Exception failure = error;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener == null) {
                                return;
                            }
                            if (failure == null) {
                                listener.success(url, path);
                            } else {
                                listener.failed(url, failure);
                            }
                        }
                    });
                }
            }
        };
        synchronized (self) {
            // The lock is held until the future is stored and mapped, so the task cannot check
            // itself before then.
            self[0] = executor.submit(task);
            tasks.put(url, self[0]);
        }
    }

    private boolean isCurrent(String url, Future<?> future) {
        return future != null && tasks.get(url) == future && !future.isCancelled();
    }

    private void download(String url, String path, final DownloadListener listener, boolean resume) throws IOException {
        File file = new File(path);
        File tmp = new File(path + ".tmp");
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Resumes from the part file's length only when asked. Otherwise it counts from 0.
        long done = resume && tmp.exists() ? tmp.length() : 0;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        if (done > 0) {
            // With 1000 bytes already received, this asks for "bytes=1000-".
            conn.setRequestProperty("Range", "bytes=" + done + "-");
        }
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // 200 means the server sent the whole file, so counting restarts and the part file is
            // overwritten rather than appended.
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            }
            // Bytes received plus those still to come. For example 1000 + 4000 = 5000.
            final long total = done + conn.getContentLength();
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.setDownAllSize(total);
                    }
                }
            });
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(tmp, done > 0)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // A cancelled download stops at the next chunk and keeps its part file.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new IOException("stopped: " + url);
                    }
                    out.write(buf, 0, n);
                    done += n;
                    final long size = done;
                    // Progress is posted after every chunk of up to 8192 bytes.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.setDownloadedSize(size);
                            }
                        }
                    });
                }
            }
        } finally {
            conn.disconnect();
        }
        if (file.exists()) {
            // Cleared first, so the rename can take its place.
            file.delete();
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot write " + path);
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
