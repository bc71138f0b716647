/*
 * Feeds a ViewPager of bottom map cards. setData replaces the adapter's own list of
 * MapDataSourceBean items and triggers a refresh. instantiateItem builds one page per position and
 * hands its bean and the stored LatLng to the MapBottomComLayout inside that page. Each page view
 * is also its own key object, so lookup and removal compare the view itself. setPrimaryItem
 * records the page the pager shows, and callers read it back through getCurViewItem.
 */
package com.jh.amapcomponent.supermap.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.ui.layout.MapBottomComLayout;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

public class BottomStorePagerAdapter extends PagerAdapter {
    /**
     * Never reassigned; setData copies the caller's items into it, so adding or removing items in
     * the caller's list later does not change the pages.
     */
    private List<MapDataSourceBean> mDatas = new ArrayList<>();
    private CategoryMapData.ContentBean.MapInfoListBean mMapInfoListBean;
    /**
     * Location handed to each page's MapBottomComLayout when setViews fills it.
     */
    private LatLng mLatLng;
    private RegeocodeAddress mRegeocodeAddress;
    /**
     * Page most recently reported by setPrimaryItem; null until the pager first calls it.
     */
    private View mCurViewItem;
    private Context mContext;

    public BottomStorePagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces all pages at once; datas must not be null because addAll is called on it.
     */
    public void setData(List<MapDataSourceBean> datas,
                        CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean,
                        LatLng latLng, RegeocodeAddress regeocodeAddress,ViewPager viewPager) {
        mMapInfoListBean = mapInfoListBean;
        mLatLng = latLng;
        mRegeocodeAddress = regeocodeAddress;
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated for every page, with no reuse; destroyItem takes it out of the
        // container when the pager drops the page.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.map_com_viewpager_item_layout, null);
        ViewHolder holder = initViewHolder(convertView);
        final MapDataSourceBean bean = mDatas.get(position);
        // Only type 5 beans change the page background: layout state 200 or 220 gets the drawable,
        // and any other state gets the theme color. Other types keep the layout's own background.
        if(bean.getMapDataType()== 5){
            int layoutState=bean.getLayoutState();
            if(layoutState== 200||layoutState== 220){
                convertView.setBackgroundResource(R.drawable.icon_bg_amap_viewpager_bottom);
            }else{
                convertView.setBackgroundResource(R.color.theme_base_black);
            }
        }
        setViews(holder, bean, position);
        container.addView(convertView);
        // Returning the view itself as the key is what makes the identity check in
        // isViewFromObject match.
        return convertView;
    }

    private void setViews(ViewHolder holder, final MapDataSourceBean bean, int position) {
        // The card is filled only when the inflated layout holds that id. It gets no callback, so
        // its show or hide result is not reported back.
        if (holder.mapBottomComLayout != null) {
            holder.mapBottomComLayout.setFrameContent(bean, mLatLng, null);
        }

    }

    /**
     * 获取当前显示view
     *
     * @param container 容器
     * @param position  位置
     * @param object    对象
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            // The cast holds because instantiateItem returns the page view as its key.
            mCurViewItem = (View) object;
        }
    }

    public View getCurViewItem() {
        return mCurViewItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private ViewHolder initViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.mapBottomComLayout = view.findViewById(R.id.mapBottomComLayout);
        return holder;
    }

    public class ViewHolder {
        private MapBottomComLayout mapBottomComLayout;
    }
}
