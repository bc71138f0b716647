/*
 * Static helpers that launch Android share intents aimed at a given package and check whether an
 * image URL is already cached on disk. ShareToWeixin calls them when no WeChat app id was
 * registered. initShareIntent also posts a ShareCallBackEvent before opening the chooser, and the
 * contact share first loads a class from the target package to confirm support.
 */
package com.jh.common.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.cache.FileCache;
import com.jh.common.dto.ShareDto;
import com.jh.event.ShareCallBackEvent;
import com.jh.eventControler.EventControler;
import com.jh.util.GsonUtil;

import java.io.File;

public class ShareUtil {

    public static String wxAppId;

    public static String yxAppId;

    /**
     * The callback event, with code 0 and app name "10", is posted before the chooser opens, so it
     * fires whether or not the user completes the share.
     */
    public static void initShareIntent(final Context context, final String packageName, String title, String content) {
        ShareCallBackEvent shareCallBackEvent = new ShareCallBackEvent();
        shareCallBackEvent.setCode(0);
        shareCallBackEvent.setShareAppName("10");
        EventControler.getDefault().post(shareCallBackEvent);

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain"); // 纯文本
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setPackage(packageName);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * A null Uri returns without launching anything; otherwise the image chooser is limited to the
     * WeChat package.
     */
    public static void shareImg(final Context context, Uri uri) {
        if (uri == null) return;
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("image/*");
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        share_intent.setPackage("com.tencent.mm");
        context.startActivity(Intent.createChooser(share_intent,"分享到"));
    }

    /**
     * A null title becomes "", and a null content shows a failure toast and launches nothing.
     */
    public static void initShareIntentRorMms(Context context, final String packageName,
                                             String title, String content) {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain"); // 纯文本
        title = title == null ? "" : title;

        if (content == null) {
            BaseToastV.getInstance(context).showToastShort("分享失败");
            return;
        } else {
            // The subject is added only when the content does not already contain the title, e.g.
            // title "News" and content "News: today" send the text alone; an empty title is
            // contained in any string, so it never adds a subject.
            if (!content.contains(title)) {
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
            }

            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setPackage(packageName);
            context.startActivity(Intent.createChooser(intent, "分享到"));
        }
    }

    /**
     * A missing package or a package lacking the loaded class shows an unsupported-feature toast
     * and sends no intent; otherwise the ShareDto travels as JSON in EXTRA_SUBJECT with isExternal
     * set.
     */
    public static void initShareToContactIntent(Context context, String packageName, ShareDto shareDto) {
        Context mPackageContext = null;
        Class<?> loadClass = null;
        try {
            mPackageContext = context.createPackageContext(packageName,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            loadClass = mPackageContext.getClassLoader().loadClass("com.jh.utils.ShareActivityDialog");
        } catch (PackageManager.NameNotFoundException e) {
            BaseToastV.getInstance(context).showToastShort("不支持此功能");
            e.printStackTrace();

        } catch (ClassNotFoundException e) {
            BaseToastV.getInstance(context).showToastShort("不支持此功能");
            e.printStackTrace();
        }
        if (mPackageContext != null && loadClass != null) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain"); // 纯文本
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, GsonUtil.format(shareDto));
            intent.putExtra("isExternal", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setPackage(packageName);
            Intent chooser = Intent.createChooser(intent, "分享到");
            // NEW_TASK on the chooser lets this start from a context that is not an Activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    /**
     * True only when the URL is non-empty and FileCache's local file for it exists with a non-zero
     * length.
     */
    public static boolean hasImageCache(String url) {
        FileCache fileCache = new FileCache();

        if (TextUtils.isEmpty(url))
            return false;
        String fileName = fileCache.getLocalFileAbsoluteName(url,
                FileCache.FileEnum.IMAGE);
        File file = new File(fileName);
        if (file.exists() && file.length() > 0)
            return true;
        else
            return false;
    }
}
