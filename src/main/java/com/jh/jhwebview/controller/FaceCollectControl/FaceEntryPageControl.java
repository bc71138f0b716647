/*
 * Starts the face recognition component's face entry screen for a web page and reports the
 * captured face back as JavaScript. It looks up the component, takes faceStoreOrgId from the
 * nested business JSON, and launches only when the last accepted call was more than 1500 ms ago.
 * The callback posts a WebEvent calling showFaceEntryPage with a JSON argument built from the face
 * URL.
 */
package com.jh.jhwebview.controller.FaceCollectControl;

import android.app.Activity;

import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.facerecognit.dto.BusStrBean;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.util.GsonUtil;

/**
 * 人脸采集
 *
 */
public class FaceEntryPageControl implements IBusinessDeal {

	@Override
	public void onStart(Activity activity, String json, String broadcastName) {
		final FaceRecognInterface faceRecognInterface = (FaceRecognInterface) ImplerControl.getInstance().getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);

		// Without the component only a toast is shown and the page gets no callback.
		if(faceRecognInterface == null){
			BaseToast.getInstance(activity, "未集成人脸识别组件").show();
		} else {
			String storeOrgId = "";
			// Parse failures are ignored and storeOrgId stays empty, so the screen still starts.
			try {
				WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(json, WVBusinessDTO.class);
				if(wvBusinessDTO!=null && wvBusinessDTO.getBusinessJson()!= null){
					FaceEntryBean faceEntryBean = GsonUtil.parseMessage(wvBusinessDTO.getBusinessJson(), FaceEntryBean.class);
					if(faceEntryBean != null && faceEntryBean.getFaceStoreOrgId() !=null){
						storeOrgId = faceEntryBean.getFaceStoreOrgId();
					}
				}
			} catch (Exception e) {

			}
			// With the strict test, a call 1000 ms after the last accepted one is dropped, one
			// after 1600 ms starts the screen, and the first call passes since lastTimeClick
			// starts at 0.
			if (System.currentTimeMillis() - lastTimeClick > CLICKDELAYTIME) {
				lastTimeClick = System.currentTimeMillis();
				faceRecognInterface.startFacEenteringActivity(activity, storeOrgId, new IFaceStateCallback() {

					@Override
					public void onCallBack(ResFaceFind faceZuJian) {

						WebEvent event = new WebEvent();
						// The face URL is wrapped with the constant 1 in a BusStrBean and turned
						// into JSON text, which becomes the function argument.
						event.setJsToWeb("javascript:showFaceEntryPage("+ GsonUtil.formatString(new BusStrBean(1, faceZuJian.getFaceUrl())) +")");
						EventControler.getDefault().post(event);
					}
				});
			}

		}
	}

	/**
	 * Time of the last accepted call in ms, kept per instance.
	 */
	private long lastTimeClick ;
	private int CLICKDELAYTIME = 1500;

	@Override
	public void onBack() {

	}

	@Override
	public void onDestory() {

	}

}
