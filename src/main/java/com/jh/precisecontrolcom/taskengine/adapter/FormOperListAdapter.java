/*
 * Shows one row per store type, each with the type's name and an embedded vertical list of that
 * type's forms, drawn by a FormChoiceListAdapter. The outer rows hold no selection logic. Toggling
 * happens inside the nested adapter, which writes the check flags onto the shared form objects, so
 * selections stay in the data when rows are rebound.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;

import java.util.ArrayList;
import java.util.List;

public class FormOperListAdapter extends RecyclerView.Adapter<FormOperListAdapter.ViewHolder> {
    private List<ResFormList.ContentBean> mList = new ArrayList();
    private Context mContext;
    /**
     * Refers only to the child adapter created by the most recent bind.
     */
    private FormChoiceListAdapter choiceListAdapter;

    public FormOperListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List< ResFormList.ContentBean> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public FormOperListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_goverment_form_oper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FormOperListAdapter.ViewHolder holder, final int position) {
        ResFormList.ContentBean day = mList.get(position);
        holder.tvName.setText(day.getStoreTypeName());
        // A new layout manager and child adapter are made on every bind, so a recycled row always
        // shows the forms of its current position.
        holder.rcyForm.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        choiceListAdapter=new FormChoiceListAdapter(mContext);
        choiceListAdapter.setData(mList.get(position).getTaskAppForms());
        holder.rcyForm.setAdapter(choiceListAdapter);
    }

    @Override
    public int getItemCount() {
        // Gives the same result as mList.size(), since mList is created at construction and only
        // cleared or filled afterwards.
        if(mList!=null&&mList.size()>0){
            return mList.size();
        }else {
            return 0;
        }
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final RecyclerView rcyForm;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_form_oper_name);
            rcyForm = view.findViewById(R.id.rcy_oper_from);
            // The nested list is marked fixed-size and not focusable before any adapter is
            // attached.
            rcyForm.setHasFixedSize(true);
            rcyForm.setFocusable(false);
        }
    }
}
