/*
 * Runs a map-based patrol session for one mark, recording the walked track and reporting it
 * through the presenter. Continuous location fixes arrive in onLocationChanged. The first non-zero
 * fix asks the presenter to open a record. Once onRecordOnSuccess returns, it stores recordId, may
 * restore an unfinished session and starts a one-second timer. Every later fix is sent with
 * recordLocation and appended to latLngArrayList, and each successful reply redraws the track,
 * which recomputes distance and steps. isStart and isOnLoadComplete enforce this order, and ending
 * the patrol goes through a confirmation dialog, recordOff and finish().
 */
package com.jh.amapcomponent.risk_point

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.jh.amapcomponent.risk_point.bean.RiskPatrolLocationResponse
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOffResponse
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOnResponse
import com.jh.amapcomponent.risk_point.dialog.RiskPointContinueEnsureDialog
import com.jh.amapcomponent.risk_point.presenter.IRiskPatrolView
import com.jh.amapcomponent.risk_point.presenter.RiskPatrolPresenterImpl
import com.jh.amapcomponent.utils.AMapUtils2
import com.jh.amapcomponent.utils.GPSUtils
import com.jh.component.getImpl.ImplerControl
import com.jh.fragment.JHFragmentActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.jhtool.toast.JHToastUtils
import com.jh.util.DensityUtil
import com.jh.util.GsonUtil
import com.jh.util.NetUtils
import com.jh.webviewinterface.dto.JHWebViewData
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants
import com.pelmedor.commonlib.amapcomponent.R

import java.lang.ref.WeakReference
import java.util.ArrayList

class RiskPointPatrolActivity : JHFragmentActivity(), IRiskPatrolView, AMapLocationListener, View.OnClickListener {

    companion object {
        /**
         * Puts the three extras that onCreate reads; markLocations is stored under the key
         * "markLocation", which is the key onCreate looks up.
         */
        fun startUpActivity(context: Context, markId: String, upReportURl: String, markLocations: String) {
            val intent = Intent(context, RiskPointPatrolActivity::class.java)
            intent.putExtra("markId", markId)
            intent.putExtra("upReportURl", upReportURl)
            intent.putExtra("markLocation", markLocations)
            context.startActivity(intent)
        }

    }

    private lateinit var mapView: TextureMapView
    private var aMap: AMap? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private lateinit var jhTitleBar: JHTitleBar
    private var latLngs: List<com.jh.amapcomponent.dto.LatLng>? = null
    private lateinit var geoLatlngs: MutableList<LatLng>
    private lateinit var tvPatrolUseTime: TextView
    private lateinit var tvPatrolGoLong: TextView
    private lateinit var tvPatrolStepNumber: TextView
    private lateinit var tvPatrolFinish: TextView
    private lateinit var markId: String
    /**
     * Set true when recordOn is requested on the first usable fix, and reset to false by
     * onRecordOnFail so the next fix requests again.
     */
    private var isStart: Boolean = false
    /**
     * Becomes true only after onRecordOnSuccess has started the timer; until then later fixes are
     * neither sent nor added to the track.
     */
    private var isOnLoadComplete: Boolean = false
    private lateinit var presenter: RiskPatrolPresenterImpl
    /**
     * Coordinates of the last successful fix, sent with recordLocation and with recordOff when the
     * patrol ends.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Kilometres, parsed from the string drawStepLine displays, or restored from the server for an
     * unfinished record.
     */
    var distance = 0.0
    var stepNumber = 0
    /**
     * Always "HH:MM:SS"; the timer rebuilds it each tick, e.g. 3725 seconds gives "01:02:05".
     */
    var timeString = "00:00:00"
    private var elapsedTimeInSeconds: Long = 0
    private var infiniteTimer: CountDownTimer? = null
    /**
     * Empty until onRecordOnSuccess; recordLocation and recordOff pass whatever value it holds at
     * call time.
     */
    var recordId: String = ""

