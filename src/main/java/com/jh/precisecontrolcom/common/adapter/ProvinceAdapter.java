/*
 * Shows JHMenuItem entries as rows, each with an icon loaded to a 22 dp width and the item's name.
 * It uses the ViewHolder pattern: a row is inflated and shaped once, its holder is stored as the
 * tag, and recycled rows reuse that holder. On every bind, the row's click is handed to a
 * placer-template service from ImplerControl if one is registered.
 */
package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.menu.JHMenuItem;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.utils.ShapeViewUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
    private Context context;
    private List<JHMenuItem> provinceBeanList;
    private LayoutInflater layoutInflater;
    private MapControlAbstract mView;
    public ProvinceAdapter(Context mContext, List<JHMenuItem> provinceList){
        this.context = mContext;
        this.provinceBeanList = provinceList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The constructor's list is held by reference, not copied, and must be non-null when the
        // list view asks for the count.
        return provinceBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return provinceBeanList.get(position);
    }

    @Override
    public long getItemId( int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    class ViewHolder{
        TextView text;
        ImageView imageView;
        View parent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            // With a null root, the layout's own root layout params are not applied from a parent.
            // ShapeViewUtils runs only here, so recycled rows keep their shape without it being
            // set again.
            convertView = layoutInflater.inflate(R.layout.item_popup_action_popup_layout,null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.simple_image);
            holder.parent = convertView.findViewById(R.id.llayout_parent);
            ShapeViewUtils.setViewShape(context, holder.parent, 8,2);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        JHMenuItem item = provinceBeanList.get(position);
        JHImageLoader.with(context).asSquare().url(item.getIconum()).toAdaptWidth(TextUtil.dp2px(context,22))
                .placeHolder(R.drawable.icon_image_defalt).into(holder.imageView);
        TextUtil.setTextViewValue(holder.text, item.getName(), "");
        // The service is looked up again on each bind, and the row's listener is only replaced
        // when one is found.
        IrectangleTwoStagePlacerData ipServer = (IrectangleTwoStagePlacerData)
                ImplerControl.getInstance().getImpl("placerTemplate",
                        "IrectangleTwoStagePlacerData",null);
        if(ipServer!=null){
            ipServer.setClickListener(convertView, item);
        }
        return convertView;
    }
}
