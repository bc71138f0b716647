package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.precisecontrolcom.taskengine.adapter.StoreListChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;

/**
 * The stores that one chosen person is bound to.
 */
public class StorePersonSettingListActivity extends JHBaseFragmentActivity {

    public static void startActivity(Context context, SearchPerson person) {
        Intent intent = new Intent(context, StorePersonSettingListActivity.class);
        // Only the user id is passed. The person is found again in the shared person list.
        intent.putExtra("userId", person.getUserId());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userId");
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        StoreListChoiceAdapter adapter = new StoreListChoiceAdapter(this, false, false);
        list.setAdapter(adapter);
        setContentView(list);
        // With no match the title and list stay empty. If several people match, the last one wins.
        for (SearchPerson person : SendTaskDataUtils.getPersonList()) {
            if (person.getUserId() != null && person.getUserId().equals(userId)) {
                setTitle(person.getUserName());
                adapter.setData(person.getStoreList());
            }
        }
    }
}
