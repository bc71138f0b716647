/*
 * Implements the face-recognition component interface by turning each entry call into a CAMERA
 * permission request followed by an activity launch, plus two plain HTTP lookups. Each launch
 * method asks JHPermission for CAMERA and does its work only inside onGranted. There, most launch
 * methods store the caller's IFaceStateCallback in the CallBackGroup singleton, or an
 * INoFaceCallback in NoFaceCallBackGroup, and start the matching screen; CameraEnteringFacePersent
 * later reads the stored callback back to deliver a result. Every onDenied body is empty, so a
 * denial opens no screen and stores or calls no callback. httpCheckFace and httpFindFace skip the
 * permission step and forward the FaceRecognitiUtils result, or null on failure, straight to the
 * callback.
 */
package com.jh.facerecognit.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.INoFaceCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.facerecognit.activity.BrowseFaceActivity;
import com.jh.facerecognit.activity.EnteringCameraActivity;
import com.jh.facerecognit.activity.FaceCheckActivity;
import com.jh.facerecognit.activity.FaceCheckDialogActivity;
import com.jh.facerecognit.activity.FaceFindActivity;
import com.jh.facerecognit.dto.CallBackGroup;
import com.jh.facerecognit.dto.NoFaceCallBackGroup;
import com.jh.facerecognit.utils.FaceRecognitiUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;

import java.util.List;

/**
 * Holds no state of its own; every method captures its arguments as final locals so the anonymous
 * PermissionListener can still read them when onGranted runs.
 */
