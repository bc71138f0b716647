/*
 * Parcelable holder for score results: gift and gained scores, tip texts, store and ad details,
 * withdrawable money and total integral. Values enter through the setters or from a Parcel via
 * CREATOR. writeToParcel writes them back in the same fixed order the Parcel constructor reads
 * them. The constructor is protected, so other code normally gets instances through CREATOR.
 */
package com.jh.integralinterface.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ResIntegralDto implements Parcelable {

    private String ExchangeTxt;
    /**
     * Primitive fields such as GiftScore read 0 until set, and String fields read null.
     */
    private int GiftScore;
    private String GiftTipTxt;
    /**
     * IncreasedScore is held as text, while GiftScore and GainScore are ints.
     */
    private String IncreasedScore;
    private String ScoreTypeName;
    private String SeeOtherTxt;
    private String TipTxt;
    private int AdFileType;
    private String AdLinkUrl;
    private String FreezeId;
    private int GainScore;
    private String ScoreRateTip;
    private String ScoreSetDetailsId;
    private String ScoreTip;
    private String StoreId;
    private String StoreName;
    private int EquipmentStatus;
    private String GroupAppId;
    private int ScoreType;
    /**
     * ScoreMoney is the only double and moves through writeDouble and readDouble.
     */
    private double ScoreMoney;
    private String StoreImg;
    private int ScoreAlertType;
    private String ComplaintInfoId;
    private String ShopUrl;
    private String extractMoney;// 可提现的金额
    private int totalIntegral; //总积分

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any new field must be added at
     * the same position in both methods, or every later value lands in the wrong field.
     */
    protected ResIntegralDto(Parcel in) {
        ExchangeTxt = in.readString();
        GiftScore = in.readInt();
        GiftTipTxt = in.readString();
        IncreasedScore = in.readString();
        ScoreTypeName = in.readString();
        SeeOtherTxt = in.readString();
        TipTxt = in.readString();
        // extractMoney and totalIntegral are read right after TipTxt, not where they are declared,
        // matching the write order.
        extractMoney = in.readString();
        totalIntegral = in.readInt();
        AdFileType = in.readInt();
        AdLinkUrl = in.readString();
        FreezeId = in.readString();
        GainScore = in.readInt();
        ScoreRateTip = in.readString();
        ScoreSetDetailsId = in.readString();
        ScoreTip = in.readString();
        StoreId = in.readString();
        StoreName = in.readString();
        EquipmentStatus = in.readInt();
        GroupAppId = in.readString();
        ScoreType = in.readInt();
        // The double read must line up with writeDouble; reading another type here would shift
        // every later field.
        ScoreMoney = in.readDouble();
        StoreImg = in.readString();
        ScoreAlertType = in.readInt();
        ComplaintInfoId = in.readString();
        // ShopUrl is last in both the read and the write sequence.
        ShopUrl = in.readString();
    }

    /**
     * Static field the Android framework looks up to rebuild instances from a Parcel.
     */
    public static final Creator<ResIntegralDto> CREATOR = new Creator<ResIntegralDto>() {
        @Override
        public ResIntegralDto createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's values from the
            // Parcel's current position.
            return new ResIntegralDto(in);
        }

        @Override
        public ResIntegralDto[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a Parcel carries an array
            // of these objects.
            return new ResIntegralDto[size];
        }
    };

    public String getExchangeTxt() {
        return ExchangeTxt;
    }

    public void setExchangeTxt(String ExchangeTxt) {
        this.ExchangeTxt = ExchangeTxt;
    }

    public int getGiftScore() {
        return GiftScore;
    }

    public void setGiftScore(int GiftScore) {
        this.GiftScore = GiftScore;
    }

    public String getGiftTipTxt() {
        return GiftTipTxt;
    }

    public void setGiftTipTxt(String GiftTipTxt) {
        this.GiftTipTxt = GiftTipTxt;
    }

    public String getIncreasedScore() {
        return IncreasedScore;
    }

    public void setIncreasedScore(String IncreasedScore) {
        this.IncreasedScore = IncreasedScore;
    }

    public String getScoreTypeName() {
        return ScoreTypeName;
    }

    public void setScoreTypeName(String ScoreTypeName) {
        this.ScoreTypeName = ScoreTypeName;
    }

    public String getSeeOtherTxt() {
        return SeeOtherTxt;
    }

    public void setSeeOtherTxt(String SeeOtherTxt) {
        this.SeeOtherTxt = SeeOtherTxt;
    }

    public String getTipTxt() {
        return TipTxt;
    }

    public void setTipTxt(String TipTxt) {
        this.TipTxt = TipTxt;
    }

    public String getExtractMoney() {
        return extractMoney;
    }

    public void setExtractMoney(String extractMoney) {
        this.extractMoney = extractMoney;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getAdFileType() {
        return AdFileType;
    }

    public void setAdFileType(int AdFileType) {
        this.AdFileType = AdFileType;
    }

    public String getAdLinkUrl() {
        return AdLinkUrl;
    }

    public void setAdLinkUrl(String AdLinkUrl) {
        this.AdLinkUrl = AdLinkUrl;
    }

    public String getFreezeId() {
        return FreezeId;
    }

    public void setFreezeId(String FreezeId) {
        this.FreezeId = FreezeId;
    }

    public int getGainScore() {
        return GainScore;
    }

    public void setGainScore(int GainScore) {
        this.GainScore = GainScore;
    }

    public String getScoreRateTip() {
        return ScoreRateTip;
    }

    public void setScoreRateTip(String ScoreRateTip) {
        this.ScoreRateTip = ScoreRateTip;
    }

    public String getScoreSetDetailsId() {
        return ScoreSetDetailsId;
    }

    public void setScoreSetDetailsId(String ScoreSetDetailsId) {
        this.ScoreSetDetailsId = ScoreSetDetailsId;
    }

    public String getScoreTip() {
        return ScoreTip;
    }

    public void setScoreTip(String ScoreTip) {
        this.ScoreTip = ScoreTip;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public int getEquipmentStatus() {
        return EquipmentStatus;
    }

    public void setEquipmentStatus(int EquipmentStatus) {
        this.EquipmentStatus = EquipmentStatus;
    }

    public String getGroupAppId() {
        return GroupAppId;
    }

    public void setGroupAppId(String GroupAppId) {
        this.GroupAppId = GroupAppId;
    }

    public int getScoreType() {
        return ScoreType;
    }

    public void setScoreType(int ScoreType) {
        this.ScoreType = ScoreType;
    }

    public double getScoreMoney() {
        return ScoreMoney;
    }

    public void setScoreMoney(double ScoreMoney) {
        this.ScoreMoney = ScoreMoney;
    }

    public String getStoreImg() {
        return StoreImg;
    }

    public void setStoreImg(String StoreImg) {
        this.StoreImg = StoreImg;
    }

    public int getScoreAlertType() {
        return ScoreAlertType;
    }

    public void setScoreAlertType(int ScoreAlertType) {
        this.ScoreAlertType = ScoreAlertType;
    }

    public String getComplaintInfoId() {
        return ComplaintInfoId;
    }

    public void setComplaintInfoId(String ComplaintInfoId) {
        this.ComplaintInfoId = ComplaintInfoId;
    }

    public String getShopUrl() {
        return ShopUrl;
    }

    /**
     * The parameter differs in case from the field, so the assignment needs no this qualifier.
     */
    public void setShopUrl(String shopUrl) {
        ShopUrl = shopUrl;
    }

    @Override
    public int describeContents() {
        // Zero: none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ExchangeTxt);
        dest.writeInt(GiftScore);
        dest.writeString(GiftTipTxt);
        dest.writeString(IncreasedScore);
        dest.writeString(ScoreTypeName);
        dest.writeString(SeeOtherTxt);
        dest.writeString(TipTxt);
        // Written here, after TipTxt, to match the read order rather than the declaration order.
        dest.writeString(extractMoney);
        dest.writeInt(totalIntegral);
        dest.writeInt(AdFileType);
        dest.writeString(AdLinkUrl);
        dest.writeString(FreezeId);
        dest.writeInt(GainScore);
        dest.writeString(ScoreRateTip);
        dest.writeString(ScoreSetDetailsId);
        dest.writeString(ScoreTip);
        dest.writeString(StoreId);
        dest.writeString(StoreName);
        dest.writeInt(EquipmentStatus);
        dest.writeString(GroupAppId);
        dest.writeInt(ScoreType);
        // Written with writeDouble to match readDouble in the constructor.
        dest.writeDouble(ScoreMoney);
        dest.writeString(StoreImg);
        dest.writeInt(ScoreAlertType);
        dest.writeString(ComplaintInfoId);
        dest.writeString(ShopUrl);
    }
}
