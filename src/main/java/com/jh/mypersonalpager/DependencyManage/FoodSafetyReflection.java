/*
 * Opens three food-safety screens from the personal page. gotoFoodSafety builds a section
 * descriptor from a JSON literal and opens it in a content activity, but only when the news
 * component supplies an INewsInterface. The other two methods need checkLogin to pass. They then
 * build a server URL from the Jc6ApiNew address and a bundled asset URL, and open the page through
 * the Cordova component when it is installed or through the web view otherwise.
 */
package com.jh.mypersonalpager.DependencyManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.amapcomponent.supermap.utils.BaseReflection;
import com.jh.app.util.SpUtil;
import com.jh.common.app.application.AddressConfig;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.menu.SideiItemDto;
import com.jh.newsinterface.constants.NewsConstants;
import com.jh.newsinterface.interfaces.INewsInterface;
import com.jh.util.GsonUtil;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.cordovaInterface.Interface.IStartCordovaActivity;
import com.pelmedor.cordovaInterface.constants.CordovaConstants;

public class FoodSafetyReflection extends BaseReflection {

	// 食品安全
	public void gotoFoodSafety(Context context) {
		// The JSON uses single quotes and is parsed by GsonUtil into a SideiItemDto.
		// ArticleListURL is the NBEAddressNew address with the share-index path appended, so
		// changing that address changes the list that opens.
		String json = "{'PartId':'386f668f-00ee-4e52-9e74-376eb4bb102b',"
				+ "'PartName':'在线学习'," + "'Order':11,"
				+ "'OrderStatus':0," + "'Icon':null,"
				+ "'Image':''," + "'WordColor':null," + "'BgColor':null,"
				+ "'PartStyle':0," + "'IsContributor':null,"
				+ "'LinkUrl':null,"
				+ "'ArticleListURL':'"
				+ AddressConfig.getInstance().getAddress("NBEAddressNew")
                        + "HMApp/MApp/ShareIndex?appId=YOUR_APP_ID&fId=386f668f-00ee-4e52-9e74-376eb4bb102b&fname=食品安全',"
                + "'AuthorityGroup':''}";
        SideiItemDto item = GsonUtil.parseMessage(json, SideiItemDto.class);
        // The news implementation is only checked for presence. If it is null, nothing opens and
        // no message is shown.
        if ((INewsInterface) ImplerControl.getInstance().getImpl(NewsConstants.NEWS_COMPONENT_NAME, "INewsInterface", null) != null) {
            Intent intent = new Intent();
            // Records in the startinitactivity preferences that the first parts have finished,
            // before the content activity is launched.
            new SpUtil("startinitactivity").putBoolean("finish_firstParts", true, true);
            // The activity is named by a string, so renaming or moving it breaks this launch only
            // at run time.
            intent.setClassName(context,
                    "com.jh.placerTemplate.activity.RectangleContentActivity");
            // Marks the item as a mandatory news-component part and passes it to the activity as
            // the fragment extra.
            item.setComponentName(NewsConstants.NEWS_COMPONENT_NAME);
            item.setMandatory(true);
            intent.putExtra("fragment", item);
            context.startActivity(intent);
        }

	}
    //餐厅等级设定
    public void  gotoRestaurantLevel(Context context){
        if (checkLogin(context)) {
                String jcurl = AddressConfig.getInstance().getAddress("Jc6ApiNew");
                String url=jcurl+"OAPlus/view/workFlow/form.html?fr=do&apptid=8a2c5ae05caa2c7c015d2ada311317b7&flowflag=0&newpage=1&newWebView=1&hideShare=1&appId=YOUR_APP_ID&appServer=jc6&jhCordova=1&needLogin=1&state=STATE#JHChat_redirect";
            // The local asset page gets the server base through a serviceUrl parameter appended
            // after the fragment, while url keeps the server-hosted copy of the same form.
            String jcurl1 = "file:///android_asset/www/OAPlus/view/workFlow/form.html?fr=do&apptid=8a2c5ae05caa2c7c015d2ada311317b7&flowflag=0&newpage=1&newWebView=1&hideShare=1&appId=YOUR_APP_ID&appServer=jc6&jhCordova=1&needLogin=1&state=STATE#JHChat_redirect"+"&serviceUrl="+ jcurl;
            // When the Cordova component exists but returns no IStartCordovaActivity, nothing
            // opens and the web view fallback is not tried.
            if (Components.hasComponent(CordovaConstants.CORDOVA_COMPONENT_NAME)) {
                IStartCordovaActivity startWkzActivity = (IStartCordovaActivity) ImplerControl.getInstance()
                        .getImpl(CordovaConstants.CORDOVA_COMPONENT_NAME,
                                "IStartCordovaActivity", null);
                if (startWkzActivity != null) {
                    // The context is cast to Activity, so callers must pass an Activity here.
                    startWkzActivity.startCordovaActivity((Activity) context,jcurl1,"餐厅等级设定",url);
                }
            }else{
                // Without Cordova only the server URL is used, with the screen name as the title.
                JHWebViewData uiData = new JHWebViewData(url,"餐厅等级设定");
                JHWebReflection.startJHWebview(context,uiData);
            }
        }
    }
    //食品安全知识库
    public void gotoFoodSafetyKnowledge(Context context) {
        if (checkLogin(context)) {
            String jcurl = AddressConfig.getInstance().getAddress("Jc6ApiNew");
            // Follows the same flow as the restaurant level screen, but points at the knowledge
            // page.
            String url=jcurl+"OAPlus/view/knowledge/myKnowledge.html?&newWebView=1&hideShare=1&hideShare=1&appId=YOUR_APP_ID&appServer=jc6&jhCordova=1&needLogin=1&state=STATE#JHChat_redirect";
            String jcurl1 = "file:///android_asset/www/OAPlus/view/knowledge/myKnowledge.html?&newWebView=1&hideShare=1&appId=YOUR_APP_ID&appServer=jc6&jhCordova=1&needLogin=1&state=STATE#JHChat_redirect"+"&serviceUrl="+ jcurl;
            if (Components.hasComponent(CordovaConstants.CORDOVA_COMPONENT_NAME)) {
                IStartCordovaActivity startWkzActivity = (IStartCordovaActivity) ImplerControl.getInstance()
                        .getImpl(CordovaConstants.CORDOVA_COMPONENT_NAME,
                                "IStartCordovaActivity", null);
                if (startWkzActivity != null) {
                    startWkzActivity.startCordovaActivity((Activity) context,jcurl1,"食品安全知识库",url);
                }
            }else{
                JHWebViewData uiData = new JHWebViewData(url,"食品安全知识库");
                JHWebReflection.startJHWebview(context,uiData);
            }
        }
    }

}
