/*
 * Carries one report submission as plain fields: reporter identity and contact, media paths,
 * location text with longitude and latitude, remark and voice length.
 */
package com.jh.gHotlineReport.data

data class ReportReq (var ReportUserId: String, var ReportUserName: String, var ReportUserContact:String, var ReportProblemPathType:Int
        ,var ReportProblemThumbPath:String,var ReportProblemPath:String,
                      var ReportLocation:String,var ReportReamrkType:Int,var ReportReamrk:String,var ReportVoiceLength:Int,var ReportLongitude:Double,var ReportLatitude:Double)
