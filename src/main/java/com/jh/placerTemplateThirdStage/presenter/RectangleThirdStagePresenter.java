package com.jh.placerTemplateThirdStage.presenter;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplateTwoStage.impl.RectangleTwoStagePlacerDataImpl;
import com.jh.placerTemplateThirdStage.bean.ThirdMenuResults;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the entries of a page (layoutId): from the app's menus, the entries whose parent is that
 * page, or from the server.
 */
public class RectangleThirdStagePresenter {

    public interface IPatrolMenuListViewCallback {
        void getLayoutTwoSuccess(List<JHMenuItem> data);

        void getLayoutThirdsSuccess(ThirdMenuResults result);
    }

    private Context context;
    private IPatrolMenuListViewCallback callback;

    public RectangleThirdStagePresenter(Context context, IPatrolMenuListViewCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Answers at once, from the app's menus. A null or unknown layoutId gives an empty list.
     */
    public void getTwoLayoutData(String layoutId) {
        callback.getLayoutTwoSuccess(new RectangleTwoStagePlacerDataImpl().getTwoStagePlacerData(layoutId));
    }

    public void getTwoLayoutDataFromNetwork(Context context, String layoutId, String appId) {
        HashMap<String, String> req = new HashMap<String, String>();
        req.put("layoutId", layoutId);
        req.put("appId", appId);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAPPAddress() + "layout/menus",
                new ICallBack<ThirdMenuResults>() {
                    @Override
                    public void success(ThirdMenuResults result) {
                        callback.getLayoutThirdsSuccess(result);
                    }

                    @Override
                    public void fail(String errorMsg, boolean isNetError) {
                        // A failure still calls back, with an empty result. IsSuccess is then
                        // false and Data is null, so receivers must check both.
                        callback.getLayoutThirdsSuccess(new ThirdMenuResults());
                    }
                }, ThirdMenuResults.class);
    }
}
