/*
 * Turns a business callback into authentication actions. It parses the outer WVBusinessDTO, then
 * its inner JSON as an AliyunAuthenDTO, and acts on the business type. Type 0 posts a login event
 * and type 1 a register event on EventControler, while -1 shows a network-busy toast. A null
 * businessJson or any other type does nothing, and onDestory and onBack are empty.
 */
package com.jh.jhwebview.audio.authenVerification;

import android.app.Activity;
import android.widget.Toast;

import com.jh.common.regisiter.bean.AliyunAuthenDTO;
import com.jh.event.LoginAuthenVerificationEvent;
import com.jh.event.RegisterAuthenVerificationEvent;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.util.GsonUtil;

public class AuthenVerificationControl implements IBusinessDeal {

	@Override
	public void onStart(Activity context, String businessJson, String tagJson) {
		if(businessJson!=null){
			WVBusinessDTO businessDTO =GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
			String businessDataJson=businessDTO.getBusinessJson();
			int type=businessDTO.getBusinessType();
			// The inner DTO is parsed before the type check, so it is built even for the -1 case,
			// which does not use it.
			AliyunAuthenDTO aliyunAuthenDTO = GsonUtil.parseMessage(businessDataJson, AliyunAuthenDTO.class);
			if(type==0){
				//登录
				LoginAuthenVerificationEvent event = new LoginAuthenVerificationEvent();
				event.setAliyunAuthenDTO(aliyunAuthenDTO);
				EventControler.getDefault().post(event);
			}else if(1==type){
				//注册
				RegisterAuthenVerificationEvent event = new RegisterAuthenVerificationEvent();
				event.setAliyunAuthenDTO(aliyunAuthenDTO);
				EventControler.getDefault().post(event);
			}else if(-1==type){
				//网络繁忙
				TagDTO tagDTO = GsonUtil.parseMessage(tagJson, TagDTO.class);
				Toast.makeText(context, "网络繁忙，请稍后再试", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	public void onDestory() {
	}
	@Override
	public void onBack() {
		
	}
	
	/**
	 * Holds the single tag string that Gson reads from tagJson.
	 */
	class TagDTO {
		private String tag;
		public String getTag() {
			return tag;
		}
		public void setTag(String tag) {
			this.tag = tag;
		}
		
	}
}
