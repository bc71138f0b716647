/*
 * Shows a guide dialog built from the photo guide object of a FiveVideoStartParam. The dialog
 * holds a title, an explanation, HTML-rendered laws, a picture or video entry and an optional
 * spoken explanation. Callers construct it, call initView to inflate the layout and size it from
 * the screen width, then call show. show applies that size and, when voice tips are on, starts
 * speaking the explanation a second later. Speech goes through a VoiceController looked up by name
 * at construction, and playStatus tracks it so the audio icon can toggle between start and stop;
 * tapping the picture hands a one-item list to an ImgAndVideoCallback found the same way.
 */
package com.jh.video.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.contants.LiveTenConstants;
import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.liveinterface.interfaces.ImgAndVideoCallback;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.IVoicePlayInterface;
import com.jh.voiceannouncementinterface.VoiceController;
import com.video.monitor.R;

import java.util.ArrayList;

/**
 * 监控界面平面场景对话框
 *
 */
public class MonitorPlainDialog extends Dialog implements IVoicePlayInterface {

    private Context context;
    private DisplayMetrics display;

    private View dialogView;
    private View rlt_content;
    private ImageView imgSrc;
    private ImageView imgVideo;
    private TextView textTitle;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private ImageView imgAudio;

    private ImgAndVideoCallback callback;
    private int viewHeight;
    private int viewWidth;
    private FiveVideoStartParam startParam;

    /**
     * Stays null when the dialog is built by either constructor other than the single-argument
     * one, or when no voice component is registered; every audio method then does nothing.
     */
    private VoiceController voiceControl;

    public MonitorPlainDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public MonitorPlainDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Only this constructor registers speech, and it does so after the theme constructor has run,
     * so the context is already set.
     */
    public MonitorPlainDialog(Context context) {
        this(context, R.style.Dialog_Plaint);
        this.context = context;
        //并排监控观看提升语音播报注册
        registerVoice();
    }


    /**
     * 停止播放音频
     */
    public void stopAudio() {
        if (voiceControl != null) {
            // Resets the state and the icon before stopping, so the next tap on the audio icon
            // starts playback again.
            playStatus = 0;
            if (imgAudio != null) {
                imgAudio.setImageResource(R.mipmap.icon_notcan_audioing);
            }
            voiceControl.onStopSpeak();
        }
    }


    /**
     * 开始播放音频从暂停中恢复播放
     */
    public void rusumeAudio() {
        if (voiceControl != null) {
            voiceControl.onSpeakBegin();
            playStatus = 1;
        }
    }

    /**
     * 暂停播放音频
     */
    public void PauseAudio() {
        if (voiceControl != null) {
            voiceControl.onSpeakPaused();
            playStatus = 2;
        }
    }

    //播放状态：0 停止，1 播放中，2 暂停
    int playStatus = 0;

    /**
     * 开始播放音频
     */
    public void startAudio(String content) {
        if (voiceControl != null) {
            if (imgAudio != null) {
                imgAudio.setImageResource(R.mipmap.icon_can_audioing);
            }
            voiceControl.onStartContent(content);
            playStatus = 1;
        }
    }

    /**
     * 释放
     */
    public void release() {
        if (voiceControl != null) {
            // Only unregisters the controller; the field keeps its reference afterwards.
            voiceControl.unRegister();
        }
    }

