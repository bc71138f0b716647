package com.jh.placerTemplateThirdStage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.menu.JHMenuItem;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;
import com.pelmedor.commonlib.placertemplate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a page's entries; a tap opens the entry as the menus do.
 */
public class RectangleThirdStage extends RecyclerView.Adapter<RectangleThirdStage.Holder> {
    private Context context;
    private List<JHMenuItem> items = new ArrayList<JHMenuItem>();

    public RectangleThirdStage(Context context) {
        this.context = context;
    }

    public void setData(List<JHMenuItem> items) {
        // Callers must pass a non-null list; it is kept, not copied, so later changes to it need
        // another setData.
        this.items = items;
        // Redraws every row; no item change animations.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached; the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.placer_template_third_stage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JHMenuItem item = items.get(position);
        holder.name.setText(item.getName());
        // Set on every bind, so a recycled row opens its current item, not the one it showed
        // before.
        MenuBinder.getInstance(context).setClickListener(holder.itemView, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;

        Holder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.third_stage_name);
        }
    }
}
