package com.jh.gHotlineReport.data

import java.io.Serializable

/**
 * Implements Serializable so a list of rewards can be passed whole between components, for example
 * in an Intent or Bundle.
 */
data class Reward(
        var RewardType: String,
        var RewardTypeRemark: String,
        var RewardAmount: Int,
        /*折扣券*/
        var CouponTypeRemark: String,
        var CouponType: String,
        var CouponAmount: Double,
        /*奖励抽取标识*/
        var RewardRelation: String,
        /*奖励领取状态*/
        var RewardGetState: Int
):Serializable