    /**
     * The walked track drawn by drawStepLine; the first fix and each later sent fix are appended,
     * and a restored record replaces its contents.
     */
    val latLngArrayList: MutableList<LatLng> = ArrayList()
    /**
     * The single track line on the map; drawStepLine removes it before adding a replacement so
     * only one line is shown.
     */
    var addPolyline: Polyline? = null
    private lateinit var riskPointContinueEnsureDialog: RiskPointContinueEnsureDialog

    private lateinit var markLocation: String
    private lateinit var rlClickReportIcon: RelativeLayout
    private var upReportURl: String? = ""

    private var connectivityManager: ConnectivityManager? = null

    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    /**
     * Created lazily on first need and reused, so repeated calls from onLocationChanged show the
     * same dialog rather than new ones.
     */
    private var locationAllwaysAllow: RiskPointContinueEnsureDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_risk_point_patrol)
        //设置窗口特征
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        markId = intent.getStringExtra("markId")
        markLocation = intent.getStringExtra("markLocation")
        upReportURl = intent.getStringExtra("upReportURl")
        // markLocation is a JSON list of dto LatLng points, copied into AMap LatLng objects in
        // geoLatlngs by the loop below.
        val huaLatLngs: List<com.jh.amapcomponent.dto.LatLng> =
            GsonUtil.parseList(markLocation, com.jh.amapcomponent.dto.LatLng::class.java) as List<com.jh.amapcomponent.dto.LatLng>
        geoLatlngs = ArrayList<LatLng>()
        for (latLng in huaLatLngs) {
            val lat = latLng.lat
            val lon = latLng.lon
            val latLng1 = LatLng(lat, lon)
            geoLatlngs.add(latLng1)
        }

        // The presenter gets only a WeakReference to this activity, and its results come back
        // through the IRiskPatrolView callbacks below.
        presenter = RiskPatrolPresenterImpl(markId, WeakReference(this))
        jhTitleBar = findViewById(R.id.jh_risk_point_patrol_title)
        mapView = findViewById(R.id.risk_point_patrol_mapview)
        // The map view must receive onCreate with the saved state before setUpMap reads
        // mapView.map; the later lifecycle overrides forward the rest.
        mapView.onCreate(savedInstanceState)
        tvPatrolUseTime = findViewById(R.id.tv_patrol_use_time)
        tvPatrolGoLong = findViewById(R.id.tv_patrol_go_long)
        tvPatrolStepNumber = findViewById(R.id.tv_patrol_step_number)
        tvPatrolFinish = findViewById(R.id.tv_patrol_finish)
        tvPatrolFinish.setOnClickListener(this)
        rlClickReportIcon = findViewById(R.id.rl_click_report_icon)
        // The report icon is shown only when a report URL was passed, since onClick opens that URL
        // in a web view.
        if (TextUtils.isEmpty(upReportURl)) {
            rlClickReportIcon.visibility = View.GONE
        } else {
            rlClickReportIcon.visibility = View.VISIBLE
        }
        titleInit()
        setUpMap()
        initLocation()
        // Must exist before guidOpenGPS, which uses it here and again on every location callback.
        riskPointContinueEnsureDialog = RiskPointContinueEnsureDialog(this, "定位服务未开启\n是否前往开启?")
        guidOpenGPS()
        setNetReceiver()
        guidOpenLocationAlwaysAllow()
        rlClickReportIcon.setOnClickListener(this)
    }

    /**
     * On API levels above P, checks whether background location is granted and, if not, offers a
     * dialog whose confirm button opens this app's settings page; it runs from onCreate and on
     * every fix, so it keeps prompting while the permission is missing.
     */
    private fun guidOpenLocationAlwaysAllow() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.ACCESS_BACKGROUND_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (null == locationAllwaysAllow) {
                    locationAllwaysAllow =
                        RiskPointContinueEnsureDialog(this, "为了保证巡查数据精准，\n定位权限请选择\"始终允许\"")
                    locationAllwaysAllow!!.setFinishPatrolInterface(object :
                        RiskPointContinueEnsureDialog.FinishPatrolInterface {
                        override fun clickEnsure() {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }

                        override fun clickCancel() {

                        }
                    })
                }
                // The isShowing check stops a visible dialog from being shown again; the delayed
                // task checks isFinishing a second time because the activity may close during the
                // one-second wait.
                if (!locationAllwaysAllow!!.isShowing && !isFinishing) {
                    jhTitleBar.postDelayed(object : Runnable {
                        override fun run() {
                            if (!isFinishing) {
                                locationAllwaysAllow?.show()
                            }
                        }
                    }, 1000L)
                }
            }
        }
    }

    /**
     * Registers for connectivity-change broadcasts so NetworkChangeReceiver can warn about lost
     * network; onDestroy unregisters it.
     */
    private fun setNetReceiver() {
        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkChangeReceiver = NetworkChangeReceiver()
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    /**
     * Shows the shared dialog only while GPS is off and the dialog is not already visible;
     * confirming opens the GPS settings. It runs on every fix, so the prompt returns until GPS is
     * enabled.
     */
    private fun guidOpenGPS() {
        if (!GPSUtils.isGPSEnabled(this) && !riskPointContinueEnsureDialog.isShowing) {
            riskPointContinueEnsureDialog.setFinishPatrolInterface(object :
                RiskPointContinueEnsureDialog.FinishPatrolInterface {
                override fun clickEnsure() {
                    GPSUtils.openGPSSettings(this@RiskPointPatrolActivity)

                }

                override fun clickCancel() {

                }
            })
            riskPointContinueEnsureDialog.show()
        }
    }


    private fun titleInit() {
        jhTitleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                quitActivityEnsure()
            }

            override fun onCenterClick() {

            }

            override fun onRightClick() {

            }

        })
        jhTitleBar.setTitleText("巡查中")
    }

    override fun onBackPressed() {
        quitActivityEnsure()
    }

    /**
     * A new dialog is built on each call; confirming shows loading and sends recordOff with the
     * current totals, and onRecordOffSuccess or onRecordOffFail hides the loading again.
     */
    private fun quitActivityEnsure() {
        val dialog = RiskPointContinueEnsureDialog(this, "结束巡查?")
        dialog.setFinishPatrolInterface(object : RiskPointContinueEnsureDialog.FinishPatrolInterface {
            override fun clickEnsure() {
                showLoading()
                presenter.recordOff(
                    markId,
                    recordId,
                    distance,
                    stepNumber,
                    timeString,
                    latitude,
                    longitude
                )


            }

            override fun clickCancel() {

            }
        })
        dialog.show()
    }

    private fun setUpMap() {
        // The null check makes the setup run once, even if setUpMap is called again.
        if (aMap == null) {
            aMap = mapView.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
            aMap!!.uiSettings.setAllGesturesEnabled(true); //设置地图是否可以手势滑动
            aMap!!.uiSettings.isTiltGesturesEnabled = false;//设置地图是否可以倾斜
            aMap!!.uiSettings.isRotateGesturesEnabled = false;//设置地图是否可以旋转
            aMap!!.uiSettings.isMyLocationButtonEnabled = true
            aMap!!.isMyLocationEnabled = true // 触发定位并显示定位层
            setupLocationStyle()
        }
    }

    /**
     * 自定义系统定位小蓝点
     */
    private fun setupLocationStyle() {
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle().apply {
            myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.risk_patrol_person))
            strokeColor(Color.TRANSPARENT) // 设置圆形的边框颜色
            strokeWidth(5f) // 设置圆形的边框粗细
            radiusFillColor(Color.TRANSPARENT) // 设置圆形的填充颜色
            myLocationType(6)
        }
        aMap!!.myLocationStyle = myLocationStyle
    }

    /**
     * Requests repeated (not one-shot) high-accuracy fixes every 10000 ms, preferring GPS and
     * rejecting mock locations; this activity is the listener, so each fix reaches
     * onLocationChanged.
     */
    private fun initLocation() {
        mLocationClient = AMapLocationClient(this)
        mLocationOption = AMapLocationClientOption()
        mLocationOption!!.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption!!.isNeedAddress = true
        mLocationOption!!.isOnceLocation = false
        mLocationOption!!.isWifiActiveScan = true
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption!!.isMockEnable = false
        mLocationOption!!.isGpsFirst = true
        mLocationOption!!.isOnceLocationLatest = true
        //设置定位间隔,单位毫秒
        mLocationOption!!.interval = 10000L
        mLocationOption!!.isOnceLocationLatest = true
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.setLocationListener(this)
        mLocationClient?.startLocation()

    }

    /**
     * Redraws the whole track from latLngArrayList, then derives the totals from the drawn line's
     * points, so distance and steps always match what is shown.
     */
    private fun drawStepLine() {
        addPolyline?.remove()
        addPolyline =
            aMap?.addPolyline(
                PolylineOptions().addAll(latLngArrayList).width(
                    DensityUtil.dip2px(
                        this@RiskPointPatrolActivity,
                        5.0f
                    ).toFloat()
                ).color(Color.parseColor("#FF1377E3"))
            )
        // This local distance is the raw line length from AMapUtils2 and shadows the field; the
        // field gets the kilometre value below.
        val distance = AMapUtils2.calculateLineDistance(addPolyline?.points)
        val converToKil = AMapUtils2.convertToKilometers(distance)
        tvPatrolGoLong.text = converToKil
        this.distance = converToKil.toDouble()
        stepNumber =
            AMapUtils2.calculateSteps(distance, 0.6)
        tvPatrolStepNumber.text = stepNumber.toString()


    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Location updates stop first so no fix arrives while the timer, map and receiver are
        // being torn down.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        infiniteTimer?.cancel()

        mapView.onDestroy()
        unregisterReceiver(networkChangeReceiver)
        super.onDestroy()

    }

    /**
     * Stores recordId for later calls; when the server reports an unfinished record, the saved
     * time, distance, steps and track replace local state before the timer starts.
     */
    override fun onRecordOnSuccess(result: RiskPatrolOnResponse) {
        hideLoading()

        recordId = result.content.recordId
        if (result.content.isIsHasUnfinished) {
            // useTime must have at least three colon-separated parts, e.g. "01:02:05" gives 1*3600
            // + 2*60 + 5 = 3725 seconds; with fewer parts times[2] throws.
            val times = result.content.useTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            elapsedTimeInSeconds =
                (times[0].toInt() * 3600 + times[1].toInt() * 60 + times[2].toInt()).toLong()
            distance = result.content.distance
            timeString = result.content.useTime
            stepNumber = result.content.stepNumber
            val patrolLocations =
                result.content.patrolLocations
            // Clearing discards the fix added when recordOn was sent, so the restored server track
            // replaces it.
            latLngArrayList.clear()
            for (bean in patrolLocations) {
                val latitude =
                    bean.latitude
                val longitude =
                    bean.longitude
                val latLng = LatLng(latitude, longitude)
                latLngArrayList.add(latLng)

            }
            drawStepLine()
        }
        // A Long.MAX_VALUE countdown with a 1000 ms interval acts as an open-ended stopwatch; each
        // tick adds one second to elapsedTimeInSeconds, which may start from a restored value.
        infiniteTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedTimeInSeconds++
                timeString = String.format(
                    "%02d:%02d:%02d",
                    elapsedTimeInSeconds / 3600,  // hours
                    (elapsedTimeInSeconds % 3600) / 60,  // minutes
                    elapsedTimeInSeconds % 60 // seconds
                )
                tvPatrolUseTime.text = timeString
            }
            override fun onFinish() {
            }
        }
        (infiniteTimer as CountDownTimer).start()
        // From here on, onLocationChanged sends each new fix through recordLocation instead of
        // ignoring it.
        isOnLoadComplete = true
    }

    /**
     * Clears the single stored fix and resets isStart so the next usable fix repeats recordOn;
     * isOnLoadComplete stays false.
     */
    override fun onRecordOnFail(errorMessage: String) {
        hideLoading()
        JHToastUtils.showLongToast(errorMessage)
        latLngArrayList.clear()
        isStart = false
    }

    /**
     * A failed reply only shows its message; code "2" shows the message and closes the activity;
     * any other success redraws the track, including the fix appended when the request was sent.
     */
    override fun onRecordLocationSuccess(result: RiskPatrolLocationResponse) {

        if (!result.isIsSuccess) {
            JHToastUtils.showLongToast(result.message)
        } else {
            if ("2" == result.code) {
                JHToastUtils.showLongToast(result.message)
                finish()
            } else {
                // The request carried distance and steps from the previous redraw, so the server's
                // totals trail the newest point by one fix.
                drawStepLine()
            }

        }
    }

    /**
     * The point sent in the failed request stays in latLngArrayList and is included the next time
     * the track is redrawn.
     */
    override fun onRecordLocationFail(errorMessage: String) {
    }

    override fun onRecordOffSuccess(result: RiskPatrolOffResponse) {
        hideLoading()
        // Only a successful end closes the activity; otherwise the message is shown and the patrol
        // continues.
        if (result.isSuccess) {
            JHToastUtils.showLongToast("结束巡查成功")
            finish()
        } else {
            JHToastUtils.showLongToast(result.message)
        }
    }

    override fun onRecordOffFail(errorMessage: String) {
        hideLoading()
        JHToastUtils.showLongToast(errorMessage)
    }


    override fun onLocationChanged(aMapLocation: AMapLocation) {
        // Locks on the activity so a callback's state updates do not interleave with another
        // callback's.
        synchronized(this) {
            // The network warning and both prompts run on every callback, whether or not the fix
            // itself is valid.
            if(!NetUtils.isNetworkConnected(applicationContext))
            {
                JHToastUtils.showLongToast("网络不可用")
            }
            guidOpenGPS()
            guidOpenLocationAlwaysAllow()
            val provider = aMapLocation.provider
            val locationType = aMapLocation.locationType
            Log.e("patrol---" + provider + "=======Type()" + locationType, "latitude" + aMapLocation.latitude + "===longitude" + aMapLocation.longitude)

            // Only errorCode 0 is treated as a valid fix; other codes show a short failure toast
            // and change no state.
            if (aMapLocation.errorCode == 0) {
                latitude = aMapLocation.latitude
                longitude = aMapLocation.longitude
                // A fix where both coordinates are exactly zero is skipped entirely.
                if (latitude != 0.0 || longitude != 0.0) {
                    // isStart flips on the first non-zero fix, so only one recordOn request is
                    // pending at a time; a failure resets it so the next fix requests again.
                    if (!isStart) {
                        val update =
                            CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 18f)
                        aMap!!.moveCamera(update)
                        showLoading()
                        isStart = true
                        presenter.recordOn(markId, latitude, longitude)

                        val latLng = LatLng(latitude, longitude)
                        latLngArrayList.add(latLng)
                    } else if (isOnLoadComplete) {
                        presenter
                            .recordLocation(
                                markId,
                                latitude,
                                longitude,
                                timeString,
                                recordId,
                                distance,
                                stepNumber
                            )
                        val latLng = LatLng(latitude, longitude)
                        latLngArrayList.add(latLng)
                    }


                }
            } else {
                Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_patrol_finish -> {
                quitActivityEnsure()
            }

            R.id.rl_click_report_icon -> {
                // Looks up the web view starter through ImplerControl by component name and
                // interface name, then opens upReportURl in it.
                val impl = ImplerControl.getInstance().getImpl(
                    JHWebviewConstants.COMPONENTNAME,
                    "IStartJHWebViewActivity",
                    null
                ) as IStartJHWebViewActivity?
                val jhWebViewData = JHWebViewData()
                jhWebViewData.url = upReportURl
                impl!!.startJHWebViewActivity(this, jhWebViewData, false)
            }
            else -> {}
        }
    }


    /**
     * Shows the warning only when both the system's active network info and NetUtils report no
     * connection.
     */
    private inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            val activeNetwork = connectivityManager?.activeNetworkInfo
            if ((activeNetwork == null || !activeNetwork.isConnected)&& !NetUtils.isNetworkConnected(applicationContext)) {
                JHToastUtils.showLongToast("网络不可用")
            }
        }
    }

}
