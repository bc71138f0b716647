/*
 * Builds request parameters for saving a self inspection and its report. It fills the current
 * user, app and organization ids from app-wide context and copies fields from the model objects.
 * checkReportSaveParam is the validation step for the report: it returns an empty string when
 * everything is ready and a user-facing message otherwise. getReportSaveParam reads the same image
 * beans and upload paths that the check inspects, so the check belongs before the build. Small
 * helpers give the current year and month as strings.
 */
package com.pelmedor.self.net;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.patrolupload.view.PatrolPicView;
import com.pelmedor.self.model.CheckModel;
import com.pelmedor.self.model.PatrolCheck;
import com.pelmedor.self.model.PatrolCheckReport;
import com.pelmedor.self.model.ReportSign;
import com.pelmedor.self.net.parem.PatrolCheckSaveParam;
import com.pelmedor.self.net.parem.PatrolReportSaveParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ParamUtils {

    public static String getUserId() {
        return ContextDTO.getCurrentUserId();
    }

    public static String getAppId() {
        return AppSystem.getInstance().getAppId();
    }

    public static String getOrgId() {
        return AppCommonParamUtils.getOrgId();
    }

    /**
     * Calendar.getInstance uses the device's default time zone, so the year can differ from the
     * server's near midnight on New Year.
     */
    public static String getYear() {
        return "" + Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1: March is 2 internally and comes out as "3", with
     * no zero padding.
     */
    public static String getMonth() {
        return "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * Year and month are joined with a hyphen and the month is not padded, so March gives a month
     * part of "3" rather than "03".
     */
    public static String getNowMonth() {
        Calendar cal = Calendar.getInstance();
        return "" + cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1);
    }

    public static String getClientType() {
        return "1";
    }

    /**
     * Fills one SaveCheck record from the model plus the current app and user ids. It turns each
     * spot check into an option holding its id, image path and status converted to a string. The
     * model's water image becomes the only profile entry. getCheckedType() must return non-null,
     * since both its text and its id are read.
     */
    public static PatrolCheckSaveParam getCheckSelfSaveParam(CheckModel model, List<PatrolCheck> spotCheck
    ) {

        PatrolCheckSaveParam param = new PatrolCheckSaveParam();
        // SaveCheck is an inner class, so it can only be created through the param instance with
        // param.new. CheckOptions below works the same way.
        PatrolCheckSaveParam.SaveCheck record = param.new SaveCheck();
        record.setAppId(getAppId());
        record.setInspectDate(model.getInspectDateArg());
        record.setInspectSignature(model.getInspectSignature());
        record.setLatitude(model.getLatitude());
        record.setLocation(model.getLocation());
        record.setLongitude(model.getLongitude());
        record.setRemark(model.getRemark());
        record.setStoreId(model.getStoreId());
        record.setUserId(getUserId());
        record.setSelfInspectType(model.getCheckedType().getText());
        record.setSelfInspectTypeId(model.getCheckedType().getId());
        param.setRecord(record);

        List<PatrolCheckSaveParam.CheckOptions> recordList = new ArrayList<>();
        // An empty spotCheck list yields an empty options list; a null list throws at the
        // for-each.
        for (PatrolCheck image : spotCheck) {
            recordList.add(param.new CheckOptions(image.getId(), image.getImagePath(), "" + image.getStatus()));
        }
        param.setOptions(recordList);

        List<String> profiles = new ArrayList<>();
        profiles.add(model.getWaterImage());
        param.setProfiles(profiles);
        return param;
    }

    /**
     * Builds the report request with one record holding the store id, a literal "true" flag and
     * the water image. It adds one option per rectification entry (id, uploaded image path,
     * remark) and one signature per sign entry, keyed by role name. Every entry's image bean must
     * be non-null, which is what checkReportSaveParam enforces.
     */
    public static PatrolReportSaveParam getReportSaveParam(List<PatrolCheckReport> rectify, List<ReportSign> sign,
                                                           String storeId, String waterImage) {
        PatrolReportSaveParam param = new PatrolReportSaveParam();
        param.setRecord(param.new Record(getAppId(), storeId, "true", waterImage));
        List<PatrolReportSaveParam.Option> rectifyRecordList = new ArrayList<>();
        List<PatrolReportSaveParam.Signature> signRecordList = new ArrayList<>();
        for (PatrolCheckReport reportBean : rectify) {
            rectifyRecordList.add(param.new Option(reportBean.getId(), reportBean.getImageBean().getUploadPath(),
                    reportBean.getRemark()));
        }
        for (ReportSign reportBean : sign) {
            signRecordList.add(param.new Signature(reportBean.getRoleName(), reportBean.getImageBean().getUploadPath(),
                    reportBean.getRemark()));
        }
        param.setOptions(rectifyRecordList);
        param.setSignatures(signRecordList);
        List<String> profiles = new ArrayList<>();
        profiles.add(waterImage);
        param.setProfiles(profiles);
        return param;
    }

    /**
     * Walks the rectification entries first, then the signatures, and returns the message for the
     * first problem found. Each entry is checked in this order: missing image, upload not
     * finished, empty remark. Role names are spliced into the signature messages. For example, if
     * the first report entry is complete and the second has no remark, the remedy message comes
     * back and no signature is examined. An empty string means everything passed.
     */
    public static String checkReportSaveParam(List<PatrolCheckReport> reportList, List<ReportSign> signList) {
        for (PatrolCheckReport reportBean : reportList) {
            if (reportBean.getImageBean() == null) {
                return "请负责人签字";
            }
            // Any status other than uploaded, including an upload still in progress, blocks saving
            // with the same wait message.
            if (reportBean.getImageBean().getUploadStatus() != PatrolPicView.UploadStatus.uploaded) {
                return "尚有签字图片未上传完成，请稍后..";
            }
            if (TextUtils.isEmpty(reportBean.getRemark())) {
                return "请添加整改措施";
            }
        }
        for (ReportSign signBean : signList) {
            if (signBean.getImageBean() == null) {
                return "请" + signBean.getRoleName() + "签字";
            }
            if (signBean.getImageBean().getUploadStatus() != PatrolPicView.UploadStatus.uploaded) {
                return "尚有签字图片未上传完成，请稍后..";
            }
            if (TextUtils.isEmpty(signBean.getRemark())) {
                return "请填写" + signBean.getRoleName() + "意见";
            }
        }

        return "";
    }
}
