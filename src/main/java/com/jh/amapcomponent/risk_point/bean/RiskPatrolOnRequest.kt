package com.jh.amapcomponent.risk_point.bean

/**
 * Starts a patrol of a risk point at the first position.
 */
class RiskPatrolOnRequest {
    var orgId: String? = null
    var appId: String? = null
    var userId: String? = null
    var markId: String? = null
    /**
     * Numbers default to 0, not null, when unset.
     */
    var businessId: Int = 0
    var longitude: Double = 0.0
    var latitude: Double = 0.0
}
