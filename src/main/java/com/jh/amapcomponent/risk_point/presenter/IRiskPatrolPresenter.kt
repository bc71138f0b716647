/*
 * recordOn takes no record id, while recordLocation and recordOff each take one along with
 * distance, step count, time string and coordinates.
 */
package com.jh.amapcomponent.risk_point.presenter

interface IRiskPatrolPresenter {
    fun recordOn(markId: String, latitude : Double, longitude : Double)
    fun recordLocation(markId: String, latitude : Double, longitude : Double , timeString : String, recordId : String, distance : Double, stepNumber : Int)
    fun recordOff(markId: String, recordId : String, distance : Double, stepNumber : Int, timeString: String, latitude: Double, longitude : Double)
}
