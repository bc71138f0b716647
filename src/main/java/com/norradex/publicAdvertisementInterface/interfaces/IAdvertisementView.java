/*
 * Declares a view that shows advertisements. It covers starting a load for a placement with a
 * listener, installing show and click handlers, filling data from one response or a list,
 * recording browse and click actions by position, and watching which ads are on screen. The string
 * constant holds the interface's own name.
 */
package com.norradex.publicAdvertisementInterface.interfaces;

import com.jh.interfaces.IAdListener;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;

import java.util.List;

    /**
     * 展示广告的view
     * */
public interface IAdvertisementView {
    String IAdvertisementView="IAdvertisementView";

    /**
     * 入口方法
     */
    void startLoadAdvertise(int advertiseLoc, IAdListener iAdListener);

    /**
     * The int parameter is named isBrowseToast.
     */
    void setAdvertiseShow(AdvertiseShow advertiseShow, int isBrowseToast);

    void setAdvertiseClick(AdvertiseClick advertiseClick);

    /**
     * 浏览广告
     */
    void browseAdvertise(int type);

    /**
     * 点击广告
     */
    void clickAdvertise(int position);
    /**
     * @param authorId
     */
    void setAuthorId(String authorId);
    void FillDataByFirstPage(AdvertiseResponseDTO AdvertiseResponse, String type);
    /**
     * Takes a whole list of responses, unlike FillDataByFirstPage, which takes one response plus a
     * type string.
     */
    void FillDataByContentPage(List<AdvertiseResponseDTO> AdvertiseResponse);
    void clickAdvertise(AdvertiseResponseDTO AdvertiseType, int position);
    /**
     *
     * flag :是否启   用、停用
     */
    void clickAdvertise(int position, boolean flag);
    /**
     *
     * flag :是否启   用、停用
     */
    void clickAdvertise2(int position, boolean flag);

    /**
         * 监听屏幕内广告
         */
    void listenAdsInscreen();

    void listenAdsInscreen(int position);
}
