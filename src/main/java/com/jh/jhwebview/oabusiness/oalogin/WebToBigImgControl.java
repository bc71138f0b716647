/*
 * Opens a full-screen image viewer for a list of image URLs sent by a web page, starting at a
 * chosen index. After the empty-request and network checks, the payload's businessJson is parsed
 * into BigImg and passed to ImageShowActivity.startViewPic. Parse errors are only printed.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.net.NetworkUtils;
import com.jh.util.GsonUtil;

import java.util.ArrayList;

public class WebToBigImgControl implements IBusinessDeal {
    private Context context;

    @Override
    public void onStart(Activity context, String strJson, String lastPageId) {
        this.context = context;
        if (TextUtils.isEmpty(strJson)) {
            return;
        }
        if (!NetworkUtils.isNetworkAvaliable(context)) {
            BaseToastV.getInstance(context).showToastShort("无网络连接,请检查网络!");
            return;
        }

        try {
            WVBusinessDTO wvBusinessDto = GsonUtil.parseMessage(strJson, WVBusinessDTO.class);
            String businessJson = wvBusinessDto.getBusinessJson();
            BigImg bigImg = GsonUtil.parseMessage(businessJson, BigImg.class);
            // The viewer opens only when the list exists and the index is below its size. For
            // three URLs, selectIndex 2 opens the third image and selectIndex 3 opens nothing.
            if (bigImg != null && bigImg.getListImgUrl() != null && bigImg.getListImgUrl().size() > bigImg.getSelectIndex()) {
                ImageShowActivity.startViewPic(context, bigImg.getListImgUrl(), bigImg.getSelectIndex());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onBack() {

    }

    class BigImg {
        /**
         * An int, so it stays 0, the first image, unless the payload sets it.
         */
        private int selectIndex;
        private ArrayList<String> listImgUrl;

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        public ArrayList<String> getListImgUrl() {
            return listImgUrl;
        }

        public void setListImgUrl(ArrayList<String> listImgUrl) {
            this.listImgUrl = listImgUrl;
        }
    }
}
