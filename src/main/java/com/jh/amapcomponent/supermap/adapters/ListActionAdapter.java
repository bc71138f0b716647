/*
 * Renders menu items as rows with a short label and an icon, and wires each row's click according
 * to the item's iconum field. An iconum starting with "res" is read as a local drawable id, and
 * its click posts a PlacerDialogEvent asking for a popup anchored to the parent view given to the
 * constructor. Any other non-empty iconum hands the row to an IrectangleTwoStagePlacerData
 * implementation looked up at bind time. Rows with an empty iconum get no click handler.
 */
package com.jh.amapcomponent.supermap.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.menu.FieldRefactor;
import com.jh.menu.JHMenuItem;
import com.jh.placertemplateinterface.event.PlacerDialogEvent;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * 列表活动适配器
 */
public class ListActionAdapter extends MyBaseAdapter<JHMenuItem> {
    /**
     * Anchor view whose screen position places the popup; it has to be laid out before a row is
     * clicked, or its location and width are not meaningful.
     */
    private View parent;
    public ListActionAdapter(Context context, List<JHMenuItem> mData, View parent) {
        super(context);
        this.parent = parent;
        this.mData = mData;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_list_action_layout;
    }

    @Override
    public void handleItem(int viewType, final int position, final JHMenuItem basic, ViewHolder holder, boolean setImageDefault) {
        final JHMenuItem item = mData.get(position);
        // Only the divider under the last row is hidden.
        if (position == mData.size()-1) {
            holder.get(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            holder.get(R.id.view_line).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(basic.getName())) {
            holder.get(R.id.text_icon, TextView.class).setVisibility(View.VISIBLE);
            // The name is shortened with TextUtil.substring(name, 4) before display.
            TextUtil.setTextViewValue(holder.get(R.id.text_icon, TextView.class), TextUtil.substring(basic.getName(), 4), "");
        } else {
            holder.get(R.id.text_icon, TextView.class).setVisibility(View.GONE);
        }
        String iconumSrc = basic.getIconum();//获取iconum字段内容
        boolean isres = !TextUtils.isEmpty(iconumSrc) && iconumSrc.startsWith("res");
        if (isres) {
            if (basic.getIconum() != null){
                JHImageLoader.with(mContext).placeHolder(R.drawable.icon_gover_default).url(Integer.valueOf(basic.getIconum().replace("res:///", "")).intValue()).into(holder.get(R.id.img_item_icon, ImageView.class));
            }
        } else {
            String imageUrl = FieldRefactor.INSTANCE.refactorUrlPattern(basic);
            JHImageLoader.with(mContext).placeHolder(R.drawable.icon_gover_default).url(imageUrl).into(holder.get(R.id.img_item_icon, ImageView.class));
        }
        // Cleared first so a reused row does not keep a previous item's handler when the new item
        // sets none.
        holder.getView().setOnClickListener(null);
        if (!TextUtils.isEmpty(iconumSrc)) {//先根据iconum来判断是否需要设置悬浮atom或者内部打开其他二级页面
            if (iconumSrc.startsWith("res")) {//说明是内嵌的二级页面
                holder.getView().setOnClickListener(new PbClickListener() {
                    @Override
                    public void onClickView(View v) {
                        float density = mContext.getResources().getDisplayMetrics().density;
                        PlacerDialogEvent placerDialogEvent = new PlacerDialogEvent();
                        // Integer math runs before the float conversion. On a screen 1080 pixels
                        // wide, 1080*231/375 gives 665 pixels, which becomes 221 in the event at
                        // density 3.
                        float width = mContext.getResources().getDisplayMetrics().widthPixels*231  /375;
                        placerDialogEvent.width = (int) (width / density);
                        // Height is screen height * 382/667 in pixels, divided by density; for
                        // example, 1920 pixels gives 1099, which becomes 366 at density 3.
                        placerDialogEvent.height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 382/667 / density);
                        final int[] location = new int[2];
                        parent.getLocationOnScreen(location);
                        //这里xy取的是弹窗的左上角
                        placerDialogEvent.x = (int)((location[0] + parent.getWidth() - width- TextUtil.dp2px(mContext,5))/density);
                        placerDialogEvent.y = (int)((location[1] +  TextUtil.dp2px(mContext,22))/density);
                        placerDialogEvent.menuDto = basic.getMenuDto();
                        placerDialogEvent.id = basic.getId();
                        EventControler.getDefault().post(placerDialogEvent);
                    }
                });
            } else {
                // Looked up on every bind; when no implementation is returned, the row stays
                // without a click handler.
                IrectangleTwoStagePlacerData iAction = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate","IrectangleTwoStagePlacerData",null);
                if(null != iAction) {
                    iAction.setClickListener(holder.getView(),basic);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }
}
