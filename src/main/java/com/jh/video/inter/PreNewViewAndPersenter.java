/*
 * Declares the contract between a preview screen and its presenter, with no state or logic of its
 * own. The presenter interface takes upload, save and event-lookup requests, and every one of its
 * methods returns void. Results can therefore come back only through the view interface: success
 * or failure of an upload, the outcome of a save, or a list of event items. The event item type in
 * setViewEvent is the same one that ResGetEventByAppClassId carries in its Data list.
 */
package com.jh.video.inter;

import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.LocalPicAndVideoParams;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.video.model.res.GetClassifiEventBean;

import java.util.List;

/**
 * Outer class used only as a namespace for the two nested interfaces.
 */
public class PreNewViewAndPersenter {

	public interface IPreView {

		/**
		 * 上传成功的回调
		 * 
		 * @param isVideo
		 *            true为视频；false为图片
		 */
		public void upLoadSuccess(boolean isVideo);

		/**
		 * Failure counterpart to upLoadSuccess. It carries only an error text, not the
		 * video-or-picture flag, so the view cannot tell from it which kind of upload failed.
		 */
		public void upLoadFail(String errorStr);

		/**
		 * 保存并返回的回调
		 * 
		 * @param isSuccess
		 * @param str
		 */
		public void saveCallbackState(boolean isSuccess, String str);
		
		/**
		 * 保存并返回的回调
		 * 
		 * @param isSuccess
		 * @param params
		 */
		public void saveLocalCallbackState(boolean isSuccess,
								LocalPicAndVideoParams params);

		/**
		 * 设置提交按钮和btn_right的状态
		 * 
		 * @param clickTure
		 *            是否可点击
		 */
		public void setViewState(boolean showBtnRight, boolean clickTure, String txt);
		
		/**
		 * Takes the nested GetClassifiEventBean.DataBean.EventListBean items directly, so the list
		 * from ResGetEventByAppClassId.getData can be passed here without conversion.
		 */
		public void setViewEvent(List<GetClassifiEventBean.DataBean.EventListBean> data);

	}

	public interface IPreViewPersenter {

		/**
		 * 上传视频
		 * @param bean 视频实体类
		 * @param showDialog 是否显示progressdialog
		 */
		public void upLoadVideo(PreviewModel.VideoModel bean, boolean showDialog);

		/**
		 * 上传图片
		 * 
		 * @param bean
		 *            图片实体类
		 */
		public void upLoadPicture(PreviewModel.PictureModel bean);
		
		/**
		 * 上传图片
		 * 
		 * @param bean
		 *            图片实体类
		 */
		public void upLoadLocalPicture(SingleImageModel bean);

		/**
		 * 保存到视频列表中
		 */
		public void saveUpdateData(boolean isSave, PreviewModel.VideoModel video,
				PreviewModel.PictureModel pictureModel, long maxTime ,FiveVideoStartParam fiveVideoStartParam);
		
		/**
		 * Returns void, so the events found for the id can reach the caller only through a view
		 * callback such as setViewEvent.
		 */
		public void getEventByAppClassId(final String appClassId);
	}

}
