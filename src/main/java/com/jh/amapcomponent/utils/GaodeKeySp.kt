/*
 * Keeps the AMap key used by the map, location and search SDKs in line with a server-side setting,
 * cached in private SharedPreferences. configGaodeKey(context) applies any cached key at once and
 * then asks the server. The response handler saves and applies the server key only when it differs
 * from the key already applied. The two-argument configGaodeKey is the one place the key reaches
 * the SDKs.
 */
package com.jh.amapcomponent.utils

import android.content.Context
import android.content.SharedPreferences
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.google.gson.JsonParser
import com.jh.amapcomponent.dto.GaodeRequest
import com.jh.common.app.application.AddressConfig
import com.jh.common.app.application.AppSystem
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack
import com.jh.publicintelligentsupersion.utils.HttpUtil

object GaodeKeySp {

    fun configGaodeKey(context: Context) {
        val sharedPreferences = getGaodeSp(context)
        // The return inside this inline run block exits configGaodeKey, so a non-empty cached key
        // skips the request below. A missing or empty key falls through and requests with "" as
        // the key to compare against.
        sharedPreferences?.getString(gaodeKey, "")?.run {
            if (length > 0) {
                configGaodeKey(context, this)
                reqeustGaoDeKey(context, sharedPreferences, this)
                return
            }
        }
        reqeustGaoDeKey(context, sharedPreferences, "")
    }

    private fun reqeustGaoDeKey(context: Context, sp: SharedPreferences?, myKey: String) {
        val request = GaodeRequest().apply {
            appId = AppSystem.getInstance().appId
            functionCode = "GaoDeMap"
        }
        // The URL is the configured base address plus a fixed service path.
        HttpUtil.getHttpData(request,
            AddressConfig.getInstance().getAddress("Location_Immedlate_Config_Address") +
                    "Pelmedor.AMP.BAC.SV.AppDataServiceSV.svc/GetAppFunctionPeropty",
            object : ICallBack<String> {
                override fun success(obj: String) {
                    val jsonParser = JsonParser()
                    val `object` = jsonParser.parse(obj)
                    val array = `object`.asJsonArray
                    val jsonArrayLength = array.size()
                    // Expects a JSON array of objects with Key and Value. Every GaoDeMapKey entry
                    // is checked against myKey, so if several differ, the last one is the one left
                    // saved and applied.
                    for (i in 0 until jsonArrayLength) {
                        val entry = array.get(i)
                        val keyj = entry.asJsonObject.get("Key")
                        val valuej = entry.asJsonObject.get("Value")
                        if (keyj != null && "GaoDeMapKey" == keyj.asString) {
                            val newKey = valuej.asString
                            // An unchanged key skips both the write and re-applying the SDK
                            // settings.
                            if (myKey != newKey) {
                                sp?.edit()?.putString(gaodeKey, newKey)?.apply()
                                configGaodeKey(context, newKey)
                            }
                        }
                    }
                }

                // Nothing changes on failure, so a cached key applied earlier stays in effect.
                override fun fail(errMsg: String, isNoNetWork: Boolean) {

                }
            }, String::class.java)
    }

    /**
     * Sets one key on the map initializer, the location client and the search service settings, so
     * all three use the same key.
     */
    internal fun configGaodeKey(context: Context, gdKey: String) {
        MapsInitializer.setApiKey(gdKey)
        AMapLocationClient.setApiKey(gdKey)
        val serviceSettings = ServiceSettings.getInstance()
        serviceSettings.apiKey = gdKey
    }


    private fun getGaodeSp(context: Context): SharedPreferences {
        return context.getSharedPreferences("gaode_sp", Context.MODE_PRIVATE)
    }

    /**
     * The preference name inside the "gaode_sp" file.
     */
    private const val gaodeKey = "gaode"
}