    public void initView(View parent, FiveVideoStartParam startParam) {
        this.startParam = startParam;
        display = context.getResources().getDisplayMetrics();
        // Width leaves 74 dp of margin and height keeps a 300:436 ratio; e.g. a 1080 px screen
        // where dp2px(context, 74) gives 222 yields 858 by 1246, since integer division drops the
        // fraction.
        viewWidth = display.widthPixels - TextUtil.dp2px(context, 74);
        viewHeight = viewWidth * 436 / 300;

        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_monitor_plain_layout, null);
        this.setContentView(dialogView);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        this.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
        initDialogView(dialogView);
        // Any dismissal, including the back press or outside tap allowed above, stops speech.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopAudio();
            }
        });
    }

    public void show(View parent) {
        super.show();
        // The size is applied after super.show(), using the values initView computed; if initView
        // was never called, rlt_content is null and the layout keeps its own size.
        if (rlt_content != null) {
            ViewGroup.LayoutParams params = rlt_content.getLayoutParams();
            params.height = viewHeight;
            params.width = viewWidth;
            rlt_content.setLayoutParams(params);
        }


        //延迟播放
        if (startParam != null && startParam.getPhotoGuideObj() != null) {
            if (startParam.getPhotoGuideObj().getVoiceTips() && startParam.getPhotoGuideObj().getExplain() != null) {
                // The Handler is tied to the calling thread's looper, and the explanation is read
                // again once the second has passed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAudio(startParam.getPhotoGuideObj().getExplain());
                    }
                }, 1000);

            }
        }


    }

    //初始化界面
    private void initDialogView(View dialogView) {
        rlt_content = dialogView.findViewById(R.id.rlt_content);
        imgSrc = (ImageView) dialogView.findViewById(R.id.img_src);
        imgVideo = (ImageView) dialogView.findViewById(R.id.img_video);
        textView1 = dialogView.findViewById(R.id.textview_01);
        textView2 = dialogView.findViewById(R.id.textview_02);
        textView3 = dialogView.findViewById(R.id.textview_03);
        imgAudio = (ImageView) dialogView.findViewById(R.id.img_audio_state);

        //图片宽高
        ViewGroup.LayoutParams params = imgSrc.getLayoutParams();
        // Only the height is changed; e.g. a 1080 px screen where dp2px(context, 114) gives 342
        // makes imgwidth 738 and the height 738*176/261 = 497.
        int imgwidth = context.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(context, 114);
        int imgheight = imgwidth * 176 / 261;
        params.height = imgheight;

        imgSrc.setLayoutParams(params);

        //点击事件
        rlt_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        dialogView.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissDialog stops speech itself, and the dismiss listener set in initView
                // stops it a second time.
                dismissDialog();
            }
        });

        //播放视频或图片
        imgSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other branches, this one checks startParam and getPhotoGuideObj
                // for null before dereferencing them.
                if (startParam == null || startParam.getPhotoGuideObj() == null) {
                    return;
                }
                // The flag decides whether the same URL is sent on as an image or as a video.
                if (startParam.getPhotoGuideObj().getIsImage()) {
                    startVideoAndPicturen(true, startParam.getPhotoGuideObj().getExplainPhoto());
                } else {
                    startVideoAndPicturen(false, startParam.getPhotoGuideObj().getExplainPhoto());
                }

            }
        });

        textTitle = (TextView) dialogView.findViewById(R.id.text_title);
        // Everything below relies on startParam having been set by initView before this method
        // runs; with no guide object the views keep their layout defaults and the audio icon gets
        // no click handler.
        if (startParam != null && startParam.getPhotoGuideObj() != null) {
            TextUtil.setTextViewValue(textView1, startParam.getPhotoGuideObj().getExplain(), "");
            textView2.setText(Html.fromHtml(startParam.getPhotoGuideObj().getLaws() == null ? "" : startParam.getPhotoGuideObj().getLaws()));
            // textView3 is hidden whenever the laws text renders empty, which includes null laws.
            if (TextUtils.isEmpty(textView2.getText())) {
                textView3.setVisibility(View.GONE);
            } else {
                textView3.setVisibility(View.VISIBLE);
            }
            TextUtil.setTextViewValue(textTitle, startParam.getPhotoGuideObj().getTitle(), "");
            String imgUrl = startParam.getPhotoGuideObj().getExplainPhoto();
            // A picture is loaded only for a non-empty URL marked as an image; otherwise imgVideo
            // is shown and imgSrc keeps its layout content.
            if (!TextUtils.isEmpty(imgUrl) && startParam.getPhotoGuideObj().getIsImage()) {
                imgVideo.setVisibility(View.GONE);
                JHImageLoader.with(context).url(imgUrl).scale(2).into(imgSrc);
            } else {
                imgVideo.setVisibility(View.VISIBLE);
            }
            if(startParam.getPhotoGuideObj().getVoiceTips()){
                imgAudio.setVisibility(View.VISIBLE);
            }else{
                imgAudio.setVisibility(View.GONE);
            }

            if (startParam.getPhotoGuideObj().getVoiceTips()) {
                imgAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (startParam != null && startParam.getPhotoGuideObj() != null && startParam.getPhotoGuideObj().getExplain() != null) {
                            // Both stopped (0) and paused (2) start the explanation again from its
                            // beginning; only playing (1) stops it.
                            if (playStatus != 1) {
                                startAudio(startParam.getPhotoGuideObj().getExplain());
                            } else {
                                stopAudio();
                            }
                        }
                    }
                });
            }
        }


    }


    public void dismissDialog() {
        super.dismiss();
        stopAudio();
    }


    /**
     * 开始图片视频
     */
    public void startVideoAndPicturen(boolean isImage, String url) {
        // The callback is looked up once and cached; if the lookup returns null, the tap does
        // nothing and the lookup is retried on the next call.
        if (callback == null) {
            callback = (ImgAndVideoCallback) ImplerControl.getInstance().getImpl(
                    LiveTenConstants.LIVETENCONTANTS, "ImgAndVideoCallback", null);
        }
        if (callback != null) {
            ArrayList<ImgAndVideo> videoArrayList = new ArrayList<>();
            ImgAndVideo imgAndVideo = new ImgAndVideo();
            // Type 1 marks an image and type 2 a video, with the URL set on the matching field.
            imgAndVideo.setType(isImage ? 1 : 2);
            if (isImage) {
                imgAndVideo.setImageUrl(url);
            } else {
                imgAndVideo.setVideoUrl(url);
            }
            videoArrayList.add(imgAndVideo);
            callback.startImgAndVideoActivity(context, videoArrayList, false);
        }
    }

    //初始化播报语音
    private void registerVoice() {
        // The controller gets this dialog as its listener, so finished speech arrives at
        // playCompleted.
        IVoiceControllerInterface voiceControllerComponent = (IVoiceControllerInterface) ImplerControl.getInstance(
        ).getImpl("VoiceAnnouncementComponent", "IVoiceControllerInterface", null);
        if (voiceControllerComponent != null) {
            voiceControl = voiceControllerComponent.getVoiceControler(context,
                    "tts", this);
        }
    }

    @Override
    public void playCompleted() {
        // Finished speech resets playStatus to 0 and restores the idle icon, so the next tap on
        // the audio icon starts speaking again.
        stopAudio();
    }
}
