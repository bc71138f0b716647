package com.jh.amapcomponent.risk_point.bean

/**
 * One position of a running patrol, with the time, distance and steps so far.
 */
open class RiskPatrolLocationRequest {
    /**
     * Open so that RiskPatrolOffRequest sends the same fields. Unset numbers go as 0.
     */
    var orgId: String? = null
    var appId: String? = null
    var userId: String? = null
    var recordId: String? = null
    var useTime: String? = null
    var distance: Double = 0.0
    var stepNumber: Int = 0
    var longitude: Double = 0.0
    var latitude: Double = 0.0
}
