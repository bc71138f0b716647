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
import com.jh.precisecontrolcom.taskengine.adapter.StoreListChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.model.SendTaskChanged;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.precisecontrolinterface.model.SearchStore;

/**
 * The stores chosen for the task: any of them can be taken out, and more added from the search.
 */
public class StoreSearchEdListActivity extends JHBaseFragmentActivity {
    private StoreListChoiceAdapter adapter;

    /**
     * Same as startActivity with editing on.
     */
    public static void StartStoreSearchActivity(Context context) {
        startActivity(context, true);
    }

    public static void startActivity(Context context, boolean isCanEdit) {
        Intent intent = new Intent(context, StoreSearchEdListActivity.class);
        intent.putExtra("isCanEdit", isCanEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已选主体");
        // Editing is on when the extra is missing.
        boolean isCanEdit = getIntent().getBooleanExtra("isCanEdit", true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreListChoiceAdapter(this, isCanEdit, true);
        list.setAdapter(adapter);
        Button add = new Button(this);
        add.setText("添加主体");
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(add);
        setContentView(root);
        adapter.setDelListener(new StoreListChoiceAdapter.SearchStoreDelLisener() {
            @Override
            public void storeDel(SearchStore store, int position) {
                // The chosen stores live in the shared map, keyed by store id, and the list is
                // rebuilt from that map after each removal.
                SendTaskDataUtils.getSearchMapList().remove(store.getId());
                // Tells the send-task screen that its chosen stores changed.
                EventControler.getDefault().post(new SendTaskChanged(1));
                adapter.setData(SendTaskDataUtils.getSearchStoreList());
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreSearchListNewActivity.startActivity(StoreSearchEdListActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so stores added from the search show up here.
        adapter.setData(SendTaskDataUtils.getSearchStoreList());
    }
}
