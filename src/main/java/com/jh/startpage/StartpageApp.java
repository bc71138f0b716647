/*
 * Runs start-up steps when the app initialises, in a fixed order. First it parses startUp.xml.
 * Then it clears the square list's refresh state, parses the placer layout menu, and, once the
 * multidex code has loaded, preloads the charge page codes. Each of these later steps is skipped
 * when its implementation cannot be found.
 */
package com.jh.startpage;

import android.app.Application;

import com.jh.chargingplatforminterface.callback.IOpenChargePlatform;
import com.jh.component.AppInit;
import com.jh.component.getImpl.ImplerControl;
import com.jh.multidex.MultiDexApplication;
import com.jh.placertemplateinterface.Interface.IPlacerExternal;
import com.jh.ssquareinterfacecomponent.interfaces.ISquareAppInit;
import com.jh.startpage.analytical.StartUpConfigLoader;

public class StartpageApp implements AppInit {

	@Override
	public void initApp(Application app, String ver) {
		StartUpConfigLoader.newInstance().pase(app, "startUp.xml");

		// 清除首页数据的上拉加载状态
		ISquareAppInit i = (ISquareAppInit) ImplerControl.getInstance().getImpl("SquareComponent",
				"ISquareAppInit", null);
		if (i != null) {
			i.clearListFreshStatus(app);
		}

		IPlacerExternal placerExternal = null;
        try {
			// Reflection avoids a compile-time dependency on the class. A missing class, a failed
			// instantiation or a failed cast is caught and leaves placerExternal null.
			placerExternal = (IPlacerExternal)Class.forName("com.jh.placerTemplate.external.ExternalImpl.PlacerExternalImpl").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(placerExternal != null)
			placerExternal.parseLayoutMenu();

		//开启后台预加载打开欠费的额界面code
		if(MultiDexApplication.dexLoad){
			IOpenChargePlatform platform = (IOpenChargePlatform)ImplerControl
					.getInstance().getImpl("ChargePlatform",
							"IChargePlatform", null);
			if(platform!=null){
				platform.getChargePageCodeList();
			}
		}
	}
}
