/*
 * Serializable set of album picker options with defaults such as up to 9 selectable items in 3
 * columns, auto upload off and single choice off.
 */
package com.jh.albumsinterface.dto;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.comuploadinterface.constants.UploadConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 相册属性
 */

public class AlbumsAttrs implements Serializable {
    public int max_choose_count = 9;
    public int cloumn_num = 3;
    public boolean isAutoUpload = false;
    public UploadConstants.UploadType uploadType = UploadConstants.UploadType.Old;
    public String uploadUrl = "";
    public String title = "设置图片";
    public int sourceType;
    public int takePhotoWidth = 580;
    public int takePhotoHeight = 320;
    public boolean isPhotoZoom = false;

    public boolean isSingleChoose = false;
    public AlbumsContants.AlbumsDialogType dialogType = AlbumsContants.AlbumsDialogType.All;
    //已选图片
    public List<PhotoModel> selectedPhoto = new ArrayList<>();
    /**
     * Like selectedPhoto, this is created per instance, so separate option objects never share it.
     */
    public ScanAttrs scanAttrs = new ScanAttrs();

}
