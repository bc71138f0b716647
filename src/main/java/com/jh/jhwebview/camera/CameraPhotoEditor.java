/*
 * Combines a camera picture and a second image into one watermarked photo, and saves bitmaps as
 * JPEG files. One shared instance, created by the enum, holds the activity, an optional preview
 * layout and an array of text lines. setCameraPhotoParams must be called before zoomImage or
 * imageView_Synthesis, since both read those fields. imageView_Synthesis first places the images
 * on a canvas 1080 px wide according to the type. It then draws either the five fixed text lines
 * or the elements listed in the option response, and each text step returns a new mutable copy of
 * the bitmap.
 */
package com.jh.jhwebview.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.jh.common.login.ILoginService;
import com.jh.common.utils.DateUtils;
import com.jh.jhwebview.imgselect.bean.FiveOptionElementsResponse;
import com.jh.jhwebview.imgselect.dto.ImgSelectFromWebDTO;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.utils.MapChangeUtils;
import com.jh.userinfo.UserInfoController;
import com.jh.facerecognit.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CameraPhotoEditor {

    private Activity mActivity;
    private FrameLayout mFaceView;
    /**
     * Watermark text lines, held by reference. The fixed layout reads indexes 0 to 4, so it needs
     * at least five entries; index 1 may be overwritten with a masked number.
     */
    private String[] mStrs;

    /**
     * Padding values are in dp and go through dp2px when drawing. paddingSecondTop puts the second
     * row of top text below the first row.
     */
    private static int paddingLeft = 10;
    private static int paddingTop = 10;
    private static int paddingRight = 10;
    private static int paddingSecondTop = 28;
    private static int paddingBottom = 10;
    /**
     * Text size in dp for the watermark lines; it is also used as the line step in the element
     * layout.
     */
    private static int WATER_SIZE = 12;

    private CameraPhotoEditor() {
        // Runs once, when the enum constant is first initialised, so FileUtils gets a single
        // timestamp-based directory name for the life of the process.
        FileUtils.setFileDir(System.currentTimeMillis() + "/", "facerecognit/", true);
    }

    public static CameraPhotoEditor getInstance() {
        return Singleton.INSTANCE.getInstance();
    }

    //枚举完成单例
    public enum Singleton {
        /**
         * The JVM initialises an enum constant lazily and thread-safely on first use of the enum,
         * so exactly one editor exists.
         */
        INSTANCE;
        private final CameraPhotoEditor instance;

        Singleton() {
            instance = new CameraPhotoEditor();
        }

        private CameraPhotoEditor getInstance() {
            return instance;
        }
    }

    /**
     * Because the instance is shared, each call replaces these values for every caller. The array
     * is kept as is, not copied, and imageView_Synthesis may write to it.
     */
    public void setCameraPhotoParams(Activity activity, FrameLayout faceView, String[] stringList) {
        mActivity = activity;
        mFaceView = faceView;
        mStrs = stringList;
    }

    /**
     * Scales each axis on its own, so the aspect ratio may change: the target width is screenWidth
     * * newWidth and the target height is screenHeight * newWidth. Example: a 540 px wide preview,
     * newWidth 0.5 and a 1080 px wide bitmap give scaleWidth 540*0.5/1080 = 0.25, so the result is
     * 270 px wide.
     */
    public Bitmap zoomImage(Bitmap bgimage, float newWidth) {

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int screenWidth;
        int screenHeight;

        //判断是否参见切割
        if (mFaceView != null){
            screenWidth = mFaceView.getWidth();
            screenHeight = mFaceView.getHeight();
            //修正异常的情况下，屏幕的宽高
            if (screenWidth<5){
                screenWidth = mDisplayMetrics.widthPixels;
                screenHeight = mDisplayMetrics.heightPixels;
            }
        }else {
            screenWidth = mDisplayMetrics.widthPixels;
            screenHeight = mDisplayMetrics.heightPixels;
        }

        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = (screenWidth * newWidth) / width;
        float scaleHeight = (screenHeight * newWidth) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix applies both scale factors, and filter=true smooths the result while scaling.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }



    /**
     * 将bitmap输出到本地磁盘卡
     * @param bm      要保存的bitmap
     * @param picName 图片文件名
     */
    public String saveBitmap(Bitmap bm, String picName) {
        // Returns an empty string when the bitmap is null or the write throws an IOException.
        // Otherwise it returns the path of the file under cache/pics on external storage.
        String path;
        if (bm != null) {
            // 首先保存图片
            path = Environment.getExternalStorageDirectory().getPath() + "/cache/pics";
            try {
                return saveFile(bm, path, picName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * 存储图片到本地
     *
     * @param bm       the bm
     * @param path     the path
     * @param fileName the file name
     * @return the string
     * @throws IOException
     */
    public static String saveFile(Bitmap bm, String path, String fileName) throws IOException {

        // Creates any missing parent directories and writes a JPEG at quality 100. An existing
        // file with the same name is overwritten.
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(path, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        return myCaptureFile.getPath();
    }

    //5合1的处理
    public Bitmap imageView_Synthesis(Bitmap bitmap, Bitmap img2, Activity activity, int type, FiveOptionElementsResponse fiveOptions, LocationInfo info,ImgSelectFromWebDTO dto) {

        // Every layout is 1080 px wide, and the height is scaled to keep the source aspect ratio.
        // A type outside 1 to 7 leaves bmpnew null, so the method returns null.
        Bitmap bmpnew = null;
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        Rect img1 = null;
        Rect img2r = null;
        int size = 1080;

        // An 11-character all-digit value keeps its first 3 and last 4 characters, so
        // "12345678901" becomes "123****8901". The masked value is written back into mStrs and
        // contains '*', so a later call does not mask it again.
        if (mStrs!=null&&mStrs.length>1) {
            //手机号脱敏
            String phoneNumber = mStrs[1];
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                if (isNumeric(phoneNumber)) {
                    mStrs[1] = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
                }
            }
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        switch (type) {
            // Type 1 places the images side by side. Their combined width is scaled to 1080, and
            // the height comes from bitmap. Example: two 720x960 images give width 1440 and
            // newHeight 1080*960/1440 = 720; bitmap fills x 0 to 540 and img2 fills x 540 to 1080.
            // img2's source area is clipped to bitmap's height.
            case 1:
                if (fiveOptions == null) {
                    int width = bitmap.getWidth() + img2.getWidth();
                    int height = bitmap.getHeight();
                    int towQrnewWidth = size;
                    int newHeight = towQrnewWidth * height / width;
                    bmpnew = crateBitmap(towQrnewWidth, newHeight, Bitmap.Config.ARGB_8888);
                    Canvas cv = new Canvas(bmpnew);
                    img1 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    img2r = new Rect(0, 0, bitmap.getWidth() * towQrnewWidth / width, newHeight);
                    cv.drawBitmap(bitmap, img1, img2r, paint);
                    img1 = new Rect(0, 0, img2.getWidth(), Math.min(img2.getHeight(), height));
                    img2r = new Rect(bitmap.getWidth() * towQrnewWidth / width, 0, size, newHeight);
                    cv.drawBitmap(img2, img1, img2r, paint);
                } else {
                    int width = bitmap.getWidth() + img2.getWidth();
                    int height = bitmap.getHeight();
                    int towQrnewWidth = size;
                    int newHeight = towQrnewWidth * height / width;
                    bmpnew = crateBitmap(towQrnewWidth, newHeight, Bitmap.Config.ARGB_8888);
                    Canvas cv = new Canvas(bmpnew);
                    img1 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    img2r = new Rect(img2.getWidth() * towQrnewWidth / width, 0, size, newHeight);
                    cv.drawBitmap(bitmap, img1, img2r, paint);
                    img1 = new Rect(0, 0, img2.getWidth(), Math.min(img2.getHeight(), height));
                    img2r = new Rect(0, 0, towQrnewWidth * img2.getWidth() / width, newHeight);
                    cv.drawBitmap(img2, img1, img2r, paint);
                }
                break;
            case 2:
            // Picture-in-picture: img2 fills the 1080-wide canvas and bitmap is inset at the
            // bottom right. If either image is missing, only a copy of the other one is used.
            case 4:
                // Picture-in-picture: img2 fills the 1080-wide canvas and bitmap is inset at the
                // bottom right, a quarter of the width (270px), with its height scaled by the same
                // factor. If either image is missing, only a copy of the other one is used.
                if (bitmap!=null&&img2!=null) {
                    int img2rnewWidth = size;
                    int img2rWidth = img2.getWidth();
                    int wHeight = img2.getHeight();
                    int newHeight = img2rnewWidth * wHeight / img2rWidth;
                    bmpnew = crateBitmap(img2rnewWidth, newHeight, Bitmap.Config.ARGB_8888);
                    Canvas cv = new Canvas(bmpnew);
                    img1 = new Rect(0, 0, img2rWidth, wHeight);
                    img2r = new Rect(0, 0, img2rnewWidth, newHeight);
                    cv.drawBitmap(img2, img1, img2r, paint);
                    int scrwidth = bitmap.getWidth();
                    int scrHeight = bitmap.getHeight();
                    img1 = new Rect(0, 0, scrwidth, scrHeight);
                    // 小图占右下角四分之一宽度
                    img2r = new Rect(img2rnewWidth - img2rnewWidth / 4, newHeight - scrHeight * img2rnewWidth / 4 / scrwidth,
                            img2rnewWidth, newHeight);
                    cv.drawBitmap(bitmap, img1, img2r, paint);
                }else {
                    // The copy may be immutable, which is acceptable here because drawTextToBitmap
                    // draws on a mutable copy.
                    bmpnew = Bitmap.createBitmap(img2 != null ? img2 : bitmap);
                }
                break;
            case 5:
            case 3:
                // Types 3 and 5 use only bitmap, scaled to 1080 px wide; img2 is ignored.
                int imgrWidth = bitmap.getWidth();
                int imgHeight = bitmap.getHeight();
                int newHeight = size * imgHeight / imgrWidth;
                bmpnew = crateBitmap(size, newHeight, Bitmap.Config.ARGB_8888);
                Rect img1r = new Rect(0, 0, imgrWidth, imgHeight);
                Rect img2rr = new Rect(0, 0, size, newHeight);
                Canvas cv = new Canvas(bmpnew);
                cv.drawBitmap(bitmap, img1r, img2rr, paint);
                break;
            case 6:
            case 7:
                // Types 6 and 7 use only img2, scaled the same way.
                int imgrWidth1 = img2.getWidth();
                int imgHeight1 = img2.getHeight();
                int newHeight1 = size * imgHeight1 / imgrWidth1;
                bmpnew = crateBitmap(size, newHeight1, Bitmap.Config.ARGB_8888);
                img1r = new Rect(0, 0, imgrWidth1, imgHeight1);
                img2rr = new Rect(0, 0, size, newHeight1);
                cv = new Canvas(bmpnew);
                cv.drawBitmap(img2, img1r, img2rr, paint);
                break;
        }
        if (bmpnew != null) {
            // Fixed layout: [0] goes top-left and [1] top-right; [2] and [3] form a second top
            // row; [4] goes at the bottom left.
            if (fiveOptions == null) {
                bmpnew = drawTextToLeftTop(activity, bmpnew, mStrs [0], WATER_SIZE, Color.WHITE, paddingLeft, paddingTop);
                bmpnew = drawTextToRightTop(activity, bmpnew, mStrs [1], WATER_SIZE, Color.WHITE, paddingRight, paddingTop);

                bmpnew = drawTextToLeftTop(activity, bmpnew, mStrs [2], WATER_SIZE, Color.WHITE, paddingLeft, paddingSecondTop);
                bmpnew = drawTextToRightTop(activity, bmpnew, mStrs [3], WATER_SIZE, Color.WHITE, paddingRight, paddingSecondTop);
                bmpnew = drawTextToLeftBottom(activity, bmpnew, mStrs [4], WATER_SIZE, Color.WHITE, paddingLeft, paddingBottom);
           }else {
                //将event信息放到最上层 并展示
                for (int i = 0; i < fiveOptions.Data.size(); i++) {
                    FiveOptionElementsResponse.DataBean dataBean = fiveOptions.Data.get(i);
                    if ("event".equals(dataBean.ElementCode)) {
                        fiveOptions.Data.remove(dataBean);
                        fiveOptions.Data.add(0,dataBean);
                        break;
                    }
                }

                // There are two cursors in dp. paddingleftTop moves down from the top edge after
                // each drawn top line, and paddingRighBottom moves up from the bottom edge for the
                // coordinate block.
                int paddingleftTop = 10;
                int paddingRighBottom = 10;
                for (int i = 0; i < fiveOptions.Data.size(); i++) {
                    FiveOptionElementsResponse.DataBean dataBean = fiveOptions.Data.get(i);
                    if ("event".equals(dataBean.ElementCode)) {
                        String eventCode = dto.getEventTitle();
                        bmpnew = drawTextToLeftTop(activity, bmpnew, eventCode, 18, Color.WHITE,  10, paddingleftTop);
                        // The event title uses 18 dp text, so the next line starts 32 dp lower.
                        paddingleftTop = paddingleftTop + 32;

                    } else if ("eventDescription".equals(dataBean.ElementCode)) {
                    } else if ("date".equals(dataBean.ElementCode)) {
                        long eventCode = System.currentTimeMillis();
                        Date date = new Date(eventCode);
                        bmpnew = drawTextToLeftTop(activity, bmpnew, DateUtils.dealDate2String(date, null), WATER_SIZE, Color.WHITE, 10, paddingleftTop);
                        paddingleftTop = paddingleftTop + WATER_SIZE+6;
                    } else if ("storeAddress".equals(dataBean.ElementCode)) {
                    } else if ("personalLocation".equals(dataBean.ElementCode)) {
                        String eventCode = info.getAddress();
                        bmpnew = drawTextToLeftTop(activity, bmpnew, eventCode, WATER_SIZE, Color.WHITE, 10, paddingleftTop);
                        paddingleftTop = paddingleftTop + WATER_SIZE+6;
                    } else if ("mainUnit".equals(dataBean.ElementCode)) {
                    } else if ("name".equals(dataBean.ElementCode)) {
                        // If any element has the code "phone", the login account is appended to
                        // the user name after two spaces, so both share one line.
                        String name = UserInfoController.getDefault().getBasicUserInfo().getName();
                        String phone = ILoginService.getIntance().getAccount();
                        for (int j = 0; j < fiveOptions.Data.size(); j++) {
                            String phones = "phone";
                            String code = fiveOptions.Data.get(j).ElementCode;
                            if (phones.equals(code)) {
                                name = name + "  " + phone;
                                break;
                            }
                        }
                        bmpnew = drawTextToLeftTop(activity, bmpnew, name, WATER_SIZE, Color.WHITE, 10, paddingleftTop);
                        paddingleftTop = paddingleftTop + WATER_SIZE+6;
                    } else if ("phone".equals(dataBean.ElementCode)) {
                    } else if ("weather".equals(dataBean.ElementCode)) {
                    } else if ("elevation".equals(dataBean.ElementCode)) {
                    } else if ("coordinate".equals(dataBean.ElementCode)) {
                        // Draws bottom-up: longitude at the bottom, latitude 21 dp above it, then
                        // this label 15 dp higher. Each value has a hemisphere letter in 12 dp
                        // text at x 10 dp, 3 dp lower, and the 16 dp value at x 20 dp. A value of
                        // exactly 0 gets W or S, because the test is > 0.
                        String dzd = "经纬度";
                        if (info.getLongitude() > 0) {
                            String dir = "E";
                            bmpnew = drawTextToLeftBottom(activity, bmpnew, dir, 12, Color.WHITE, 10, paddingRighBottom - 3);
                        } else {
                            String dir = "W";
                            bmpnew = drawTextToLeftBottom(activity, bmpnew, dir, 12, Color.WHITE, 10, paddingRighBottom - 3);
                        }
                        String longitude = MapChangeUtils.changeToDFM(info.getLongitude());
                        bmpnew = drawTextToLeftBottom(activity, bmpnew, longitude, 16, Color.WHITE, 20, paddingRighBottom);
                        paddingRighBottom = paddingRighBottom + 16 + 5;
                        if (info.getLatitude() > 0) {
                            String dir = "N";
                            bmpnew = drawTextToLeftBottom(activity, bmpnew, dir, 12, Color.WHITE, 10, paddingRighBottom - 3);
                        } else {
                            String dir = "S";
                            bmpnew = drawTextToLeftBottom(activity, bmpnew, dir, 12, Color.WHITE, 10, paddingRighBottom - 3);
                        }
                        String latitude = MapChangeUtils.changeToDFM(info.getLatitude());
                        bmpnew = drawTextToLeftBottom(activity, bmpnew, latitude, 16, Color.WHITE, 20, paddingRighBottom);
                        paddingRighBottom = paddingRighBottom + 15;
                        bmpnew = drawTextToLeftBottom(activity, bmpnew, dzd, WATER_SIZE, Color.WHITE, 10, paddingRighBottom);
                        paddingRighBottom = paddingRighBottom + WATER_SIZE+6;
                    } else if ("longitude".equals(dataBean.ElementCode)) {
                    } else if ("latitude".equals(dataBean.ElementCode)) {
                    }
                }
                // Marks in the error log that the option-element drawing is finished.
                Log.e("fiveOption_Z","here is  arrive");
            }
            return bmpnew;
        }
        return null;
    }



        /**
         * Any Exception from allocation triggers a retry. The first retry keeps the size in
         * ARGB_4444, and each further failure tries 80% of the previous size, so 1080x720 becomes
         * 864x576.
         */
        private Bitmap crateBitmap ( int towQrnewWidth, int newHeight, Bitmap.Config config){
            Bitmap bmpnew = null;
            try {
                bmpnew = Bitmap.createBitmap(towQrnewWidth, newHeight, config);
            } catch (Exception e) {
                e.printStackTrace();
                if (Bitmap.Config.ARGB_4444 != config) {
                    return crateBitmap(towQrnewWidth, newHeight, Bitmap.Config.ARGB_4444);
                } else {
                    bmpnew = crateBitmap((int) (towQrnewWidth * 0.8), (int) (newHeight * 0.8), Bitmap.Config.ARGB_4444);
                }
            }
            return bmpnew;
        }

        /**
         * matches() requires the whole string to be ASCII digits. An empty string returns true,
         * because * allows zero digits.
         */
        public boolean isNumeric (String str){
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(str);
            if (!isNum.matches()) {
                return false;
            }
            return true;
        }


    /**
     * Places the text below the top padding by adding its measured height. drawTextToBitmap then
     * lifts it by 13 dp. Empty text is measured over zero characters.
     */
    private static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size, int color, int paddingLeft, int paddingTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, TextUtils.isEmpty(text) ? 0 : text.length(), bounds);
        return drawTextToBitmap(context, bitmap, text, paint, bounds, dp2px(context, paddingLeft), dp2px(context, paddingTop) + bounds.height());
    }

    private static Bitmap drawTextToRightTop(Context context, Bitmap bitmap, String text, int size, int color, int paddingRight, int paddingTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Right-aligns the text: x is the bitmap width minus the measured text width minus the
        // padding.
        return drawTextToBitmap(context, bitmap, text, paint, bounds, bitmap.getWidth() - bounds.width() - dp2px(context, paddingRight), dp2px(context, paddingTop) + bounds.height());
    }

    private static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size, int color, int paddingLeft, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The y value is the bitmap height minus the padding. The 13 dp lift in drawTextToBitmap
        // puts the top of the text block above that line.
        return drawTextToBitmap(context, bitmap, text, paint, bounds, dp2px(context, paddingLeft), bitmap.getHeight() - dp2px(context, paddingBottom));
    }


    /**
     * Draws on a mutable copy, so the bitmap passed in is never drawn on. Text wraps at 90% of the
     * bitmap width through StaticLayout. If the copy returns null, a 1x1 bitmap is returned
     * instead.
     */
    private static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text, Paint paint, Rect bounds, int paddingLeft, int paddingTop) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        try {
            try {
                bitmap = bitmap.copy(bitmapConfig, true);
            } catch (OutOfMemoryError e) {
                // On the first OutOfMemoryError it asks for garbage collection and tries once
                // more. A second OutOfMemoryError propagates, because the outer catch handles only
                // Exception.
                System.gc();
                bitmap = bitmap.copy(bitmapConfig, true);
            }
        } catch (Exception e) {

        }
        if (bitmap==null){
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.save();//保存
        TextPaint textPaint = new TextPaint(paint);
        StaticLayout staticLayout = new StaticLayout(text, textPaint, (int) (bitmap.getWidth() * 0.9),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // StaticLayout draws from its top-left corner, so the translate sets that corner. The 13
        // dp shift converts the caller's baseline-like y into a top position.
        canvas.translate(paddingLeft, paddingTop-dp2px(context,13));
        staticLayout.draw(canvas);
        canvas.restore();//恢复

        return bitmap;
    }

    private static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 12 dp at density 3.0 gives 36.5, which truncates to 36.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
