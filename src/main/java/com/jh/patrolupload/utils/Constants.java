/*
 * Holds result codes, media type codes, record types and server URLs. Base addresses come from
 * AddressConfig when the class is first initialized, and fixed service paths are appended to them.
 * The getters rebuild a URL on each call from the field's current value.
 */
package com.jh.patrolupload.utils;

import com.jh.common.app.application.AddressConfig;

public class Constants {
    /**
     * Result codes 0 to 2; IMAGE, RADIO and TYPE_LIST_RIGHT reuse 1 and 2, so a value only has
     * meaning within its own group.
     */
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;

    public static final int NOTIFY = 2;
    public static final int MAP_STATUS_ClOSE = 101;

    /**
     * Non-final, so it can be reassigned at run time, and getPicUploadUrl reads whatever value it
     * holds at call time.
     */
    public static String PIC_UPLOAD_BASE_URL = AddressConfig.getInstance().getAddress("UpFileServerAddress");
    public static String PIC_DOWNLOAD_BASE_URL = AddressConfig.getInstance().getAddress("FileServerAddress");
    /**
     * Final, so the audio and video bases are read once at class initialization and every later
     * call builds from that first value.
     */
    public static final String AUDIO_UPLOAD_BASE_URL = AddressConfig.getInstance().getAddress("AudioFileServerAddress");
    public static final String VIDEO_UPLOAD_BASE_URL = AddressConfig.getInstance().getAddress("VideoFileServerAddress");


    public static final int IMAGE = 1;
    public static final int RADIO = 2;
    public static final int VIDEO = 3;
    public static final int SELECT_AUDIO = 40;
    public static final int AUDIO_FROM_PUBLISH = 50;

    public static final String BASE_NEWS = AddressConfig.getInstance().getAddress("NewsAddress");
    /**
     * Concatenated at class initialization, so it keeps the news address as read then.
     */
    public static final String PUBLISH_IMAGE_URL = BASE_NEWS + "Pelmedor.AMP.News.SV.MPulishedSV.svc/AddMNewsData";
    public static final String PUBLISH_AUDIO_URL = AddressConfig.getInstance().getAddress("MVPAddress") + "Pelmedor.AMP.MVP.SV.EnterpriseSV.svc/CreateStory";

    /**
     * Appends the shared file-server upload path to the audio base; no separator is added, so the
     * configured address must end with one.
     */
    public static String getAudioUploadUrl() {
        return AUDIO_UPLOAD_BASE_URL + "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/UploadFile";
    }

    /**
     * Same upload path as the audio and video getters; only the base address differs.
     */
    public static String getPicUploadUrl() {
        return PIC_UPLOAD_BASE_URL + "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/UploadFile";
    }

    public static String getVideoUploadUrl() {
        return VIDEO_UPLOAD_BASE_URL + "Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/UploadFile";
    }

    /**
     * Builds from BASE_NEWS, the same base as PUBLISH_IMAGE_URL but with a different service path.
     */
    public static String getTemplatePublishUrl() {
        return BASE_NEWS + "Pelmedor.AMP.News.SV.TemplateSV.svc/HasTemplate";
    }

    public static final int TYPE_MEDIA = 6;//图片、音频模板发布

    /**
     * Publish types 2, 3, 5 and 6 are distinct values.
     */
    public static final int TYPE_FORUM = 5;
    public static final int TYPE_IMAGE_COLLECTIONS = 2;
    public static final int TYPE_IMAGE_CARD = 3;


    /**
     * 新建  修改  上传
     */
    public static final int RECORD_TYPE_CREATE = 10;
    /**
     * Record types step by ten: create 10, edit 20, upload 30.
     */
    public static final int RECORD_TYPE_EDIT = 20;
    public static final int RECORD_TYPE_UPLOAD = 30;

    public static final int REQ_CODE_AUDIO_LOCAL = 5;


    /**
     * Two list view types, 0 for left and 1 for right.
     */
    public static final int TYPE_LIST_LEFT = 0x00;
    public static final int TYPE_LIST_RIGHT = 0x01;
}
