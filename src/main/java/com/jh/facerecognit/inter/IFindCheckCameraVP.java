/*
 * Pairs the presenter contract (upload a captured Bitmap, supply screen texts) with the view
 * contract that receives a ResFaceFind result.
 */
package com.jh.facerecognit.inter;

import android.graphics.Bitmap;

import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;

public class IFindCheckCameraVP {
	public interface IFindPersent{
		void upLoadImg(Bitmap bitmap);
		String getTitleName();
		String getTextHint();
		String getTextStateName(boolean isSuccess);

	}
	
	public interface IFindView{
		void setFindFaceState(ResFaceFind resFaceFind);
	}
}
