package com.jh.framework.selfnote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jh.framework.R;
import com.jh.framework.selfnote.model.SelectNoteRes;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;

import java.util.List;

/** The tags, one a row: a tap chooses a tag or takes it back (blue when chosen). */
public class SlefNoteAdapter extends BaseRecycleAdapter<SelectNoteRes.NoteBean> {

    public SlefNoteAdapter(Context context, List<SelectNoteRes.NoteBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindData(final BaseRecycleHolder holder, final SelectNoteRes.NoteBean item, int position) {
        // Final so the click listener restyles this same row's text.
        final TextView name = holder.getView(R.id.tv_note_name, TextView.class);
        name.setText(item.getName());
        showState(name, item.isIsSelect());
        // A new listener on each bind, so a recycled row acts on the bean bound to it now.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the bean itself, so saveHttpNote reads the choice from the same list
                // without any callback.
                item.setIsSelect(!item.isIsSelect());
                showState(name, item.isIsSelect());
            }
        });
    }

    private void showState(TextView name, boolean select) {
        // Also sets the selected state, which state-list drawables in the layout can follow.
        name.setSelected(select);
        name.setBackgroundColor(select ? Color.parseColor("#1E88E5") : Color.parseColor("#EEEEEE"));
        name.setTextColor(select ? Color.WHITE : Color.parseColor("#333333"));
    }
}
