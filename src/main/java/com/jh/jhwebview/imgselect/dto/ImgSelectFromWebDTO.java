/*
 * Serializable parameter bag for an image or video pick request coming from a web page. It carries
 * business ids, capture and compression modes, selection limits, face comparison settings,
 * watermark and guide options, the upload target and video limits. Each field has its own
 * accessor, and only isHdModel turns the stored value into something else. Set here: businessType
 * starts at -1 and captureDefinition at 1. Every other primitive starts at 0 or false, and every
 * object field at null.
 */
package com.jh.jhwebview.imgselect.dto;

import com.jh.monitorvideointerface.bean.FiveVideoStartParam;

import java.io.Serializable;
import java.util.List;

public class ImgSelectFromWebDTO implements Serializable {
    /**
     * Fixed at 1, so serialized copies stay readable while the field layout changes only in
     * compatible ways.
     */
    private static final long serialVersionUID = 1L;

    private int sourceType;  //若是1则为callbackhandler且把最终选择的图传出去
    /**
     * Starts at -1, so "never set" can be told apart from an explicit 0.
     */
    private int businessType = -1;
    private int picType;
    private int compressMode;
    private String businessId;// String 业务id 最多32字节
    private int captureMode;
    /**
     * Stored and returned by reference, so later changes the caller makes to the list show through
     * this object.
     */
    private List<String> parameters;
    /**
     * 0 when the caller never sets it. No bound is enforced here.
     */
    private int maxSelectNum;
    private boolean isSuppoerDelete;
    private boolean imagenLocal;

    /**
     * Default Java serialization of this object needs this field's type to be Serializable
     * whenever the field is non-null. Otherwise writing throws NotSerializableException.
     */
    private FiveVideoStartParam.PhotoGuideObj photoGuideObj;

    /**
     * Stored and returned as the same list, so edits on either side are shared.
     */
    private List<SelectImgDTO> selectedImgList;

    /**
     * 1 高清模式，0为普通模式，不传是普通模式
     */
    private int hdModel;
    /**
     * 背景水印模式
     * int	1 单行
     * 2 双行
     * 3 不支持自拍情况下的三行 支持自拍情况下的四行"(不得与自拍模式和水印同时进行)"
     * 不填则是多行的普通模式
     */
    private int photoBusinessType;

    private int faceRecognitionMode;//是否进行人脸比对  0为不默认进行 1为脸脸比对 2为脸卡比对  3为本地比对（服务器接口搜索底库 )

    /**
     * Not checked against any range here, and 0.0 when never set.
     */
    private double FaceSimilarity;
    /**
     * 标题文字
     * 该参数格式为名称:内容，以冒号分隔，如果没有冒号，或者没有左边的名称则按只有内容进行处理
     */
    private String EventTitle;

    private String AlertText;//警告的文字

    private boolean photoGuide;// ture是可以走新的辅助拍照功能


    /**
     * 选择图标业务类型
     */
    private UpLoadImgAttr imgAttr;
    /**
     * 对应  App配置的图片类型 目前与 选图接口上传的type保持一致
     */
    private String imgType;
    /**
     * 选择图片上传的url
     */
    private String picUploadUrl;
    /**
     * 选择图标位置
     */
    private String location;
    /**
     * scene
     * 场景值:该参数会记录网格员选择通过哪个模块(场景) 补图数据:JianCha;
     * 日常巡座:PatrolPark;问题补录:PatchImageIntoIssue;一键上图:QuickUploadIssue
     */
    private String scene;
    /**
     * 选择图标添加人
     */
    private String userName;

    //视频参数
    private int captureDefinition = 1;//视频清晰度（0高清1标清)
    private long recordMaxTime;//视频最大时长，单位为毫秒，0为无限制

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isImagenLocal() {
        return imagenLocal;
    }

    public void setImagenLocal(boolean imagenLocal) {
        this.imagenLocal = imagenLocal;
    }

    public int getPhotoBusinessType() {
        return photoBusinessType;
    }

    public void setPhotoBusinessType(int photoBusinessType) {
        this.photoBusinessType = photoBusinessType;
    }

    /**
     * True only when hdModel is exactly 1: a value of 1 gives true, while 0, 2 or -1 give false.
     */
    public boolean isHdModel() {
        return hdModel == 1;
    }

    public void setHdModel(int hdModel) {
        this.hdModel = hdModel;
    }

    public int getFaceRecognitionMode() {
        return faceRecognitionMode;
    }

    public void setFaceRecognitionMode(int faceRecognitionMode) {
        this.faceRecognitionMode = faceRecognitionMode;
    }

    public double getFaceSimilarity() {
        return FaceSimilarity;
    }

    public void setFaceSimilarity(double faceSimilarity) {
        FaceSimilarity = faceSimilarity;
    }

    public String getEventTitle() {
        return EventTitle;
    }

    public void setEventTitle(String eventTitle) {
        EventTitle = eventTitle;
    }

    public String getAlertText() {
        return AlertText;
    }

    public void setAlertText(String alertText) {
        AlertText = alertText;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getCompressMode() {
        return compressMode;
    }

    public FiveVideoStartParam.PhotoGuideObj getPhotoGuideObj() {
        return photoGuideObj;
    }

    public void setPhotoGuideObj(FiveVideoStartParam.PhotoGuideObj photoGuideObj) {
        this.photoGuideObj = photoGuideObj;
    }

    public boolean isPhotoGuide() {
        return photoGuide;
    }

    public void setPhotoGuide(boolean photoGuide) {
        this.photoGuide = photoGuide;
    }

    public void setCompressMode(int compressMode) {
        this.compressMode = compressMode;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public List<String> getParameters() {
        return parameters;
    }

    public void setParameters(List<String> parameters) {
        this.parameters = parameters;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public boolean isSuppoerDelete() {
        return isSuppoerDelete;
    }

    public void setSuppoerDelete(boolean suppoerDelete) {
        isSuppoerDelete = suppoerDelete;
    }

    public List<SelectImgDTO> getSelectedImgList() {
        return selectedImgList;
    }

    public void setSelectedImgList(List<SelectImgDTO> selectedImgList) {
        this.selectedImgList = selectedImgList;
    }

    public UpLoadImgAttr getImgAttr() {
        return imgAttr;
    }

    public void setImgAttr(UpLoadImgAttr imgAttr) {
        this.imgAttr = imgAttr;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getPicUploadUrl() {
        return picUploadUrl;
    }

    public void setPicUploadUrl(String picUploadUrl) {
        this.picUploadUrl = picUploadUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getCaptureDefinition() {
        return captureDefinition;
    }

    public void setCaptureDefinition(int captureDefinition) {
        this.captureDefinition = captureDefinition;
    }

    public long getRecordMaxTime() {
        return recordMaxTime;
    }

    /**
     * Only stores the value. The rule that zero means no limit is carried here, not applied.
     */
    public void setRecordMaxTime(long recordMaxTime) {
        this.recordMaxTime = recordMaxTime;
    }
}
