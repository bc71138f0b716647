/*
 * Shows a vertical list of notes for the signed-in user and lets the user submit them. A presenter
 * does the network work: initActView builds it with the adapter, initActData asks it to load
 * notes, and setData receives the reply. The save button hands that stored reply back to the
 * presenter.
 */
package com.jh.framework.selfnote.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.login.ILoginService;
import com.jh.framework.R;
import com.jh.framework.selfnote.ISelfNote;
import com.jh.framework.selfnote.adapter.SlefNoteAdapter;
import com.jh.framework.selfnote.model.SelectNoteRes;
import com.jh.framework.selfnote.persenter.SelfNotePersenter;
import com.jh.common.noteself.SelfNoteUtils;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;

public class SelfNoteActivity extends JHBaseTitleActivity implements ISelfNote.ISelfNoteView {
    private int type;
    private RecyclerView recyclerView;
    private TextView btnSave;
    private SlefNoteAdapter adapter;
    private SelectNoteRes noteRes;
    private SelfNotePersenter selfNotePersenter;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_self_note_layout,null);
    }

    /**
     * Launch helper. Type 1 is the only value the screen checks, and a missing extra reads as 0.
     */
    public static void startActivityThis(Context context, int type) {
        Intent intent = new Intent(context, SelfNoteActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void initActView() {
        type = getIntent().getIntExtra("type", 0);
        // Records the value 1 against the last logged-in user id each time this screen opens.
        SelfNoteUtils.saveSp(this,ILoginService.getIntance().getLastUserId(),1);
        selfNotePersenter = new SelfNotePersenter(this,this);
        getTitleView().setTitleText("添加标签");
        // The third argument is true for every type except 1.
        getTitleView().setRightText("跳过",Color.parseColor("#6E738C"),type != 1);
        recyclerView = findViewById(R.id.rcy_note);
        adapter = new SlefNoteAdapter(this,null,R.layout.item_rcy_note_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        btnSave = findViewById(R.id.btn_save);
        if (type == 1){
            btnSave.setText("保存");
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save request is sent, and the screen finishes right away without waiting for
                // the result; noteRes may still be null if the load has not returned.
                selfNotePersenter.saveHttpNote(noteRes);
                SelfNoteActivity.this.finish();
            }
        });
    }

    @Override
    protected void initActData() {
        // Relies on selfNotePersenter having been built in initActView, and the loaded notes
        // arrive later through setData.
        selfNotePersenter.getHttpNote();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Skip only closes the screen, with no save request sent.
        finish();
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void setData(SelectNoteRes res) {
        this.noteRes = res;
        // The response is kept even when it failed or holds no data, but the list is filled only
        // for a successful response with non-null data.
        if (res != null && res.isIsSuccess() && res.getData() != null) {
            adapter.setData(res.getData());
        }
    }
}
