/*
 * One reward entry from a report reply; Gson fills the annotated fields from the JSON keys named
 * in @SerializedName, and the others from keys matching their property names.
 */
package com.jh.gHotlineReport.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Reward(
        @SerializedName("RewardType") var rewardType: String,
        var RewardTypeRemark: String,
        var RewardAmount: Int,
        /*折扣券*/
        @SerializedName("CouponTypeRemark") var couponTypeRemark: String,
        var CouponType: String,
        @SerializedName("CouponAmount") var couponAmount: Double,
        /*奖励抽取标识*/
        var RewardRelation: String,
        /*奖励领取状态*/
        @SerializedName("RewardGetState") var rewardGetState: Int
):Serializable
