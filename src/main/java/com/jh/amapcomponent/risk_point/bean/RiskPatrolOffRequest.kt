package com.jh.amapcomponent.risk_point.bean

/**
 * Ends a patrol at the last position, with its time, distance and steps.
 */
class RiskPatrolOffRequest : RiskPatrolLocationRequest()
