/*
 * In-memory LRU cache of bitmaps keyed by string and weighed by their pixel bytes. The constructor
 * sets the capacity to one sixteenth of the maximum heap, and setLimit rebuilds the cache,
 * discarding its contents. After each put, checkSize shrinks the cache to an eighth of the heap
 * still free. getInstance lazily creates a shared instance, while newInstance gives separate
 * caches. Errors are caught and printed, so callers get null, false or a silent no-op.
 */
package com.jh.common.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class MemoryCache {

    private static final float NUM2 = 1.5F;

    private static final String TAG = "MemoryCache";

    private static final int NUM1 = 10;

    /**
     * Only a starting value, because the constructor replaces it through setLimit.
     */
    private static final long LIMIT_INIT = 1000000L;

    private static final int MEMORY_CACHE_SIZE_DIVIDER = 16;

    private LruCache<String, Bitmap> mMemoryCache;

    private static MemoryCache mInstance;

    private long LIMIT = LIMIT_INIT;

    /**
     * Builds a new LruCache, so every entry cached before this call is lost. The limit is cast to
     * int, and the heap sixteenth passed in by the constructor fits in that range.
     */
    public void setLimit(long new_limit) {
        LIMIT = new_limit;
        mMemoryCache = new LruCache<String, Bitmap>((int) LIMIT) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Null or recycled bitmaps weigh zero, so they never push other entries out.
                if (value == null || value.isRecycled()) {
                    return 0;
                }
                if (value.getHeight() > 0) {
                    // A bitmap with 400 row bytes and 300 rows weighs 400 * 300 = 120000 bytes.
                    // The branch below charges 80 rows when the height is not positive.
                    return value.getRowBytes() * value.getHeight();
                } else {
                    return value.getRowBytes() * 80;
                }
            }
        };
    }

    private MemoryCache() {
        // use 1/16 of the maximum heap size
        setLimit(Runtime.getRuntime().maxMemory() / MEMORY_CACHE_SIZE_DIVIDER);
    }

    /**
     * 从缓存中取
     */
    public Bitmap get(String id) {
        try {
            Bitmap bitmap = mMemoryCache.get(id);
            // A recycled bitmap is reported as a miss but is left in the cache.
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            return bitmap;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除指定的缓存
     */
    public boolean delete(String key) {
        try {
            Bitmap bitmap = mMemoryCache.get(key);
            // Returns true only when the key was present and has now been removed.
            if (bitmap != null) {
                mMemoryCache.remove(key);
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 将下载下来的图片存入缓存
     */
    public void put(String id, Bitmap bitmap) {
        try {
            if (bitmap != null && id != null) {
                Bitmap old = mMemoryCache.get(id);
                if (old != null) {
                    old.isRecycled();
                }
                mMemoryCache.put(id, bitmap);
            }
            // 检查内存容量大小
            checkSize();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // 添加缓存图片后，检查剩余内存大小
    private void checkSize() {
        int cacheMemory = getMemoryCacheSize();
        // use 12.5% of available heap size
        long maxMemory =
                (Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())) / (MEMORY_CACHE_SIZE_DIVIDER / 2);
        if (cacheMemory > maxMemory) {
            // trimToSize evicts least recently used entries until the summed sizeOf is at or below
            // the target.
            mMemoryCache.trimToSize((int) maxMemory);
        }
    }

    public void clear() {
        try {
            mMemoryCache.evictAll();
            System.gc();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same row-bytes times height formula as sizeOf, but without the 80-row fallback.
     */
    long getSizeInBytes(Bitmap bitmap) {
        if (bitmap == null)
            return 0;
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * The context is ignored. The null check is not synchronized, so simultaneous first calls can
     * each create an instance.
     */
    public static MemoryCache getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MemoryCache();
        }
        return mInstance;
    }

    public static MemoryCache newInstance(Context context) {
        return new MemoryCache();
    }

    public int getMemoryCacheSize() {
        // This is the sum of sizeOf over all entries, in bytes, not the number of entries.
        return mMemoryCache.size();
    }
}
