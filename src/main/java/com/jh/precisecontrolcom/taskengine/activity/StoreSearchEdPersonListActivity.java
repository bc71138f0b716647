package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.precisecontrolcom.taskengine.adapter.PersonListChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.model.SendTaskChanged;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;

/**
 * The people chosen to carry out the task: any of them can be taken out, and more added from the
 * person search.
 */
public class StoreSearchEdPersonListActivity extends JHBaseFragmentActivity {
    private PersonListChoiceAdapter adapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, StoreSearchEdPersonListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已选人员");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonListChoiceAdapter(this, true, true);
        list.setAdapter(adapter);
        Button add = new Button(this);
        add.setText("添加人员");
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(add);
        setContentView(root);
        adapter.setDelListener(new PersonListChoiceAdapter.SearchPersonDelLisener() {
            @Override
            public void storeDel(SearchPerson person, int position) {
                // Removes by equals on the person object, not by position.
                SendTaskDataUtils.getPersonList().remove(person);
                // Tells the send-task screen that its chosen people changed.
                EventControler.getDefault().post(new SendTaskChanged(3));
                // Rebuilt from the shared list, which is the only record of the choice.
                adapter.setData(SendTaskDataUtils.getPersonList());
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreSearchPersonListActivity.startActivity(StoreSearchEdPersonListActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so people added from the search show up here.
        adapter.setData(SendTaskDataUtils.getPersonList());
    }
}
