/*
 * Binds a list of JHMenuItem rows, each with a divider, a short name label and an icon, and sets
 * each row's click. handleItem branches on the item's icon string. An icon starting with "res"
 * shows a fixed local drawable, and its click posts a PlacerDialogEvent sized from the screen
 * metrics and placed from the parent view's on-screen location. Any other icon is loaded as a URL
 * after FieldRefactor rewrites it, and a non-empty one hands its click to a placer-template
 * service looked up through ImplerControl.
 */
package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.menu.FieldRefactor;
import com.jh.menu.JHMenuItem;
import com.jh.placertemplateinterface.event.PlacerDialogEvent;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;

import java.util.List;

public class ListActionAdapter extends MyBaseAdapter<JHMenuItem> {
    private MapGoverManagerImpl.ImapManagerView mView;
    /**
     * Anchor view whose screen position and width place the popup posted when a "res" row is
     * clicked.
     */
    private View parent;
    public ListActionAdapter(Context context,List<JHMenuItem> dataList,MapGoverManagerImpl.ImapManagerView listener,
                              View parent){
        super(context);
        this.mView = listener;
        this.parent = parent;
        this.mData = dataList;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_list_action_layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0, so getItemLayoutId is only ever asked for this one layout.
        return 0;
    }

    @Override
    public void handleItem(int viewType, int position, JHMenuItem item,
                           ViewHolder holder, boolean isExposure) {
        final JHMenuItem itemData = mData.get(position);
        // The last row hides its divider with INVISIBLE, which keeps its space. Other rows set it
        // VISIBLE again because a recycled holder may still hold the hidden state from a former
        // last row.
        if(position == mData.size() -1){
            holder.get(R.id.view_line).setVisibility(View.INVISIBLE);
        }else {
            holder.get(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // A null or empty name hides the label with GONE; otherwise the name goes through
        // TextUtil.substring with 4 before it is shown.
        if (!TextUtils.isEmpty(item.getName())){
            holder.get(R.id.text_icon, TextView.class).setVisibility(View.VISIBLE);
            TextUtil.setTextViewValue(holder.get(R.id.text_icon, TextView.class),
                    TextUtil.substring(item.getName(), 4), "");
        }else {
            holder.get(R.id.text_icon, TextView.class).setVisibility(View.GONE);
        }

        final String iconURL = item.getIconum();
        // With a "res" prefix the string is not loaded at all and the more-menu drawable is shown.
        // Every other value, null or empty included, is rewritten by FieldRefactor and loaded with
        // the default placeholder.
        if (!TextUtils.isEmpty(iconURL)&&iconURL.startsWith("res")) {
            JHImageLoader.with(mContext).asSquare().url(R.drawable.icon_action_more_menu).into(holder.get(R.id.img_item_icon, ImageView.class));
        } else {
            String iconUrlFinal = FieldRefactor.INSTANCE.refactorUrlPattern(item);
            JHImageLoader.with(mContext).asSquare().placeHolder(R.drawable.icon_gover_default).url(iconUrlFinal).into(holder.get(R.id.img_item_icon, ImageView.class));
        }
        //设置点击
        if (TextUtils.isEmpty(iconURL)) {
            holder.getView().setOnClickListener(null);
        }
        if(!TextUtils.isEmpty(iconURL)) {
            if (iconURL.startsWith("res")) {
                // The listener is only set when the icon is not empty. A recycled view for an
                // empty-icon item has its listener cleared above.
                holder.getView().setOnClickListener(new PbClickListener() {
                    @Override
                    public void onClickView(View v) {
                        float density = mContext.getResources().getDisplayMetrics().density;
                        PlacerDialogEvent event = new PlacerDialogEvent();
                        // The int product is divided before it becomes a float. With widthPixels
                        // 1080, 1080*231 = 249480, and dividing by 375 drops the remainder to give
                        // 665 px; at density 3, event.width is 221.
                        float widthDialog = mContext.getResources().getDisplayMetrics().widthPixels*231/375;
                        event.width = (int)(widthDialog/density);
                        // The int result is divided by the float density here. With heightPixels
                        // 2340, 2340*382/667 = 1340, and 1340/3 = 446.67, which truncates to 446.
                        event.height = (int)(mContext.getResources().getDisplayMetrics().heightPixels*382/667/density);
                        int []location = new int[2];
                        parent.getLocationOnScreen(location);
                        // The dialog's right edge sits 5 dp inside the parent's right edge. With
                        // the parent at x 0, 1080 px wide, widthDialog 665 and a 5 dp margin of 15
                        // px, leftx is 400 and event.x is 133, since both coordinates are divided
                        // by density.
                        float leftx = location[0]+parent.getWidth()-widthDialog-
                                TextUtil.dp2px(mContext,5);
                        event.x = (int)(leftx/density);
                        float topy = location[1]+TextUtil.dp2px(mContext,22);
                        event.y = (int)(topy/density);
                        // The event carries the item's menu data and id and goes out on the shared
                        // EventControler bus; no dialog is opened here.
                        event.menuDto = item.getMenuDto();
                        event.id = item.getId();
                        EventControler.getDefault().post(event);
                    }
                });
            }else{
                // Other icons get their click from whatever IrectangleTwoStagePlacerData is
                // registered under "placerTemplate". When none is found, no listener is set on
                // this pass.
                IrectangleTwoStagePlacerData ipServer = (IrectangleTwoStagePlacerData)
                        ImplerControl.getInstance().getImpl("placerTemplate",
                                "IrectangleTwoStagePlacerData",null);
                if(ipServer!=null){
                    ipServer.setClickListener(holder.getView(), item);
                }
            }
        }
    }
}
