package com.pelmedor.umeng;

/**
 * 统计事件的编号和参数名
 */
public class UmengConstant {
    /**
     * Each value equals its constant's name, and the string is the event id that UmengUtils logs.
     * Renaming a constant keeps the id. Editing a value, including its spelling as it stands,
     * changes the id.
     */
    public static final String location_task = "location_task";
    public static final String location_fail = "location_fail";
    public static final String share_task = "share_task";
    public static final String share_target = "share_target";
    public static final String share_downLoad_img = "share_downLoad_img";
    public static final String share_content_event = "share_content_event";
    public static final String intelligent_communicate_task = "intelligent_communicate_task";
    public static final String intelligent_communicate_select_notity_person = "intelligent_communicate_select_notity_person";
    public static final String intelligent_communicate_notify_detail = "intelligent_communicate_notify_detail";
    public static final String intelligent_communicate_notify_seach = "intelligent_communicate_notify_seach";
    public static final String intelligent_communicate_notify_send_list = "intelligent_communicate_notify_send_list";
    public static final String double_random_task = "double_random_task";
    public static final String government_client_task = "government_client_task";
    public static final String merchant_client_task = "merchant_client_task";
    public static final String five_video_upload = "five_video_upload";
    public static final String five_video_save_msg = "five_video_save_msg";
    public static final String five_video_merge_event = "five_video_merge_event";
    public static final String five_video_before_camera_event = "five_video_before_camera_event";
}
