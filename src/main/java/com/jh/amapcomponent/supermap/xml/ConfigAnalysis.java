/*
 * Fetches the map filter configuration from the server and flattens it into the shared
 * MapFilterXML singleton. parse builds a request with the app id and refCache 0, sends it to the
 * StoreDetail/GetMapFilterList path under the configured TVDeviceAddress base, and hands any
 * non-null response to a new ParserHandler. The handler walks two top-level groups, online status
 * first and then business type, and keeps only entries flagged as shown. From those entries it
 * collects per-code image and detail lookups plus code and search-code sets. It writes all of
 * these into MapFilterXML and then calls copyToTempCache, and it does nothing if the singleton
 * already holds first-level groups.
 */
package com.jh.amapcomponent.supermap.xml;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ConfigAnalysis {

	public void parse(Context context) {
		GetMapFilterReqDto req = new GetMapFilterReqDto();
		GetMapFilterReqDto.RequestDto dto = new GetMapFilterReqDto.RequestDto();
		dto.setAppId(AppSystem.getInstance().getAppId());
		dto.setRefCache(0);
		req.setRequestDto(dto);
		String mADDress = AddressConfig.getInstance()
				.getAddress("TVDeviceAddress");
		// The path is appended straight onto the configured base address, with no separator added
		// in between.
		String httpUrl = mADDress + "StoreDetail/GetMapFilterList";
		HttpUtil.getHttpData(req, httpUrl,
				new ICallBack<GetMapFilterResDto>() {

					@Override
					public void success(GetMapFilterResDto t) {
						// A null response is dropped, so MapFilterXML stays unfilled and a later
						// parse can still fill it.
						if (null != t) {
							new ParserHandler().parse(t);
						}
					}

					@Override
					public void fail(String error, boolean isNetworkError) {

					}
				}, GetMapFilterResDto.class);
	}

	/**
	 * Holds the working collections for one pass; parse recreates every collection, so nothing
	 * carries over between passes.
	 */
	private class ParserHandler {
		private HashSet<String> mOnlineStatus;
		private HashSet<String> mFirstFilters;
		private HashSet<String> mSecondFilters;
		private HashSet<String> mSecondTrans;
		private UpperCaseHashMap mCodeImgs;
		private UpperCaseHashMap mCodeDetails;
		private List<MapFilterFirstXML> mTempFirsts;
		private MapFilterXML mXML;
		/**
		 * The group most recently built by pareseObj; parse reads it right after each call to
		 * append it to mTempFirsts.
		 */
		private MapFilterFirstXML mTempFirst;
		private GetMapFilterResDto obj;

		public synchronized void parse(GetMapFilterResDto obj) {
			// Acts as a run-once guard: once the singleton holds first-level groups, later
			// responses are ignored, whichever handler instance receives them.
			if (MapFilterXML.getInstance().getFirsts() != null) {
				return;
			}
			this.obj = obj;
			mXML = MapFilterXML.getInstance();
			mOnlineStatus = new HashSet<String>();
			mFirstFilters = new HashSet<String>();
			mSecondFilters = new HashSet<String>();
			mSecondTrans = new HashSet<String>();
			mCodeImgs = new UpperCaseHashMap();
			mCodeDetails = new UpperCaseHashMap();
			mTempFirsts = new ArrayList<MapFilterFirstXML>();
			// The order is fixed here: the online status group is built and appended first, then
			// the business type group, so the list holds them in that order.
			pareseObj(obj.getOnLineStatus());
			mTempFirsts.add(mTempFirst);
			pareseObj(obj.getBusinessType());
			mTempFirsts.add(mTempFirst);
			mXML.setmOnlineStatus(mOnlineStatus);
			mXML.setmFirstFilters(mFirstFilters);
			mXML.setmSecondFilters(mSecondFilters);
			mXML.setmSecondTrans(mSecondTrans);
			mXML.setCodeDetails(mCodeDetails);
			mXML.setCodeImgs(mCodeImgs);
			mXML.setFirsts(mTempFirsts);
			// copyToTempCache is called last, after every setter, so it runs against the complete
			// new state.
			mXML.copyToTempCache();
		}

		/**
		 * Builds the MapFilterFirstXML for one top-level group in mTempFirst and, as a side
		 * effect, fills the handler's shared sets and maps. Second-level types and their sub-items
		 * are both filtered by their shown flag, and a null type or sub-item list gives an empty
		 * list.
		 */
		private void pareseObj(GetMapFilterResDto.TypeList.OnLineStatus firstObj) {
			mTempFirst = new MapFilterFirstXML();
			mTempFirst.setCode(firstObj.getCode());
			mTempFirst.setImageIcon(firstObj.getImageIcon());
			mTempFirst.setImageurl(firstObj.getImageUrl());
			mTempFirst.setName(firstObj.getName());
			mTempFirst.setmIsSelecte(firstObj.getSelected());
			List<MapFilterSecondXML> mTempSeconds = new ArrayList<MapFilterSecondXML>();

			// The list is attached before it is filled, so the group sees every second-level entry
			// added below.
			mTempFirst.setSeconds(mTempSeconds);

			List<GetMapFilterResDto.TypeList> typeList = firstObj.getTypeList();
			for (int i = 0; typeList != null && i < typeList.size(); i++) {
				GetMapFilterResDto.TypeList secondObj = typeList.get(i);

				if (secondObj.getIshow()) {
					MapFilterSecondXML mTempSecond = new MapFilterSecondXML();
					mTempSecond.setId(secondObj.getType());
					mTempSecond.setImageurl(secondObj.getSectionIcon());
					mTempSecond.setIsshow(secondObj.getIshow());
					mTempSecond.setName(secondObj.getSectionName());
					mTempSecond.setIsshowtitle(secondObj.getIshowSectionTitle());
					mTempSeconds.add(mTempSecond);
					
					List<MapFilterSecondNoteXML> notes = new ArrayList<MapFilterSecondNoteXML>();

					mTempSecond.setNotes(notes);

					List<GetMapFilterResDto.SubItems> subItems = secondObj.getSubItems();
					for (int j = 0; subItems != null && j < subItems.size(); j++) {
						GetMapFilterResDto.SubItems third = subItems.get(j);
						if (third.getIshow()) {
							MapFilterSecondNoteXML note = new MapFilterSecondNoteXML();
							note.setmGroupType(mTempFirst.getCode());
							note.setCode(third.getCode());
							note.setName(third.getName());
							note.setImageurl(third.getImageUrl());
							note.setIsshow(third.getIshow());
							note.setImageMapUrl(third.getImageMapUrl());
							note.setImageBigMapUrl(third.getImageBigIconMap());
							note.setDetail(third.getDetail());
							note.setDatatype("");
							note.setParenttype("");
							note.setmIsTitle(false);
							note.setTrans(third.getSearchCode());
							note.setImageIcon(third.getImageIcon());
							note.setImageIconMap(third.getImageIconMap());
							note.setmIsSelected(third.getSelected(),true);
							notes.add(note);
							
							String bigImgIcoIfSwitch = "";
							// The big map icon is kept only when the group's isSwitch is "1"
							// (compared ignoring case); otherwise the part after "@@" in each
							// image entry is empty.
							String isSwitch = firstObj.getIsSwitch();
							if (!TextUtils.isEmpty(isSwitch)
									&& isSwitch.equalsIgnoreCase("1")) {// 大圖標切換
								bigImgIcoIfSwitch = note.getImageBigMapUrl();
							}
							

							// A code may hold several comma-separated values, and each trimmed
							// part gets the same image entry. For example, code "a, b" with map
							// url "m", big url "g" and isSwitch "1" stores a → "m@@g" and b →
							// "m@@g"; with isSwitch "0" both map to "m@@".
							if (note.isIsshow()) {
								if (note.getCode().contains(",") ){
									String[] split = note.getCode().split(",");
									for (int k = 0; k < split.length; k++) {
										mCodeImgs.put(split[k].trim(), note.getImageMapUrl() + "@@" + bigImgIcoIfSwitch);
									}
								}else{
									mCodeImgs.put(note.getCode().trim(),
											note.getImageMapUrl() + "@@" + bigImgIcoIfSwitch);
								}

								// Details are stored only when non-empty, keyed by the same split
								// codes, so a code that has no detail here keeps any detail an
								// earlier note gave it.
								if (!TextUtils.isEmpty(note.getDetail())) {
									if (note.getCode().contains(",") ){
										String[] split = note.getCode().split(",");
										for (int k = 0; k < split.length; k++) {
											mCodeDetails.put(split[k].trim(), note.getDetail());
										}
									}else{
										mCodeDetails.put(note.getCode().trim(),
												note.getDetail());
									}
								}

								// For online status codes that contain commas, only the first two
								// comma parts are added.
								if (mTempFirst.getCode().equals("onlinestatus")) {
									if (note.getCode().contains(",") ){
										String[] split = note.getCode().split(",");
										mOnlineStatus.add(split[0].trim());
										mOnlineStatus.add(split[1].trim());										
									}else{
										mOnlineStatus.add(note.getCode().trim());
									}
								} else if (mTempFirst.getCode().equals(
										"businesstype")) {

									// For business types, the codes go into mSecondFilters and the
									// search code goes into mSecondTrans after being split on "|".
									// The pipe is escaped because split takes a regex; for
									// example, "x|y " adds "x" and "y".
									String trans = note.getCode();
									if (trans.contains(",")) {
										String[] split = trans.split(",");
										for (int k = 0; k < split.length; k++) {
											mSecondFilters.add(split[k].trim());
										}
									}else{
										mSecondFilters.add(note.getCode().trim());	
									}
								
									trans = note.getTrans();
									if (trans.contains("|")) {
										String[] arrays = trans.split("\\|");
										LogUtil.println("--trans--size--"+trans+"--"+arrays.length);
										for (int k = 0; k < arrays.length; k++) {
											LogUtil.println("--trans-01---"+arrays[k]);
											mSecondTrans.add(arrays[k].trim());
										}
									} else {
										LogUtil.println("--trans--"+note.getTrans());
										mSecondTrans.add(note.getTrans().trim());
									}
								}
							}
							
						}
					}
				}
			}
		}
	}
}
