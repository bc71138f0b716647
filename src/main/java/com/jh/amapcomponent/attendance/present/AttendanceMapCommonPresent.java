/*
 * Presenter for the common attendance map: it builds its model during construction, hands
 * footprint and icon requests to it, and relays each model result to the view callback unchanged.
 * It also builds marker views for map clusters, choosing the label, the avatar and a small or
 * large layout from the item, the cluster size and the click state. The view callback is cast
 * during construction, so the caller must pass an IAttendanceMapCommonViewCallback or construction
 * fails with a ClassCastException.
 */
package com.jh.amapcomponent.attendance.present;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.amapcomponent.attendance.ClusterItem;
import com.jh.amapcomponent.attendance.bases.BasePresenter;
import com.jh.amapcomponent.attendance.bases.IBaseViewCallback;
import com.jh.amapcomponent.attendance.callback.IAttendanceMapCommonPresentCallback;
import com.jh.amapcomponent.attendance.callback.IAttendanceMapCommonViewCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;
import com.jh.amapcomponent.attendance.model.AttendanceMapCommonModel;
import com.jh.amapcomponent.attendance.view.ImageViewPlus;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

public class AttendanceMapCommonPresent extends BasePresenter implements IAttendanceMapCommonPresentCallback {
    private IAttendanceMapCommonViewCallback mCallback;
    private AttendanceMapCommonModel attendanceMapCommonModel;

    public AttendanceMapCommonPresent(Context context, IBaseViewCallback callback) {
        super(context, callback);
    }

    @Override
    public void getViewCallback() {
        mCallback = (IAttendanceMapCommonViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // Passing this makes the presenter the model's result callback, which is why it implements
        // the presenter callback interface.
        attendanceMapCommonModel = new AttendanceMapCommonModel(this);
    }

    @Override
    public void requestAttendanceUserDataSuccess(FootMarksRes res) {
        mCallback.requestAttendanceUserDataSuccess(res);
    }

    @Override
    public void requestAttendanceUserDataFail(String err, boolean netErr) {
        mCallback.requestAttendanceUserDataFail(err, netErr);
    }

    @Override
    public void showDownloadMapIcon() {
        mCallback.showDownloadMapIcon();
    }

    /**
     * 获取员工考勤足迹数据
     *
     * @param nameArray 员工姓名
     * @param date      时间
     */
    public void getFootMarksData(String[] nameArray, String date, String mStoreOrgId, String mStoreAppId) {
        attendanceMapCommonModel.getFootMarksData(nameArray, date, mStoreOrgId, mStoreAppId);
    }

    /**
     * 下载照片图标
     */
    public void downIcon(List<ClusterItem> items) {
        attendanceMapCommonModel.downIcon(items);
    }

    /**
     * 生成marker图标
     *
     * @param isClick     是否是点击
     * @param clusterItem 标记
     * @param size        聚合的人数
     */
    public View getMarkerIcon(boolean isClick, ClusterItem clusterItem, int size) {
        // A null item yields no view, so callers must handle null.
        if (clusterItem == null) {
            return null;
        }
        // A fresh view is inflated on every call, holding both the small and the large marker
        // layout.
        View view = View.inflate(mContext, R.layout.layout_cluster_marker_small, null);
        RelativeLayout rlSmall = (RelativeLayout) view.findViewById(R.id.rl_marker_small);
        RelativeLayout rlBig = (RelativeLayout) view.findViewById(R.id.rl_marker_big);
        ImageViewPlus imgSmall = (ImageViewPlus) view.findViewById(R.id.img_marker_head_small);
        ImageViewPlus imgBig = (ImageViewPlus) view.findViewById(R.id.img_marker_head_big);
        TextView textView = (TextView) view.findViewById(R.id.tv_marker_name);

        // Clusters show a head count, e.g. size 3 gives "3人"; a single person, or size 0, shows
        // the item's name.
        if (size > 1) {
            textView.setText(size + "人");
        } else {
            textView.setText(clusterItem.getMName());
        }

        // The header icon is read as a file path and decoded on every call; a missing or
        // undecodable file gives null and the default avatar.
        Bitmap bitmap = BitmapFactory.decodeFile(clusterItem.getMHeaderIcon());
        if (bitmap == null) {
            imgBig.setImageResource(R.drawable.attendance_map_head_default);
            imgSmall.setImageResource(R.drawable.attendance_map_head_default);
        } else {
            imgBig.setImageBitmap(bitmap);
            imgSmall.setImageBitmap(bitmap);
        }
        // Only one layout is visible: clicked markers use the large one, all others the small one.
        if (isClick) {
            rlBig.setVisibility(View.VISIBLE);
            rlSmall.setVisibility(View.GONE);
        } else {
            rlBig.setVisibility(View.GONE);
            rlSmall.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
