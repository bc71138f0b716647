/*
 * Sends shares to WeChat through the Tencent open SDK when an app id was registered, and otherwise
 * falls back to plain Android share intents built by ShareUtil. A single lazily created instance
 * holds the Context, the optional IWXAPI handle and the per-scene title and content overrides
 * stored by the setters. Each send method maps the target activity name to a chat (session) or
 * timeline scene, wraps a webpage, image, file or mini-program object in a WXMediaMessage, adds a
 * thumbnail, and hands a SendMessageToWX.Req to the API. The overrides are read at send time, so
 * set them before calling a send method.
 */
package com.jh.common.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jh.app.util.BaseToastV;
import com.jh.app.util.ImageFactory;
import com.jh.common.cache.FileCache;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.utils.JHScreenshotUtil;
import com.jh.net.JHFileNotFoundException;
import com.pelmedor.commonlib.publicshare.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ShareToWeixin {

    /**
     * Shared instance, created by whichever getInstance overload runs first; later calls return it
     * unchanged whatever context or appId they pass.
     */
    private static ShareToWeixin weiXin = null;

    /**
     * Used for toasts, resources, package lookups and the intent fallbacks; setContext can replace
     * it after the instance exists.
     */
    private Context context;

    /**
     * Stays null when the instance was built without an appId or with an empty one; each send
     * method tests it to choose between the SDK path and the intent fallback.
     */
    private IWXAPI wxAPI;

    // 分享消息内容赋值到标题
    private boolean IsShareContentToTitle = false;

    /**
     * When true, timeline titles become the title, two spaces, then the description, e.g. title
     * "A" and desc "B" give "A  B"; it runs after the content-to-title flag, so with both set the
     * result is desc, two spaces, desc.
     */
    private boolean IsShareContentAndTitle = false;

    /**
     * Replaces the caller's title for chat shares when non-empty.
     */
    private String userTitle;

    /**
     * Replaces the caller's title for timeline shares when non-empty, before either content flag
     * is applied.
     */
    private String groupTitle;

    /**
     * Replaces the caller's description for chat shares when non-empty.
     */
    private String userContent;

    /**
     * On first call this creates the instance without an appId, leaving wxAPI null, so every later
     * share from it goes through the intent fallbacks.
     */
    public static ShareToWeixin getInstance(Context context) {
        if (weiXin == null) {
            weiXin = new ShareToWeixin(context);
        }
        return weiXin;
    }

    /**
     * Only the first creation registers appId with WeChat; if the instance already exists, the
     * appId here has no effect.
     */
    public static ShareToWeixin getInstance(Context context, String appId) {
        if (weiXin == null) {
            weiXin = new ShareToWeixin(context, appId);
        }
        return weiXin;
    }

    /**
     *
     * @param appId 微信分享appID 微信分享必须
     */
    private ShareToWeixin(Context context, String appId) {
        this.context = context;
        // A null or empty appId leaves wxAPI null; otherwise the app is registered right after the
        // API object is created, before any sendReq.
        if (!(TextUtils.isEmpty(appId))) {
            wxAPI = WXAPIFactory.createWXAPI(context, appId, true);
            wxAPI.registerApp(appId);
        }
    }

    private ShareToWeixin(Context context) {
        this.context = context;
    }


    /**
     * getInstance ignores the context once the instance exists, so this is the way to point
     * toasts, resources and intents at a different context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 分享url到微信
     *
     * @param targetActivity
     *            分享的Activity全路径名称
     * @param url
     *            分享的URI
     * @param title
     *            标题
     * @param desc
     *            描述
     * @param bmpUrl
     *            图标url
     */
    public void doShareToWeiXin(String targetActivity, String url,
                                String title, String desc, String bmpUrl) {

        if (wxAPI != null) {

            // -1 marks a target that is neither the chat nor the timeline activity; such a target
            // ends in the failure toast below.
            int flag = -1;
            // targetActivity must be non-null, since equals is called on it directly.
            if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                flag = SendMessageToWX.Req.WXSceneSession;
                if (!TextUtils.isEmpty(userTitle)) {
                    title = userTitle;
                }
                if (!TextUtils.isEmpty(userContent)) {
                    desc = userContent;
                }

            } else if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                flag = SendMessageToWX.Req.WXSceneTimeline;
                if (!TextUtils.isEmpty(groupTitle)) {
                    title = groupTitle;
                }
                // Order matters here: the group title is applied first, then desc may replace it,
                // then the combined form is built from whatever title is current.
                if (IsShareContentToTitle) {
                    title = desc;
                }
                if (IsShareContentAndTitle) {
                    title = title + "  " + desc;
                }

            }

            if (flag != -1) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;

                Bitmap bmp = null;
                // The thumbnail comes from the cached local copy of bmpUrl only when that file
                // exists and is non-empty; it is scaled to 120 by 160, and a missing file just
                // leaves bmp null.
                if (!TextUtils.isEmpty(bmpUrl) && ShareUtil.hasImageCache(bmpUrl)) {
                    FileCache fileCache = new FileCache();
                    String iconPath = fileCache.getLocalFileAbsoluteName(bmpUrl, FileCache.FileEnum.IMAGE);
                    try {
                        bmp = ImageFactory.getFileBitmap(
                                ImageFactory.compressPicPath(120, 160, iconPath, context),
                                120, 160, context);
                    } catch (JHFileNotFoundException e) {
                    }
                } else {
                    try {
                        // Looks up this app's own package info; the bundled share icon is decoded
                        // only if that succeeds, and on NameNotFoundException bmp stays null.
                        context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0);
                        bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shareicon);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();

                    }
                }
                // With no bitmap the message is sent without thumbData.
                if (bmp != null) {
                    msg.thumbData = ImageFactory.Bitmap2Bytes(bmp);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = flag;
                // sendReq returns false when the request could not be handed to WeChat, and the
                // user then sees the failure toast.
                if (!wxAPI.sendReq(req)) {
                    BaseToastV.getInstance(context).showToastLong(
                            "分享失败");
                }
            } else {
                BaseToastV.getInstance(context).showToastLong(
                        "分享失败");
            }

        } else {
            // Without the SDK only the chat target gets a text intent, limited to the WeChat
            // package and carrying just title and desc; the url and bmpUrl are dropped, and a
            // timeline target does nothing.
            if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                ShareUtil.initShareIntent(context, "com.tencent.mm", title, desc);
            }
        }
    }

    /**
     * On the SDK path the bitmap is recycled once the image object and the 150 by 150 thumbnail
     * are built, so the caller must not draw it afterwards; on the fallback path it is left
     * intact.
     */
    public void doSharePicToWeiXin(String targetActivity, Bitmap bmp) {
        if (wxAPI != null) {
            // 初始化一个WXImageObject对象，填写Bitmap
            WXImageObject imgObj = new WXImageObject(bmp);
            // 用WXImageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // 设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;

            // A target matching neither activity leaves scene at the Req default.
            if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }

            req.openId = "";

            wxAPI.sendReq(req);
        } else {
            // 未注册微信时，先保存到相册再通过Intent分享
            if(targetActivity.contains("com.tencent.mm")){
                String filePath = JHScreenshotUtil.saveImageToGallery(bmp, context);
                File file = new File(filePath);
                Uri uri = Uri.fromFile(file);
                ShareUtil.shareImg(context,uri);
            }
        }
    }

    public void doShareFileToWeiXin(String targetActivity, String filePath) {
        if (wxAPI != null) {

            // 初始化一个WXFileObject对象，填写文件所在路径
            WXFileObject fileObj = new WXFileObject();
            // 设置文件大小
            fileObj.setContentLengthLimit(100 * 1024 * 1024);
            // The limit set above is 100 * 1024 * 1024 = 104,857,600 bytes.
            fileObj.setFilePath(filePath);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = fileObj;
            // The title is the last path segment, e.g. "/sdcard/docs/report.pdf" gives
            // "report.pdf"; an empty path or one without "/" gets the fixed title.
            if (!TextUtils.isEmpty(filePath) && filePath.contains("/")) {
                msg.title = filePath.substring(filePath.lastIndexOf("/") + 1);
            } else {
                msg.title = "文件分享";
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("file");
            req.message = msg;
            // A target matching neither activity leaves scene at the Req default.
            if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }

            wxAPI.sendReq(req);
        } else {
            // 未注册微信时不分享文件
            if(targetActivity.contains("com.tencent.mm")){
            }
        }
    }

    /**
     * 分享图片到微信
     *
     * @param targetActivity
     *            分享的Activity全路径名称
     * @param url
     *            分享的URI
     * @param title
     *            标题
     * @param desc
     *            描述
     * @param bmpUrl
     *            图标url
     * @param imagePath
     *            图片路径
     */
    public void doSharePicToWeiXin(String targetActivity, String url,
                                   String title, String desc, String bmpUrl, String imagePath) {

        if (wxAPI != null) {

            int flag = -1;
            if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                flag = SendMessageToWX.Req.WXSceneSession;
                if (!TextUtils.isEmpty(userTitle)) {
                    title = userTitle;
                }
                if (!TextUtils.isEmpty(userContent)) {
                    desc = userContent;
                }
            } else if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                flag = SendMessageToWX.Req.WXSceneTimeline;
                if (!TextUtils.isEmpty(groupTitle)) {
                    title = groupTitle;
                }
                if (IsShareContentToTitle) {
                    title = desc;
                }
                if (IsShareContentAndTitle) {
                    title = title + "  " + desc;
                }
            }

            if (flag != -1) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;

                Bitmap bmp = null;
                try {
                    // The thumbnail is built from imagePath scaled to 120 by 160; if the file
                    // cannot be found it stays null and the image goes without thumbData.
                    bmp = ImageFactory.getFileBitmap(
                            ImageFactory.compressPicPath(120, 160, imagePath, context),
                            120, 160, context);
                } catch (JHFileNotFoundException e) {
                }

                // Decodes the full image; null means the path is unreadable, so the share stops
                // with the failure toast.
                Bitmap mbmp = BitmapFactory.decodeFile(imagePath);
                if (mbmp == null) {
                    BaseToastV.getInstance(context).showToastLong(
                            "分享失败");
                    return;
                }
                // 初始化一个WXImageObject对象，填写Bitmap
                WXImageObject imgObj = new WXImageObject(mbmp);
                // 用WXImageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msgm = new WXMediaMessage();
                msgm.mediaObject = imgObj;
                // Recycled once the image object has been built from it.
                mbmp.recycle();
                if (bmp != null) {
                    msgm.thumbData = ImageFactory.Bitmap2Bytes(bmp);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                // The request carries the image message msgm.
                req.message = msgm;
                req.scene = flag;

                req.transaction = buildTransaction("webpage");
                req.scene = flag;
                if (!wxAPI.sendReq(req)) {
                    BaseToastV.getInstance(context).showToastLong(
                            "分享失败");
                }
            } else {
                BaseToastV.getInstance(context).showToastLong(
                        "分享失败");
            }
        } else {

            // Same fallback as the webpage share: only the chat target opens a WeChat text intent
            // with title and desc.
            if (targetActivity
                    .equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                ShareUtil.initShareIntent(context, "com.tencent.mm", title, desc);
            }
        }
    }

    /**
     * Joins the type with the current millisecond clock, e.g. "img" followed by the digits, and a
     * null type gives just the digits; the SDK returns this value in its response.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * Makes timeline shares use the description as the title.
     */
    public void setContentToTitle(boolean IsShareContentToTitle) {
        this.IsShareContentToTitle = IsShareContentToTitle;
    }

    public void setContentAndTitle(boolean IsShareContentAndTitle) {
        this.IsShareContentAndTitle = IsShareContentAndTitle;
    }

    /**
     * All three values are replaced together; pass null or "" to keep the caller's own title or
     * content for a scene.
     */
    public void setWXTitleAndContent(String userTitle, String userContent,
                                     String groupTitle) {
        this.userTitle = userTitle;
        this.userContent = userContent;
        this.groupTitle = groupTitle;
    }


    /**
     * 分享小程序到会话
     * miniprogramType值表示分享小程序版本，默认传0（正式版），1（测试版），2（体验版）
     */
    public void shareMiniProgram(final String userName, final String path, final String webPageUrl, final String title, final String descript, final String imageUrl, String shareMPId, final int miniprogramType) {
        // The work runs on a new thread because the thumbnail is fetched over HTTP with a blocking
        // call; without an API handle the method does nothing.
        if (wxAPI != null) {
            Log.e("share", "分享----");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String phUrl = webPageUrl;
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    if (ILoginService.getIntance().isUserLogin()) {
                        // A logged-in user's id is appended as the scene parameter, with "&" if a
                        // query already exists, e.g. "page?a=1" becomes "page?a=1&scene=42" and
                        // "page" becomes "page?scene=42".
                        if (phUrl.contains("?")) {
                            phUrl += "&scene=" + ILoginService.getIntance().getLoginUserId();
                        } else {
                            phUrl += "?scene=" + ILoginService.getIntance().getLoginUserId();
                        }
                    }
                    miniProgramObj.webpageUrl = phUrl; // 网页链接
                    // Any value other than 0, 1 or 2 falls back to the release type.
                    switch (miniprogramType) {// 正式版:0，测试版:1，体验版:2
                        case 0:
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                            break;
                        case 1:
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;
                            break;
                        case 2:
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
                            break;
                        default:
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                    }
                    miniProgramObj.userName = userName;     // 小程序原始id
                    miniProgramObj.path = path;            //小程序页面路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = title;                    // 小程序消息title
                    msg.description = descript;               // 小程序消息desc

                    // Null when the download fails or the server does not answer 200, in which
                    // case no cover image is sent.
                    msg.thumbData = getHtmlByteArray(imageUrl);     // 小程序消息封面图片
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("miniProgram");
                    req.message = msg;
                    // Mini-program shares always go to a chat, never to the timeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                    wxAPI.sendReq(req);

                    Log.e("share", "分享结束");
                }
            }).start();
        }
    }

    /**
     * The stream is opened only for a 200 response; otherwise inStream stays null and
     * inputStreamToByte returns null, because reading a null stream throws inside its catch-all.
     */
    private static byte[] getHtmlByteArray(String url) {
        URL htmlUrl = null;
        InputStream inStream = null;
        try {
            htmlUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) htmlUrl.openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inStream = connection.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStreamToByte(inStream);
    }

    /**
     * Copies the stream one byte at a time until read returns -1; any exception, including a null
     * stream, yields null instead of a partial array.
     */
    public static byte[] inputStreamToByte(InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public enum AppName {
        weiXin,PYQ
    }
}
