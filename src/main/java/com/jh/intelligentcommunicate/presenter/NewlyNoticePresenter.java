/*
 * Gathers the settings of a new notice in fields and submits them through NewlyNoticeModel; the
 * settings cover target type, people, roles, area, business types, text, reply and cycle options,
 * SMS, select-all and area filters. Some setters push their value straight into the model: link
 * info, address infos, entity list, attachments and cycle content. The other values are only
 * stored here and passed as arguments when submitNotice runs. submitNotice shows a loading
 * message, and on success or failure it empties the map_cut cache folder, hides the message and
 * reports the outcome. uploadPhoto forwards to the model and needs the context to be an Activity.
 */
package com.jh.intelligentcommunicate.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.dto.result.SubmitNewlyNoticeRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.interfaces.INewlyNotice;
import com.jh.intelligentcommunicate.model.NewlyNoticeModel;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.io.File;
import java.util.List;

public class NewlyNoticePresenter {
    private INewlyNotice mView;
    /**
     * Created in the constructor. setmModel only swaps the reference, so values pushed into the
     * earlier model by setters are not moved over.
     */
    private NewlyNoticeModel mModel;
    /**
     * Used for the submit call, for the cache folder path and as the Activity for photo upload.
     */
    private Context mContext;

    public NewlyNoticePresenter(Context context, INewlyNotice mView) {
        this.mContext = context;
        this.mView = mView;
        this.mModel = new NewlyNoticeModel();
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public INewlyNotice getmView() {
        return mView;
    }

    public void setmView(INewlyNotice mView) {
        this.mView = mView;
    }

    public NewlyNoticeModel getmModel() {
        return mModel;
    }

    public void setmModel(NewlyNoticeModel mModel) {
        this.mModel = mModel;
    }

    /**
     * 提交数据
     */
    //通知对象类型
    private int noticeType;
    /**
     * Like the other plain fields, this is stored here only and reaches the model as an argument
     * of submitNoticeData.
     */
    private List<ChoosePeopleListRes.DataBean> personType;

    public List<ChoosePeopleListRes.DataBean> getPersonType() {
        return personType;
    }

    public void setPersonType(List<ChoosePeopleListRes.DataBean> personType) {
        this.personType = personType;
    }

    //角色id
    private List<String> roleNames;

    public List<String> getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
    }

    //选择区域编码
    private String areaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    //选择业态编码
    private List<ChooseConditionRes.BookBlockList> list;

    public List<ChooseConditionRes.BookBlockList> getList() {
        return list;
    }

