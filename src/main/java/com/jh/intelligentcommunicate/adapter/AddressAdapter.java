/*
 * Renders each address entry of a message as a row with the address text and a map image sized to
 * a 28:15 aspect ratio. Tapping a row requests location permissions and then opens a navigation
 * view. All row layout, image sizing and click handling happen in handleItem. setMapImgWidth may
 * be called beforehand to fix the image width; otherwise the width is derived on the first bind
 * and kept for later rows. Every row reports view type 0.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.collect.manager.DataCollectManager;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.locationcomponentinterface.constants.NameConstans;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.storescomponentinterface.interfaces.IShowMapView;

import java.util.List;

public class AddressAdapter extends MyBaseAdapter<MessageDTO.AddressInfo> {
    /**
     * Width in pixels applied to every map image; 0 means not yet set, and the first bind fills it
     * in.
     */
    private int mMapImgWidth;

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setMapImgWidth(int mapImgWidth) {
        mMapImgWidth = mapImgWidth;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.layout_address;
    }

    @Override
    public void handleItem(int pos, int type, final MessageDTO.AddressInfo data, ViewHolder holder, boolean isDeleted) {
        TextUtil.setTextViewValue(holder.get(R.id.tv_adress, TextView.class), data.getAddress(), "");
        // The layout's delete icon is always hidden in this list.
        holder.get(R.id.iv_link_del).setVisibility(View.GONE);
        ImageView imageView = holder.get(R.id.iv_location, ImageView.class);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Fallback width is the screen width minus 97dp. It is computed once and stored in the
        // field, so later rows reuse it.
        if (mMapImgWidth == 0) {
            mMapImgWidth = mContext.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(mContext, 97);
        }
        layoutParams.width = mMapImgWidth;
        // Height keeps a 28:15 ratio; for example, a 560px width gives 560*15/28 = 300px.
        layoutParams.height = layoutParams.width * 15 / 28;
        imageView.setLayoutParams(layoutParams);
        // The image is requested at the same width and height just set on the view's layout
        // params.
        JHImageLoader.with(mContext).url(data.getAddressUrl()).override(layoutParams.width, layoutParams.height).into(imageView);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation view opens only after the location permissions are granted; a
                // denial does nothing.
                JHPermission.getInstance(mContext)
                        .request(new PermissionOptions.Builder()
                                        .setPermissions("android.permission.ACCESS_COARSE_LOCATION",
                                                "android.permission.ACCESS_FINE_LOCATION",
                                                "android.permission.LOCATION")
                                        .build(),
                                new PermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        // Without the map component, the tap ends here, before any
                                        // data is collected.
                                        if (!Components.hasComponent(NameConstans.AMAP_COMPONENT_NAME)) {
                                            return;
                                        }
                                        DataCollectManager.collectData("0x0022", "0x0053", null);
                                        // The map view implementation is looked up at runtime and
                                        // may come back null, hence the check below.
                                        IShowMapView location = (IShowMapView) ImplerControl.getInstance().getImpl("StoreInfo", "IShowMapView", null);
                                        if (null != location) {
                                            // Passes the entry's longitude and then its latitude,
                                            // with empty strings for the two remaining arguments.
                                            location.showNaviView(mContext, data.getLongitude(), data.getLatitude(), "", "");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {

                                    }
                                });
            }
        });
    }

    @Override
    public int getItemViewType(int pos) {
        return 0;
    }
}
