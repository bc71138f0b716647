/*
 * Holds one store comment and its replies, storing most values as strings and converting the
 * counters when they are read. The complaint, top, like and answer getters turn null or empty text
 * into 0 and parse anything else with Integer.parseInt. Non-numeric text therefore throws
 * NumberFormatException. Two display getters cap large counts at "999+", and replies reuse this
 * same type, so a thread forms a tree of these objects.
 */
package com.jh.liveinterface.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class LiveStoreCommentDetail implements Serializable{

    private String commentId;
    private String userName;
    private String commentDate;
    private String content;
    private String avgScoreNum;
    private String userId;
    private String userIcon;
    private String commentTags;
    private List<String> images;
    private String complaintState;
    private String topState;
    private String greateNum;
    private String hasGreated;
    private String answerNum;
    /**
     * Replies are instances of this same class and may hold their own replies. The list is stored
     * and returned as given, without copying.
     */
    private List<LiveStoreCommentDetail> allcommentreplies;
    /**
     * Selection flag kept only on this object, false until setSelect is called.
     */
    private boolean isSelect;
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * True only when hasGreated is exactly "1". Null, "0", "true" or any other text give false.
     */
    public boolean isHasGreated() {
        if("1".equals(hasGreated)){
            return true;
        }else {
            return false;
        }
    }

    public String getHasGreated() {
        return hasGreated;
    }

    public void setHasGreated(String hasGreated) {
        this.hasGreated = hasGreated;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return  userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public String getAvgScoreNum() {
        return avgScoreNum;
    }

    public void setAvgScoreNum(String avgScoreNum) {
        this.avgScoreNum = avgScoreNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTags() {
        return commentTags;
    }

    public void setCommentTags(String commentTags) {
        this.commentTags = commentTags;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * Null or empty gives 0; any other text is parsed. For example, "2" gives 2 and "abc" throws
     * NumberFormatException. getTopState follows the same rule.
     */
    public int getComplaintState() {
        if(TextUtils.isEmpty(complaintState)){
            return 0;
        }
        return Integer.parseInt(complaintState);
    }

    public void setComplaintState(String complaintState) {
        this.complaintState = complaintState;
    }

    public int getTopState() {
        if(TextUtils.isEmpty(topState)){
            return 0;
        }
        return Integer.parseInt(topState);
    }

    public void setTopState(String topState) {
        this.topState = topState;
    }

    public int getGreateNum() {
        // The placeholder text 赞 counts as zero likes, the same as null or empty. Any other
        // non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(greateNum) || greateNum.equals("赞")){
            return 0 ;
        }
        return Integer.parseInt(greateNum);
    }

    /**
     * Builds the label for the like counter. Null, empty, "0" or 赞 show 赞, and counts above 999
     * show "999+". Otherwise it shows the parsed number, so "1500" gives "999+" and "042" gives
     * "42".
     */
    public String getGreateNumToString() {
        if (TextUtils.isEmpty(greateNum) || greateNum.equals("0")|| greateNum.equals("赞")){
            return "赞";
        }
        int number = Integer.parseInt(greateNum);
        if(number>999){
            return "999+";
        }
        return String.valueOf(number);
    }

    public void setGreateNum(String greateNum) {
        this.greateNum = greateNum;
    }

    public int getAnswerNum() {
        if (TextUtils.isEmpty(answerNum)){
            return 0 ;
        }
        return Integer.parseInt(answerNum);
    }

    public String getAnswerNumToString() {
        // Unlike the like label, an empty answer count shows "0" rather than a placeholder, and a
        // stored "0" also shows as "0".
        if (TextUtils.isEmpty(answerNum)){
            return "0" ;
        }
        // Values over 999 are capped as "999+". Negative values are not capped or rejected, so
        // "-3" shows as "-3".
        int number = Integer.parseInt(answerNum);
        if(number>999){
            return "999+";
        }
        return String.valueOf(number);
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<LiveStoreCommentDetail> getAllcommentreplies() {
        return allcommentreplies;
    }

    public void setAllcommentreplies(List<LiveStoreCommentDetail> allcommentreplies) {
        this.allcommentreplies = allcommentreplies;
    }
}
