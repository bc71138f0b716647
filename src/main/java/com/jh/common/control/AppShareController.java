package com.jh.common.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jh.app.util.BaseToastV;
import com.jh.common.cache.db.QrShareDB;
import com.jh.common.cache.db.dto.QrShareDTO;
import com.jh.common.dto.ShareDto;
import com.jh.common.dto.UploadShareInfo;
import com.jh.common.share.Control.ShareAppIdController;
import com.jh.common.share.ShareToWeixin;
import com.jh.common.share.ShareUtil;
import com.jh.common.utils.ShareUrls;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Shares the share panel's content to the target that the user picked: the text for the target is
 * asked of the panel, the share is recorded with the share service (ShareUrls.ShareURL, not waited
 * for), then the panel is told to hand it on (shareToWeiXin, shareToQQ, ..., through WeChat's SDK
 * or the system's share screen). A QR code share makes a picture of the address (kept a day in
 * QrShareDB) and shows it.
 */
public class AppShareController {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long QR_KEEP_TIME = 24 * 60 * 60 * 1000L;
    /** The last share for each target package. */
    private final Map<String, ShareDto> shareMap = new HashMap<>();
    private ShareDto shareDto;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Map<String, ShareDto> getShareMap() {
        return shareMap;
    }

    public void share(ShareDto dto, Context context, UploadShareInfo info, Handler progressHandler,
                      IshareView.IShareShortUrlContent shortUrlContent, String startClass, SnsTaskCallBack callBack,
                      boolean isMiniProgram) {
        share(dto, context, info, progressHandler, shortUrlContent, startClass, callBack, null, isMiniProgram);
    }

    public void share(final ShareDto dto, final Context context, UploadShareInfo info, Handler progressHandler,
                      IshareView.IShareShortUrlContent shortUrlContent, String startClass, final SnsTaskCallBack callBack,
                      final QrShareCallBack qrCallBack, boolean isMiniProgram) {
        // shareToWeiXin, shareToOtherApps and shareToQrcode read this field. They must run after
        // share(), or they find it null.
        shareDto = dto;
        // The panel's text is asked for first, so the stored share and the target both carry it.
        dto.setShareContent(callBack.onGetShareContent());
        // Keyed by target. A later share to the same target replaces the earlier one.
        shareMap.put(dto.getShareToAppName(), dto);
        // The result of recording is ignored. A failed record never stops the share.
        HttpRequestUtils.postHttpData(info, ShareUrls.ShareURL(), new ICallBack<String>() {
            @Override
            public void success(String result) {
            }

            @Override
            public void fail(String error, boolean isNetError) {
            }
        }, String.class);
        // Without a QR code step, the panel hears of the end at once, with no info.
        if (qrCallBack == null) {
            callBack.onFinish(null);
            return;
        }
        // The code holds the web page address, or the share text when there is no address.
        final String url = TextUtils.isEmpty(dto.getShareWebPageUrl()) ? dto.getShareContent() : dto.getShareWebPageUrl();
        // Making the picture is slow, so it runs on its own thread. Its result is handed back on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final QrShareDTO qr = makeQrCode(context, url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (qr != null) {
                            qrCallBack.onSuccess(qr);
                        } else {
                            callBack.onFinish(null);
                        }
                    }
                });
            }
        }).start();
    }

    /** The address's QR code picture, made once a day; null when there is no address or it cannot be written. */
    static QrShareDTO makeQrCode(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        long now = System.currentTimeMillis();
        QrShareDB db = QrShareDB.getInstance(context);
        // A picture kept for this address is reused only while its file still exists. The cache
        // directory can be cleared under it.
        QrShareDTO kept = db.getQrShareDTO(url, now);
        if (kept != null && new File(kept.getQrImageUrl()).exists()) {
            return kept;
        }
        try {
            // A 400 x 400 picture, so the loop below sets 160,000 pixels.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            File dir = new File(context.getCacheDir(), "qrshare");
            dir.mkdirs();
            // Named by the time in milliseconds, so each new picture gets its own file.
            File file = new File(dir, now + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Kept until one day after it was made.
            QrShareDTO dto = new QrShareDTO(url, file.getAbsolutePath(), now + QR_KEEP_TIME);
            db.insert(dto);
            return dto;
        } catch (WriterException | IOException e) {
            return null;
        }
    }

    private ShareToWeixin weixin(Context context) {
        ShareToWeixin weixin = ShareToWeixin.getInstance(context, ShareAppIdController.getShareAppId(context, "wxAppId"));
        // The context is set on every call, because getInstance can return an instance made
        // earlier.
        weixin.setContext(context);
        return weixin;
    }

    public void shareToWeiXin(Context context, String startClass) {
        weixin(context).doShareToWeiXin(startClass, shareDto.getShareWebPageUrl(), shareDto.getShareTitle(),
                shareDto.getShareContent(), shareDto.getShareImageUrl());
    }

    public void shareToWeiXin(Context context, String startClass, Bitmap bitmap) {
        weixin(context).doSharePicToWeiXin(startClass, bitmap);
    }

    /** A mini program card (share type 4). */
    public void shareToWeiXin2(Context context, String startClass) {
        weixin(context).shareMiniProgram(shareDto.getOriginId(), shareDto.getPath(), shareDto.getShareWebPageUrl(),
                shareDto.getShareTitle(), shareDto.getShareContent(), shareDto.getShareImageUrl(),
                shareDto.getShareUid(), shareDto.getMiniprogramType());
    }

    public void shareToQQ(Context context) {
        shareToOtherApps(context, "com.tencent.mobileqq");
    }

    public void shareToLW(Context context) {
        shareToOtherApps(context, "com.alibaba.android.babylon");
    }

    public void shareToSinaWB(Context context) {
        shareToOtherApps(context, "com.sina.weibo");
    }

    public void shareToTencentWB(Context context) {
        shareToOtherApps(context, "com.tencent.WBlog");
    }

    /** The text goes to the app through the system's share screen (a text message for SMS). */
    public void shareToOtherApps(Context context, String packageName) {
        // SMS needs a text message intent. Every other app gets the plain share intent.
        if ("com.android.mms".equals(packageName)) {
            ShareUtil.initShareIntentRorMms(context, packageName, shareDto.getShareTitle(), shareDto.getShareContent());
        } else {
            ShareUtil.initShareIntent(context, packageName, shareDto.getShareTitle(), shareDto.getShareContent());
        }
    }

    /** Shows the QR code picture of the shared address. */
    public void shareToQrcode(Context context, String appName, UploadShareInfo info, QrShareDTO dto) {
        // A null picture means making it failed. The user is told, and no dialog opens.
        if (dto == null) {
            BaseToastV.getInstance(context).showToastShort("二维码生成失败");
            return;
        }
        ImageView image = new ImageView(context);
        image.setImageBitmap(BitmapFactory.decodeFile(dto.getQrImageUrl()));
        Dialog dialog = new Dialog(context);
        dialog.setTitle(shareDto.getShareTitle());
        dialog.setContentView(image);
        dialog.show();
    }
}