    public void setList(List<ChooseConditionRes.BookBlockList> list) {
        this.list = list;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Kept for callers through the getter; submitNotice does not send it.
     */
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
    private String orgId;
    /**
     * Kept for the UI only; submitNotice does not pass it to the model.
     */
    private int selectCount;// 当前选择的页签的位置

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    //链接后台所需参数
    private List<String> linkUrlInfo;

    public void setLinkUrlInfo(List<String> linkUrlInfo) {
        this.linkUrlInfo = linkUrlInfo;
        // Unlike most fields, this value reaches the model here rather than through submitNotice's
        // argument list.
        mModel.setLinkUrlInfo(linkUrlInfo);
    }

    //选择区域/城市/门店参数
    private List<SubmitNewlyNoticeReq.AddressInfo> addressInfos;

    //是否短信通知接口
    private String isSms;

    public String getIsSms() {
        return isSms;
    }

    public void setIsSms(String isSms) {
        this.isSms = isSms;
    }

    //是否全选
    private String isCheckAll;

    public String getIsCheckAll() {
        return isCheckAll;
    }

    public void setIsCheckAll(String isCheckAll) {
        this.isCheckAll = isCheckAll;
    }

    //是否合作
    private int isCooperate;

    public void setIsCooperate(int isCooperate) {
        this.isCooperate = isCooperate;
    }
    //是否按区域筛选

    private int isFilterArea;

    public void setIsFilterArea(int isFilterArea) {
        this.isFilterArea = isFilterArea;
    }

    //	商铺通知筛选条件
    private List<AreaInfoData> searchAreaList;

    public void setSearchAreaList(List<AreaInfoData> searchAreaList) {
        this.searchAreaList = searchAreaList;
    }

    public void setAddressInfos(List<SubmitNewlyNoticeReq.AddressInfo> addressInfos) {
        this.addressInfos = addressInfos;
        // Address infos reach the model here, not at submit time, so they must be set on the same
        // model that later submits.
        mModel.setAddressInfos(addressInfos);
    }

    public void setAttachList(List<AttachList> attachList) {
        // Attachments go straight to the model; nothing is stored on this presenter.
        mModel.setAttachList(attachList);
    }

    /**
     * 是否需回复
     */
    private String isAgain;

    public String getIsAgain() {
        return isAgain;
    }

    public void setIsAgain(String isAgain) {
        this.isAgain = isAgain;
    }

    /**
     * 任务设置 循环日期不空时、循环周期不空时、任务执行人不空时
     */
    private String cycleTime;
    private String cycleNum;
    private String isBack;
    private String appelName;

    public String getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(String cycleTime) {
        this.cycleTime = cycleTime;
    }

    public String getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(String cycleNum) {
        this.cycleNum = cycleNum;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getAppelName() {
        return appelName;
    }

    public void setAppelName(String appelName) {
        this.appelName = appelName;
    }

    /**
     * 填写对范围 商铺指定不空时
     */
    private List<SubmitNewlyNoticeReq.Entity> entity;

    private List<AttachList> attachList;

    //商铺指定名字
    private String storeName;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    public List<SubmitNewlyNoticeReq.Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<SubmitNewlyNoticeReq.Entity> entity) {
        this.entity = entity;
        // The entity list is both kept for getEntity and pushed to the model.
        mModel.setEntityList(entity);
    }

    public List<AttachList> getAttachList() {
        return attachList;
    }


    public void setCycleContent(List<String> cycleContent) {
        // Cycle content is forwarded to the model only.
        mModel.setCycleContent(cycleContent);
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void submitNotice() {
        // The loading message is shown before the call and hidden in both callbacks, provided
        // mView is still set then.
        mView.showLoadDataMes("发布通知中...");
        mModel.submitNoticeData(mContext, noticeType, personType, roleNames, areaCode, list, title, content, isAgain, cycleTime, cycleNum,
                isBack, appelName, orgId, isSms, isCheckAll, storeName, isCooperate, isFilterArea, searchAreaList, new ICallBack<SubmitNewlyNoticeRes>() {
                    @Override
                    public void success(SubmitNewlyNoticeRes data) {
                        // Temporary map screenshots are cleared whatever the outcome, even when no
                        // view is attached.
                        deleteFile(getImgsFile());
                        if (mView != null) {
                            mView.hidenLoadDataMes();
                            // A null response hides the loading message but reports nothing
                            // further to the view.
                            if (data != null) {
                                if (data.isIsSuccess()) {
                                    mView.submitResult(data);
                                } else {
                                    // A response with isIsSuccess false shows its message, with
                                    // false in the flag that fail otherwise takes from the network
                                    // layer.
                                    mView.showLoadDataFailView(data.getMessage(), false);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                        deleteFile(getImgsFile());
                        if (mView != null) {
                            mView.hidenLoadDataMes();
                            mView.showLoadDataFailView(s, b);
                        }
                    }
                });
    }

    public void uploadPhoto(IUpLoadDialogManager manager, List<String> photoList, String lowPhotoFloder,
                            SubmitNewlyNoticeReq.AddressInfo addressInfo,
                            final ICallBack<List<String>> callBack) {
        // The cast throws ClassCastException if the context given to the constructor or
        // setmContext is not an Activity.
        mModel.uploadPhoto((Activity) mContext, manager, photoList, lowPhotoFloder, addressInfo, callBack);
    }

    /**
     * 删除文件
     *
     * @return
     */
    public boolean deleteFile(String path) {
        File file = new File(path);
        // Only an existing regular file is deleted. A directory or a missing path returns false
        // and is left untouched; otherwise the result of File.delete is returned.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件夹内的文件
     *
     * @param file
     */
    private void deleteFile(File file) {
        // Removes only the regular files directly inside the folder; subfolders and their contents
        // stay, and a non-directory argument does nothing.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    deleteFile(files[i].getAbsolutePath());
                }
            }
        }
    }

    /**
     * 创建地图截图缓存文件夹
     *
     * @return file
     */
    private File getImgsFile() {
        /* 存放缓存路径 */
        String path;
        File file;

        // The external cache is used when external storage is mounted or not removable; otherwise
        // the internal cache is used. Both get a "map_cut" subfolder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            path = mContext.getExternalCacheDir().getPath() + "/map_cut";
        } else {
            path = mContext.getCacheDir().getPath() + "/map_cut";
        }
        file = new File(path);
        // Created when missing, since deleteFile(File) acts only on a path that is a directory.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
