/*
 * Shows business-type tabs, each with a count and a name, and highlights the one at checkPosition.
 * A tap stores the tapped position, rebinds every row so the highlight moves, and reports that
 * position with its businessType to the listener. Counts of 10000 or more are shortened to tens of
 * thousands with one decimal and a "w" suffix.
 */
package com.jh.precisecontrolcom.reformmanger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformCount;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReformTypeAdapter extends RecyclerView.Adapter<ReformTypeAdapter.ViewHolder> {
    private List<ResReformCount.ContentBean> list = new ArrayList<>();
    private Context context;
    private IOnItemClickListener mClickListener;
    /**
     * Index of the highlighted row. The constructor sets its starting value, and taps change it
     * afterwards; the adapter alone keeps this selection state.
     */
    private int checkPosition = 0;
    public interface IOnItemClickListener {
        /**
         * 列表点击
         */
        void onClick(int position, String businessType);
    }
    public void setOnItemClickListener(IOnItemClickListener iOnItemClickListener) {
        mClickListener = iOnItemClickListener;
    }

    /**
     * checkPosition can start on any row; a value outside the list simply leaves every row
     * unhighlighted.
     */
    public ReformTypeAdapter(Context context, List<ResReformCount.ContentBean> list, int checkPosition) {
        this.context = context;
        this.list = list;
        this.checkPosition = checkPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_reform_type_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row sets both its background and its text colours, so a reused holder never keeps
        // the previous row's highlight.
        if (position == checkPosition){
            holder.llType.setBackground(context.getResources().getDrawable(R.drawable.shape_reform_type_select_bg));
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvType.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.llType.setBackground(context.getResources().getDrawable(R.drawable.shape_reform_type_unselect_bg));
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.color_04A174));
            holder.tvType.setTextColor(context.getResources().getColor(R.color.self_inspect_5E637B));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkPosition is updated before notifyDataSetChanged so the rebind moves the
                // highlight to the tapped row, and the listener then receives that new position.
                checkPosition = position;
                notifyDataSetChanged();
                mClickListener.onClick(checkPosition,list.get(position).getBusinessType());
            }
        });
        // For example, 12345 becomes 1.2345, which formats as "1.2w"; 9999 stays "9999".
        if (list.get(position).getCount()>=10000){
            double temp = list.get(position).getCount()/10000.0;
            String tempStr = new DecimalFormat("0.0").format(temp)+"w";
            holder.tvNum.setText(tempStr);
        }else {
            holder.tvNum.setText(list.get(position).getCount()+"");
        }
        holder.tvType.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no tabs are shown.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //容器
        private final LinearLayout llType;
        //检查数量
        private final TextView tvNum;
        //检查类型
        private final TextView tvType;


        public ViewHolder(View v) {
            super(v);
            llType = v.findViewById(R.id.ll_type);
            tvNum = v.findViewById(R.id.tv_reform_num);
            tvType = v.findViewById(R.id.tv_reform_type);
        }
    }
}
