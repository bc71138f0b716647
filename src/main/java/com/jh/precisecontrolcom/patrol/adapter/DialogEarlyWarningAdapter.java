/*
 * List rows built from strings of the form "tag,value": the part before the first comma fills
 * tv_tag and the next part fills tv_value.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.commonlib.precisecontrolcom.R;

import java.util.List;

public class DialogEarlyWarningAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogEarlyWarningAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_value = helper.getView(R.id.tv_value);
        // Null or empty strings, and strings without a comma, skip both setText calls.
        if (!TextUtils.isEmpty(item)&&item.contains(",")){
            // Extra commas are ignored after the second part. For example, "a,b,c" shows tag "a"
            // and value "b".
            tv_tag.setText(item.split(",", -1)[0]);
            // A limit of -1 keeps trailing empty parts, so "a," gives two elements and an empty
            // value.
            tv_value.setText(item.split(",", -1)[1]);
        }
    }
}