public class FaceRgcognitImpl implements FaceRecognInterface {
    /**
     * Opens FaceFindActivity with no org id after the camera permission is granted.
     */
    @Override
    public void startFaceRocognitionActivity(final Context context, final IFaceStateCallback iFaceStateCallback) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // The callback goes into the shared CallBackGroup slot before the launch,
                        // so it is already stored when the screen starts.
                        CallBackGroup.getInstance().setiFaceStateCallback(iFaceStateCallback);
                        FaceFindActivity.toStartActivity(context);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }

    /**
     * Same flow as the overload above, but forwards orgid to FaceFindActivity.
     */
    @Override
    public void startFaceRocognitionActivity(final Context context, final String orgid,final IFaceStateCallback iFaceStateCallback) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        CallBackGroup.getInstance().setiFaceStateCallback(iFaceStateCallback);
                        FaceFindActivity.toStartActivity(context,orgid);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }


    /**
     * Opens FaceCheckActivity with an empty string passed as orgid.
     */
    @Override
    public void startFaceCheckActivity(final Context context, final IFaceStateCallback iFaceStateCallback) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        CallBackGroup.getInstance().setiFaceStateCallback(iFaceStateCallback);
                        FaceCheckActivity.toStartActivity(context,"");
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });

    }

    /**
     * Identical to the two-argument check launcher except that the caller's orgid is forwarded.
     */
    @Override
    public void startFaceCheckActivity(final Context context, final String orgid, final IFaceStateCallback iFaceStateCallback){
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        CallBackGroup.getInstance().setiFaceStateCallback(iFaceStateCallback);
                        FaceCheckActivity.toStartActivity(context,orgid);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });

    }

    /**
     * Adds the phone number, which FaceCheckActivity receives ahead of orgid.
     */
    @Override
    public void startFaceCheckActivity(final Context context, final String phoneNum, final String orgid, final IFaceStateCallback iFaceStateCallback) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        CallBackGroup.getInstance().setiFaceStateCallback(iFaceStateCallback);
                        FaceCheckActivity.toStartActivity(context, phoneNum, orgid);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });

    }

    /**
     * Also forwards score to FaceCheckActivity unchanged; no range check is made on it here.
     */
    @Override
    public void startFaceCheckActivity(final Context context, final String phoneNum, final String orgid, final double score, final IFaceStateCallback iFaceStateCallback) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        CallBackGroup.getInstance().setiFaceStateCallback(iFaceStateCallback);
                        FaceCheckActivity.toStartActivity(context, phoneNum, orgid, score);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });

    }

    /**
     * Launches FaceCheckActivity with orgid and the flag true, the only launcher in this class
     * that passes that flag.
     */
    @Override
    public void startFaceCheckActivityWithNoNet(final Context context, final String orgid, final IFaceStateCallback iFaceStateCallback) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        CallBackGroup.getInstance().setiFaceStateCallback(iFaceStateCallback);
                        FaceCheckActivity.toStartActivity(context, orgid, true);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });

    }

    /**
     * Sends the check request directly, with no permission prompt. Success hands over the
     * ResFaceFind as is. Any failure calls the callback with null and drops the message and
     * connection flag, so the callback must accept null. iFaceStateCallback itself must not be
     * null, because both branches call it unconditionally.
     */
    @Override
    public void httpCheckFace(String url, String orgId, String phoneNum, final IFaceStateCallback iFaceStateCallback) {
        FaceRecognitiUtils.HttpCheckFace(url, orgId, phoneNum, new ICallBack<ResFaceFind>() {
            @Override
            public void success(ResFaceFind resFaceFind) {
                iFaceStateCallback.onCallBack(resFaceFind);
            }

            @Override
            public void fail(String strMsg, boolean bConnectSuccess) {
                iFaceStateCallback.onCallBack(null);
            }
        });
    }

    /**
     * Same contract as httpCheckFace, but calls HttpFindFace with only url and orgId: the result
     * goes through unchanged on success, and null is passed on failure.
     */
    @Override
    public void httpFindFace(String url, String orgId, final IFaceStateCallback iFaceStateCallback) {
        FaceRecognitiUtils.HttpFindFace(url, orgId, new ICallBack<ResFaceFind>() {
            @Override
            public void success(ResFaceFind resFaceFind) {
                iFaceStateCallback.onCallBack(resFaceFind);
            }

            @Override
            public void fail(String strMsg, boolean bConnectSuccess) {
                iFaceStateCallback.onCallBack(null);
            }
        });
    }

    /**
     * Opens EnteringCameraActivity with the fixed arguments 2 and 2014 alongside orgId; it takes
     * an Activity rather than a Context.
     */
    @Override
    public void startFacEenteringActivity(final Activity activity, final String orgId, final IFaceStateCallback iFaceStateCallback) {
        JHPermission.getInstance(activity).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        CallBackGroup.getInstance().setiFaceStateCallback(iFaceStateCallback);
                        EnteringCameraActivity.toStartActivity(activity, 2, orgId, 2014);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });

    }



    /**
     * Launches FaceCheckDialogActivity with orgId and the same fixed 2014 value that
     * startFacEenteringActivity uses. The callback goes into the same CallBackGroup slot,
     * replacing whatever an earlier launch stored there.
     */
    @Override
    public void alertFaceEnteringView(final Activity activity, final String orgId,final IFaceStateCallback callback) {
        JHPermission.getInstance(activity).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        CallBackGroup.getInstance().setiFaceStateCallback(callback);
                        FaceCheckDialogActivity.toStartActivity(activity, orgId,2014);

                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });

    }


    /**
     * Registers no callback. orgId is read from AppCommonParamUtils at grant time rather than
     * taken from the caller, and the launch is skipped when context is null.
     */
    @Override
    public void startFaceIdentityActivity(final Context context, final String imgUrl) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if(isContextNoNull(context)){
                            String orgId = AppCommonParamUtils.getOrgId();
                            BrowseFaceActivity.toStartActivity(context, imgUrl, orgId);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }


    /**
     * Opens FaceFindActivity with the fixed value 10 and the app-wide org id, without storing any
     * result callback.
     */
    @Override
    public void startNonFaceIdentityActivity(final Activity context) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if(isContextNoNull(context)){
                            String orgId = AppCommonParamUtils.getOrgId();
                            FaceFindActivity.toStartActivity(context,10,orgId);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }
    /**
     * Same launch as above, but it also stores iNoFaceCallback in NoFaceCallBackGroup. Here the
     * store comes after the launch call, the reverse of the order used by the CallBackGroup
     * methods.
     */
    @Override
    public void startNonFaceIdentityActivity(final Activity context,final INoFaceCallback iNoFaceCallback) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if(isContextNoNull(context)){
                            String orgId = AppCommonParamUtils.getOrgId();
                            FaceFindActivity.toStartActivity(context,10,orgId);
                            NoFaceCallBackGroup.getInstance().setiFaceStateCallback(iNoFaceCallback);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }

    /**
     * Adds userId and useraccount to the FaceFindActivity launch; they are forwarded as given,
     * even when empty.
     */
    @Override
    public void startNonFaceIdentityActivity(final Activity context, final String userId,final String useraccount,final INoFaceCallback iNoFaceCallback) {
        JHPermission.getInstance(context).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if(isContextNoNull(context)){
                            String orgId = AppCommonParamUtils.getOrgId();
                            FaceFindActivity.toStartActivity(context,10,orgId,userId,useraccount);
                            NoFaceCallBackGroup.getInstance().setiFaceStateCallback(iNoFaceCallback);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }


    /**
     * Used by the four methods that read the org id from AppCommonParamUtils, to skip the launch
     * when no context was supplied.
     */
    private boolean isContextNoNull(Context context){
        return context !=  null;
    }
}
