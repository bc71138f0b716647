/*
 * This screen reports an issue with one image (its URL arrives in the intent), a location, and
 * either a typed remark or a recorded voice remark, then sends a ReportReq through the view model.
 * Pressing and holding flBg starts MediaRecorder and a one-second Timer whose ticks reach
 * mHandler. Releasing, or reaching the 20-second cap, stops both and uploads the finished file
 * through CheckImageHandleUtils. The returned remote path becomes voiceRemark and the MediaPlayer
 * source. remarkType, textRemark, voiceRemark, timeStr, mAddress and mCurrentLocation are shared
 * state that the confirm button reads, and the view model's observers open the success screen and
 * finish.
 */
package com.jh.gHotlineReport.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.lifecycle.Observer

import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.geocoder.RegeocodeAddress
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment
import com.jh.app.util.BaseToastV
import com.jh.common.bean.ContextDTO
import com.jh.common.image.imageswitch.ImageShowActivity
import com.jh.current.ui.BaseKtActivity
import com.jh.gHotlineReport.data.ReportReq
import com.jh.gHotlineReport.model.GHReportModel
import com.jh.gHotlineReport.utils.CheckImageHandleUtils
import com.jh.gHotlineReport.utils.Utils
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.jhstyle.view.JHTitleBar
import com.jh.jhtool.toast.JHToastUtils
import com.jh.location.LocationService
import com.jh.locationcomponentinterface.dto.LocationInfo
import com.jh.locationcomponentinterface.listener.JHLocationListener
import com.jh.permission.JHPermission
import com.jh.permission.PermissionListener
import com.jh.permission.PermissionOptions
import com.jh.util.GUID
import com.video.monitor.R
import com.video.monitor.databinding.ActivityGovernmentHotlineReportBinding

import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * 政府热线上报
 */
