/*
 * Holds one page of short-video results: a success flag, a message, paging numbers and a list of
 * DataBean entries, each describing a single video together with its uploader, place, counters and
 * linked activity. It is a plain holder with no logic; every getter returns its field as stored
 * and every setter overwrites it, so a result keeps Java defaults (false, 0, null) for anything
 * never set. DataBean is a static nested class, so its entries can be built and read without a
 * VodVideoResult instance.
 */
package com.pelmedor.shortvideointerface.bean;

import java.util.List;

/**
 * Fields keep their capitalised spelling, and the accessor names are derived from it, so renaming
 * a field means renaming its accessors too.
 */
public class VodVideoResult {

    private boolean IsSuccess;
    private String Message;
    private int PageRow;
    private int PageCount;
    /**
     * Stays null until setData is called; callers iterating it must check for null as well as
     * empty.
     */
    private List<DataBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public int getPageRow() {
        return PageRow;
    }

    /**
     * The parameter named pageSize is stored in PageRow; no range is checked, so 0 or negative
     * values pass through unchanged.
     */
    public void setPageRow(int pageSize) {
        this.PageRow = pageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    /**
     * The parameter named Total is stored in PageCount as given.
     */
    public void setPageCount(int Total) {
        this.PageCount = Total;
    }

    /**
     * One video record; values are copied in by setters without conversion, so strings such as the
     * path or date stay in whatever form the caller supplied.
     */
    public static class DataBean {

        private String Id;
        private String UserId;
        private String UserName;
        private String UserHeadIcon;
        private int UserType;
        private String JoinStoreId;
        private String JoinStoreName;
        private String VideoCover;
        private String VideoDesc;
        private String VideoPath;
        /**
         * A double, so fractional lengths are kept; the unit is not fixed anywhere in this class.
         */
        private double VideoLength;
        private String VideoDistrict;
        /**
         * VideoLongitude and VideoLatitude default to 0.0, which is indistinguishable from a real
         * coordinate at that point, so a missing location cannot be told apart from one at 0,0.
         */
        private double VideoLongitude;
        private double VideoLatitude;
        private String VideoLocation;
        /**
         * Counters are plain ints with no bounds check; nothing here stops a negative value.
         */
        private int LikeCounts;
        private int CommentCounts;
        private int ForwardCounts;
        /**
         * Readable and writable through two accessor pairs, isIsLike/setIsLike and isLike/setLike;
         * both pairs touch this same field, so a write through either is seen by both.
         */
        private boolean IsLike;
        private int ProvidersId;
        private String ProvidersVideoId;
        private int ActivityProgress;
        private String ActivityId;
        private String ActivityName;
        private int PlayCounts;
        private String UserAccount;
        /**
         * Kept as a String with no parsing, so any format the caller supplies is returned exactly
         * as stored.
         */
        private String VideoSubDate;
        private int VideoType;

        /**
         * Public, so callers may set IsTrample and TrampleCounts directly as well as through
         * isTrample/setTrample and getTrampleCounts/setTrampleCounts; both routes change the same
         * value.
         */
        public boolean IsTrample;
        public int TrampleCounts;
        private String ReportDesc;
        private String EventName;
        private String ClassifyName;


        public String getClassifyName() {
            return ClassifyName;
        }

        public void setClassifyName(String classifyName) {
            ClassifyName = classifyName;
        }

        public String getEventName() {
            return EventName;
        }

        public void setEventName(String eventName) {
            EventName = eventName;
        }

        public String getReportDesc() {
            return ReportDesc;
        }

        public void setReportDesc(String reportDesc) {
            ReportDesc = reportDesc;
        }

        public boolean isTrample() {
            return IsTrample;
        }

        public void setTrample(boolean trample) {
            IsTrample = trample;
        }

        public int getTrampleCounts() {
            return TrampleCounts;
        }

        public void setTrampleCounts(int trampleCounts) {
            TrampleCounts = trampleCounts;
        }

        public int getVideoType() {
            return VideoType;
        }

        public void setVideoType(int videoType) {
            VideoType = videoType;
        }

        public String getUserAccount() {
            return UserAccount;
        }

        public void setUserAccount(String userAccount) {
            UserAccount = userAccount;
        }

        public String getVideoSubDate() {
            return VideoSubDate;
        }

        public void setVideoSubDate(String videoSubDate) {
            VideoSubDate = videoSubDate;
        }

        public String getActivityId() {
            return ActivityId;
        }

        public void setActivityId(String activityId) {
            ActivityId = activityId;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserHeadIcon() {
            return UserHeadIcon;
        }

        public void setUserHeadIcon(String UserHeadIcon) {
            this.UserHeadIcon = UserHeadIcon;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public String getJoinStoreId() {
            return JoinStoreId;
        }

        public void setJoinStoreId(String JoinStoreId) {
            this.JoinStoreId = JoinStoreId;
        }

        public String getJoinStoreName() {
            return JoinStoreName;
        }

        public void setJoinStoreName(String JoinStoreName) {
            this.JoinStoreName = JoinStoreName;
        }

        public String getVideoCover() {
            return VideoCover;
        }

        public void setVideoCover(String VideoCover) {
            this.VideoCover = VideoCover;
        }

        public String getVideoDesc() {
            return VideoDesc;
        }

        public void setVideoDesc(String VideoDesc) {
            this.VideoDesc = VideoDesc;
        }

        public String getVideoPath() {
            return VideoPath;
        }

        public void setVideoPath(String VideoPath) {
            this.VideoPath = VideoPath;
        }

        public double getVideoLength() {
            return VideoLength;
        }

        public void setVideoLength(double VideoLength) {
            this.VideoLength = VideoLength;
        }

        public String getVideoDistrict() {
            return VideoDistrict;
        }

        public void setVideoDistrict(String VideoDistrict) {
            this.VideoDistrict = VideoDistrict;
        }

        public double getVideoLongitude() {
            return VideoLongitude;
        }

        public void setVideoLongitude(double VideoLongitude) {
            this.VideoLongitude = VideoLongitude;
        }

        public double getVideoLatitude() {
            return VideoLatitude;
        }

        public void setVideoLatitude(double VideoLatitude) {
            this.VideoLatitude = VideoLatitude;
        }

        public String getVideoLocation() {
            return VideoLocation;
        }

        public void setVideoLocation(String VideoLocation) {
            this.VideoLocation = VideoLocation;
        }

        public int getLikeCounts() {
            return LikeCounts;
        }

        public void setLikeCounts(int LikeCounts) {
            this.LikeCounts = LikeCounts;
        }

        public int getCommentCounts() {
            return CommentCounts;
        }

        public void setCommentCounts(int CommentCounts) {
            this.CommentCounts = CommentCounts;
        }

        public int getForwardCounts() {
            return ForwardCounts;
        }

        public void setForwardCounts(int ForwardCounts) {
            this.ForwardCounts = ForwardCounts;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public int getProvidersId() {
            return ProvidersId;
        }

        public void setProvidersId(int ProvidersId) {
            this.ProvidersId = ProvidersId;
        }

        public String getProvidersVideoId() {
            return ProvidersVideoId;
        }

        public void setProvidersVideoId(String ProvidersVideoId) {
            this.ProvidersVideoId = ProvidersVideoId;
        }

        public int getActivityProgress() {
            return ActivityProgress;
        }

        public void setActivityProgress(int ActivityProgress) {
            this.ActivityProgress = ActivityProgress;
        }

        public int getPlayCounts() {
            return PlayCounts;
        }

        public void setPlayCounts(int PlayCounts) {
            this.PlayCounts = PlayCounts;
        }

        public boolean isLike() {
            return IsLike;
        }

        public void setLike(boolean like) {
            IsLike = like;
        }
    }
}
