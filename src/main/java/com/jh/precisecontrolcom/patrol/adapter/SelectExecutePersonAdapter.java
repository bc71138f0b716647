/*
 * Lists people for choosing one executor, with a check icon on the person whose user id equals
 * personId. Tapping another person's check icon stores that person's id and name and redraws the
 * list; tapping the already checked one does nothing. The caller reads the choice through
 * getmUserId and getmName.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolinterface.event.ResSelectPerson;

import java.util.List;

public class SelectExecutePersonAdapter extends RecyclerView.Adapter<SelectExecutePersonAdapter.ViewHolder> {
    private Context mContext;
    private List<ResSelectPerson.ContentBean> mPersons;
    /**
     * Id of the currently checked person, compared with each person's user id on bind and tap, so
     * every person must have a non-null user id.
     */
    private String personId = "";
    private String userId;
    private String name = null;
    public SelectExecutePersonAdapter(Context mContext, List<ResSelectPerson.ContentBean> mPersons, String personId) {
        this.mContext = mContext;
        this.mPersons = mPersons;
        this.personId = personId;
    }

    /**
     * Returns null until a tap changes the selection, even when the constructor's personId already
     * checks someone.
     */
    public String getmUserId() {
        return userId;
    }

    public String getmName() {
        return name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_person, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Replaces the list without a refresh; the caller must notify the adapter afterwards.
     */
    public void setData(List<ResSelectPerson.ContentBean> mPersons) {
        this.mPersons = mPersons;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResSelectPerson.ContentBean person = mPersons.get(position);

        Glide.with(mContext).load(person.getHeadIcon()).circleCrop().into(holder.ivHead);

        if (person.getName() != null) {
            holder.tvNick.setText(person.getName());
        }

        // A null personId matches nobody, so no person is checked.
        if (person.getUserId().equals(personId)) {
            holder.ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_precise_selecter));
        } else {
            holder.ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable
                    .ic_precise_non_selecter));
        }

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!person.getUserId().equals(personId)) {
                    personId = person.getUserId();
                    name = person.getName();
                    userId = person.getUserId();
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPersons.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivHead;
        private TextView tvNick;
        private ImageView ivCheck;

        public ViewHolder(View v) {
            super(v);
            ivHead = v.findViewById(R.id.iv_person_img);
            tvNick = v.findViewById(R.id.tv_person_nick);
            ivCheck = v.findViewById(R.id.iv_check);
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