class GovernmentHotlineReportActivity : BaseKtActivity<ActivityGovernmentHotlineReportBinding, GHReportModel>(),
    View.OnClickListener, JHLocationListener, PublicMapFragment.OnMapChangeFinish, PublicMapFragment.MapListner {

    companion object {
        /**
         * Opens the screen with the image URL under the key "bitmapUrl". initData reads that key
         * with !!, so the extra must always be supplied.
         */
        fun startActivity(context: Context,bitmapUrl:String) {
            context.startActivity(Intent(context, GovernmentHotlineReportActivity::class.java).apply {
                putExtra("bitmapUrl",bitmapUrl)
            })
        }
    }

    /**
     * Created in startRecord and set back to null after every stop or failed start, so a non-null
     * value means a recording was started and not yet stopped.
     */
    private var mMediaRecorder: MediaRecorder? =null//录音Mediarecorder
    /**
     * lateinit and assigned only in startTimer, so stopTimer must not run before the first
     * startTimer call.
     */
    private lateinit var mTimer: Timer
    /**
     * Assigned in startRecord and read by stopRecord, so it only holds a value after at least one
     * recording has begun.
     */
    private lateinit var mfile: File
    /** 添加备注类型，0：无 1：文字 2：语音*/
    private var remarkType = 0
    /**
     * Seconds counted for the current recording. It goes up by one per handler tick and stopTimer
     * resets it to 0.
     */
    private var time = 0
    /**
     * Built on first use and added to the layout only by the first ivLocation tap.
     */
    internal val fragmentMap by lazy { PublicMapFragment() }
    var checkImageHandle = CheckImageHandleUtils()
    /**
     * Stays at (0,0) until a location callback or a map move sets it, and confirm sends whatever
     * value it holds.
     */
    var mCurrentLocation = LatLng(0.0, 0.0)
    private var mAddress = ""
    private var textRemark = ""
    private var voiceRemark = ""
    private var bitmapUrl = ""
    /**
     * Recording length in seconds, kept as text. It is passed through toInt() into the request, so
     * it must always stay numeric; clearing the remark resets it to "0".
     */
    private var timeStr = "0"
    /**
     * Cap in milliseconds. The handler compares time with maxTime/1000, which is 20 seconds, the
     * same value startRecord(20) passes to the recorder.
     */
    private var maxTime = 20 * 1000

    /**
     * Created while the activity is constructed on the main thread, so messages posted from the
     * Timer thread run here, where binding may be touched. For example, on the 20th tick time
     * becomes 20, which is >= 20000/1000, so recording ends.
     */
    val mHandler: Handler =
        Handler(Handler.Callback { message: Message ->
            if (message.what == 1) {
                time++
                binding.tvVoiceLength.text = "正在录音${time}''"
                timeStr = time.toString()
                // At the cap it does the same as lifting the finger: if the overlay is still shown
                // it stops the wave and timer and closes the overlay, and stopRecord runs either
                // way.
                if(time >= maxTime/1000){
                    if(binding.llBg.visibility == View.VISIBLE){
                        binding.cwView.stop()
                        stopTimer(timeStr)
                        // performClick goes through the ivCloseVoice branch of onClick, which
                        // plays the hide animation.
                        binding.ivCloseVoice.performClick()
                    }
                    stopRecord()
                }
            }
            false
        })

    /**
     * One player is reused for every recording. Each successful upload stops and resets it before
     * setting the new source.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * 开始录音
     */
    private fun startRecord(duration: Int) { //duration为秒
        // MediaRecorder needs this order: source, output format, encoder, output file, prepare,
        // start. Any other order throws IllegalStateException, which the handler below catches.
        try {
            if (mMediaRecorder == null) {
                mMediaRecorder = MediaRecorder()
            }
            mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // The directory is created first so that createNewFile below has a parent to write
            // into.
            val file = File(Utils.getsaveDirectory())
            if (!file.exists()) {
                file.mkdirs()
            }
            // The GUID gives each recording its own file name in the save directory.
            mfile = File(Utils.getsaveDirectory() + GUID.getGUID() + ".mp3")
            if (!mfile.exists()) {
                mfile.createNewFile()
            }
            mMediaRecorder!!.setOutputFile(mfile.absolutePath)
            // duration is in seconds, so 20 becomes 20000 ms. The recorder then stops writing at
            // that length on its own, whatever the timer does.
            mMediaRecorder!!.setMaxDuration(duration * 1000)
            mMediaRecorder!!.prepare()
            mMediaRecorder!!.start()

        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
            releaseFailedRecorder()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            releaseFailedRecorder()
        }
    }

    private fun releaseFailedRecorder() {
        mMediaRecorder?.release()
        mMediaRecorder = null
    }

    /**
     * 录音上传
     */
    private fun uploadVoice(voiceFile: File) {
        // Returns without uploading when the file has no path.
        if (TextUtils.isEmpty(voiceFile.absolutePath))
            return
        // Audio is sent through the photo upload helper, whose callback returns the remote path.
        checkImageHandle.uploadPhoto(voiceFile.absolutePath, this, object : CheckImageHandleUtils.IOnUpLoadPhotoFinishedListener {
            @SuppressLint("SetTextI18n")
            override fun upLoadPhotoFinished(netPath: String?) {
                // A null path leaves the UI and voiceRemark unchanged and shows no message.
                if (netPath != null) {
                    // Swaps the text entry and voice button for the recorded-voice bubble with its
                    // length and delete icon.
                    binding.tvVoice.visibility = View.GONE
                    binding.etReportContent.visibility = View.GONE
                    binding.rlVoice.visibility = View.VISIBLE
                    binding.ivVoiceDelete.visibility = View.VISIBLE
                    binding.tvVoiceTime.text = timeStr + "''"
                    voiceRemark = netPath
                    // stop() and reset() put the player back to idle so setDataSource can accept
                    // the next recording. prepare() is the synchronous form and blocks until the
                    // remote source is ready.
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop()
                            mediaPlayer.reset()
                        }
                        mediaPlayer.setDataSource(netPath)
                        mediaPlayer.prepare()
                    } catch (ise: IllegalStateException) {
                        ise.printStackTrace()
                    } catch (ioe: IOException) {
                        ioe.printStackTrace()
                    }
                }
            }

            // voiceRemark stays empty here, so confirming with remarkType 2 is then rejected with
            // the prompt toast.
            override fun upLoadPhotoFailed() {
                BaseToastV.getInstance(this@GovernmentHotlineReportActivity).showToastShort("上传失败")
            }
        })
    }

    /**
     * 停止录音
     */
    private fun stopRecord() {
        // Null means nothing was started or the start failed, so there is nothing to stop or
        // upload.
        if (mMediaRecorder != null) {
            // The upload is handed the file only after stop() has finalized it.
            var stopped = true
            try {
                // MediaRecorder.stop() throws RuntimeException when no valid audio was captured,
                // for example when the press is released at once. In that case the file is not
                // uploaded.
                mMediaRecorder!!.stop()
            } catch (re: RuntimeException) {
                re.printStackTrace()
                stopped = false
            }
            // reset and release run whether or not stop succeeded, so the recorder's native
            // resources are always freed.
            mMediaRecorder!!.reset()
            mMediaRecorder!!.release()
            mMediaRecorder = null
            if (stopped) {
                uploadVoice(mfile)
            }
        }
    }

    /**
     * 停止计时器
     */
    private fun stopTimer(timeLength: String) {
        // Drops ticks that are already queued, so a late tick cannot count up after time is reset.
        mHandler.removeMessages(1)
        time = 0
        binding.tvVoiceLength.text = "长按录音"
        // Keeps the length just recorded, because time itself goes back to 0. Callers pass
        // timeStr, which the handler has been updating each tick.
        timeStr = timeLength
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startTimer creates a new
            // one for each press.
            mTimer.cancel()
        }
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        // The first tick fires at once with delay 0. Holding for about 3.5 s gives ticks at 0, 1,
        // 2 and 3 s, so time is 4.
        mTimer = Timer()
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread and only posts a message. All UI work happens in
                // mHandler.
                mHandler.sendEmptyMessage(1)
            }
        }, 0, 1000)
    }

    override fun initData() {
        bitmapUrl = intent.getStringExtra("bitmapUrl")!!
        // Registers this activity for location updates. onDestroy unregisters it.
        LocationService.getInstance().registerListener(this, 0, this)
        JHImageLoader.with(this).placeHolder(R.mipmap.icon_default).error(R.mipmap.icon_default)
            .url(bitmapUrl).rectRoundCorner(6).into(binding.ivReportImg)
        // A non-null result opens the success screen with the data and closes this one. The cast
        // requires the value to be an ArrayList.
        mViewModel.reportBean.observe(this, Observer { data->
            data?.let {
                ReportSuccessActivity.startActivity(this,it as ArrayList)
                finish()
            }
        })
        // A false value opens the success screen without data.
        mViewModel.hasReportReward.observe(this, Observer {
            if(!it){
                ReportSuccessActivity.startActivity(this)
                finish()
            }
        })
    }

    override fun initView() {
        JHImageLoader.with(this).url(R.mipmap.bg_location).rectRoundCorner(6)
            .into(binding.ivLocation)
        binding.titleBar.setTitleText("有奖12345")
        binding.titleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {

            }

            override fun onRightClick() {

            }

        })
        // Limits the address text to the screen width minus 90 dp.
        binding.textAddressContent.maxWidth = resources.displayMetrics.widthPixels - Utils.dp2px(this, 90f)
        // Returning true for every event keeps the view receiving the ACTION_UP that ends the
        // recording.
        binding.flBg.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.cwView.setRadius(Utils.dp2px(this@GovernmentHotlineReportActivity, 105f), Utils.dp2px(this@GovernmentHotlineReportActivity, 75f))
                        binding.cwView.start()
                        // 20 seconds, which matches maxTime.
                        startRecord(20)
                        startTimer()
                    }
                    MotionEvent.ACTION_UP -> {
                            // Only closes the overlay if it is still shown, because the cap
                            // handler may already have closed it.
                            if(binding.llBg.visibility == View.VISIBLE){
                                binding.cwView.stop()
                                stopTimer(timeStr)
                                binding.ivCloseVoice.performClick()
                            }
                            stopRecord()
                    }
                }
                return true
            }
        })
        binding.etReportContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text resets every remark field, including voice state. Non-empty text selects
            // type 1 and hides the voice button, so the two remark kinds are never chosen
            // together.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.tvVoice.visibility = View.VISIBLE
                    binding.etReportContent.visibility = View.VISIBLE
                    binding.rlVoice.visibility = View.GONE
                    timeStr = "0"
                    voiceRemark = ""
                    textRemark = ""
                    remarkType = 0
                } else {
                    binding.tvVoice.visibility = View.GONE
                    textRemark = "${binding.etReportContent.text}"
                    remarkType = 1
                }
            }

        })
        // All of these clicks are routed to onClick, which tells them apart by view identity.
        binding.tvVoice.setOnClickListener(this)
        binding.ivCloseVoice.setOnClickListener(this)
        binding.ivVoicePlay.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)
        binding.btnBackAct.setOnClickListener(this)
        binding.ivVoiceDelete.setOnClickListener(this)
        binding.tvDisposeReportProblemConfirm.setOnClickListener(this)
        binding.ivReportImg.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_government_hotline_report
    }

    override fun onClick(v: View) {
        if (v == binding.ivLocation) {
            fragmentMap.setMapListener(this)
            // The first tap adds the fragment and its location listener, and onInitFinish then
            // shows the map. Later taps only switch the visible containers.
            if (!fragmentMap.isAdded) {
                binding.rlContainer.visibility = View.GONE
                supportFragmentManager.beginTransaction().add(R.id.frame_map, fragmentMap).commit()
                fragmentMap.setMapSelfLocation()
                // Each location fix updates mCurrentLocation, re-centres the map after 200 ms and
                // shows the reverse-geocoded address. It does not change mAddress.
                fragmentMap.setMyLocationChangeListener { location ->
                    mCurrentLocation = LatLng(location.latitude, location.longitude)
                    // 显式所定位到的蓝点
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            fragmentMap.setMapChange(
                                LatLng(
                                    mCurrentLocation.latitude,
                                    mCurrentLocation.longitude
                                ), 1000f
                            )
                        }

                    }, 200)

                    fragmentMap.getAddressDesc(
                        LocationService.LatLng(
                            mCurrentLocation.latitude,
                            mCurrentLocation.longitude
                        ), this, object : PublicMapFragment.OnLocationCallback {
                            override fun onState(b: Boolean, address: RegeocodeAddress?) {
                                binding.textAddressContent.text = "${address?.formatAddress}"
                            }

                        }
                    )
                }
            } else {
                binding.rltMapParent.visibility = View.VISIBLE
                binding.rlContainer.visibility = View.GONE
            }
        } else if (v == binding.btnSure) {
            // Confirms the map choice by copying mAddress into the visible address line.
            binding.rltMapParent.visibility = View.GONE
            binding.rlContainer.visibility = View.VISIBLE
            binding.tvCurrentAddress.text = mAddress
        } else if (v == binding.btnBackAct) {
            binding.clContain.visibility = View.VISIBLE
            binding.rltMapParent.visibility = View.GONE
        } else if (v == binding.ivCloseVoice) {
            binding.llBg.visibility = View.GONE
            val push_yy_out_animation = AnimationUtils.loadAnimation(
                this, R.anim.pop_watermark_out)
            binding.llBg.startAnimation(push_yy_out_animation)
            binding.llBg.isClickable = false
        } else if (v == binding.tvVoice) {//开始录音
            // Set before the permission result arrives, so a denial still leaves voice mode
            // selected until the text is cleared or the voice is deleted.
            remarkType = 2
            JHPermission.getInstance(this).request(
                PermissionOptions.Builder().setPermissions(
                    "android.permission.RECORD_AUDIO"
                ).build(), object : PermissionListener {
                    override fun onGranted() {
                        binding.llBg.visibility = View.VISIBLE
                        val push_yy_in_animation: Animation =
                            AnimationUtils.loadAnimation(
                                this@GovernmentHotlineReportActivity, R.anim.pop_watermark_in
                            )
                        binding.llBg.startAnimation(push_yy_in_animation)
                        binding.llBg.isClickable = true
                    }

                    override fun onDenied(permissions: MutableList<String>) {
                        ;
                    }

                }
            )
        } else if (v == binding.ivVoicePlay) {//播放录音
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                // Toggles between pause and play and updates the icon. The completion listener
                // restores the play icon when playback ends.
                if(mediaPlayer.isPlaying){
                    mediaPlayer.pause()
                    binding.ivVoicePlay.setImageResource(R.mipmap.icon_report_voice_play)
                }else{
                    mediaPlayer.start()
                    binding.ivVoicePlay.setImageResource(R.mipmap.icon_voice_pause)
                }
                mediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener{
                    override fun onCompletion(p0: MediaPlayer?) {
                        binding.ivVoicePlay.setImageResource(R.mipmap.icon_report_voice_play)
                    }
                })
            } catch (e: IOException) {}
        }else if(v == binding.ivVoiceDelete) {
            // Same reset as clearing the text field: the entry views return and every remark field
            // goes back to its empty value.
            binding.tvVoice.visibility = View.VISIBLE
            binding.etReportContent.visibility = View.VISIBLE
            binding.rlVoice.visibility = View.GONE
            timeStr = "0"
            voiceRemark = ""
            textRemark = ""
            remarkType = 0
        }else if(v == binding.tvDisposeReportProblemConfirm){
            // Checks that the chosen remark type has content. Type 0, or an empty text or voice
            // value, stops with the prompt toast.
            var remark = ""
            when(remarkType){
                0 -> {
                    JHToastUtils.showShortToast("请输入详细说明上报问题")
                    return
                }
                1 -> {
                    if(textRemark.isNullOrEmpty()){
                        JHToastUtils.showShortToast("请输入详细说明上报问题")
                        return
                    }else{
                        remark = textRemark
                    }
                }
                2 -> {
                    if(voiceRemark.isNullOrEmpty()){
                        JHToastUtils.showShortToast("请输入详细说明上报问题")
                        return
                    }else{
                        remark = voiceRemark
                    }
                }
            }
            // bitmapUrl fills two fields, and the coordinates are passed as longitude first, then
            // latitude.
            val req = ReportReq(
                ContextDTO.getCurrentUserId(),
                ContextDTO.getNickName(),
                ContextDTO.getUserName(),
                1,
                bitmapUrl,
                bitmapUrl,
                mAddress,
                remarkType,
                remark,
                timeStr.toInt(),
                mCurrentLocation.longitude,
                mCurrentLocation.latitude)
            // The outcome arrives through the reportBean and hasReportReward observers set up in
            // initData.
            mViewModel.report(req)
        }else if(v == binding.ivReportImg){
            ImageShowActivity.startViewPic(this, arrayListOf(bitmapUrl),bitmapUrl,true, "report", "上报")
        }
    }

    /**
     * 拖动地图到中心点回调
     */
    override fun onMapChangeFinish(cameraPosition: CameraPosition) {
        // Shows a placeholder while the reverse geocode is pending.
        binding.textAddressContent.text = "定位中..."
        val currentCenter = cameraPosition.target
        fragmentMap.getAddressDesc(
            LocationService.LatLng(
                currentCenter.latitude,
                currentCenter.longitude
            ), this, object : PublicMapFragment.OnLocationCallback {
                override fun onState(b: Boolean, address: RegeocodeAddress?) {
                    binding.llayoutAddressParent.visibility = View.VISIBLE
                    binding.textAddressContent.text = "${address?.formatAddress}"
                    // The address and point become the map centre, not the device position.
                    mAddress = "${address?.formatAddress}"
                    mCurrentLocation = LatLng(currentCenter.latitude, currentCenter.longitude)
                }
            }
        )
    }

    /**
     * Called by the map fragment once it is ready. It shows the map, starts location and registers
     * this activity for camera-finish callbacks.
     */
    override fun onInitFinish() {
        binding.rltMapParent.visibility = View.VISIBLE
        fragmentMap.initLocation(0, false)
        fragmentMap.setOnCameraChangeFinish(this)
        fragmentMap.setInfoWindowListener()
    }

    /**
     * Each update overwrites mCurrentLocation and mAddress, so a later fix replaces a point chosen
     * on the map.
     */
    override fun onLocationChanged(location: LocationInfo?, cacheLocation: Boolean) {
        location?.let {
            mCurrentLocation = LatLng(location.latitude, location.longitude)
            binding.tvCurrentAddress.text = "${location.address}"
            mAddress = "${location.address}"
        }
    }

    override fun onError(errorCode: String?, errorContent: String?) {
        ;
    }

    override fun onComponentNotExisted() {
        ;
    }

    override fun showMessage(obj: Any) {
        JHToastUtils.showShortToast(obj.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in initData.
        LocationService.getInstance().unregisterListener(this)
    }
}
