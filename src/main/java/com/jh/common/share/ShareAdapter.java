package com.jh.common.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmedor.commonlib.publicshare.R;

import java.util.List;

/** The share targets as a grid (the panel's older form): each one's icon and name. */
public class ShareAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held, not copied; change it, then call notifyDataSetChanged.
     */
    private final List<ShareInfo> shareInfos;

    public ShareAdapter(Context context, List<ShareInfo> shareInfos) {
        this.context = context;
        this.shareInfos = shareInfos;
    }

    @Override
    public int getCount() {
        return shareInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return shareInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated only when none is given.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_share_newui, parent, false);
        // Only the resource id is shown here; resDrawable is ignored.
        ShareInfo info = shareInfos.get(position);
        ((ImageView) view.findViewById(R.id.iv_share_icon)).setImageResource(info.getResId());
        ((TextView) view.findViewById(R.id.tv_share_name)).setText(info.getAppName());
        return view;
    }
}
