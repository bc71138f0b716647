/*
 * Activity that receives callbacks from the WeChat Open SDK. On creation it looks for the WeChat
 * app key, first in an asset XML file and then from the share component, builds the API object and
 * hands it the launching intent; later intents arrive through onNewIntent. Each response is
 * wrapped in an event, posted on the event bus, and the activity closes. A show-message request
 * from WeChat first launches a start screen when this activity is alone in its task.
 */
package com.jh.gongchengnew.wxapi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.event.WXResposeEvent;
import com.jh.eventControler.EventControler;
import com.jh.gongchengnew.R;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Stays null when no key is found; then no intent reaches the SDK and neither onReq nor onResp
	 * is driven by it.
	 */
	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxentrylayout);
		String key = AppSystem.getInstance().readXMLFromAssets("thirdloginkey.xml", "wxKey");//读取apk内的微信key
		if(TextUtils.isEmpty(key)){
			IGetView back = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
			if(back != null){
				key =back.getWXShareKey();//从分享组件读取微信key
			}
		}
		if(!TextUtils.isEmpty(key)){
			// The third argument asks the SDK to check the WeChat app signature.
			api = WXAPIFactory.createWXAPI(this, key, true);
			api.handleIntent(getIntent(), this);
		}
	}
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent.
		setIntent(intent);
		if(api != null){
			api.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
        // 4: 微信发起的展示消息请求
        if(req.getType()==4){
        	ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        	List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(2);
            // At most one activity in the top task means only this screen is open, so the start
            // screen is launched before finishing.
            if (taskList == null || taskList.get(0).numActivities <= 1) {
            	 try {
                	String name = "com.jh.startpage.activity.InitAcitivity$";
                	Class<?> forName;
                	forName = Class.forName(name);
					Intent intent = new Intent(this, forName);
					this.startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					// A missing class only shows a short toast; the activity still finishes below.
					Toast.makeText(this, "暂不支持此功能", Toast.LENGTH_SHORT).show();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					Toast.makeText(this, "暂不支持此功能", Toast.LENGTH_SHORT).show();
				}
            }
        	// Runs for every type-4 request, whether or not a start screen was launched.
        	finish();
        }
	}

	@Override
	public void onResp(BaseResp resp) {
		WXResposeEvent event = new WXResposeEvent();
		event.setResp(resp);
		// Listeners learn of the response only through this posted event.
		EventControler.getDefault().post(event);
		finish();
	}
	
	public static void startActivity(Context context){
		Intent intent = new Intent(context, WXEntryActivity.class);
		context.startActivity(intent);
	}
    
}
