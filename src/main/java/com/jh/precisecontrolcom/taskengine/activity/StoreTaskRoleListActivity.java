package com.jh.precisecontrolcom.taskengine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.taskengine.adapter.StoreRoleChoiceListAdapter;
import com.jh.precisecontrolcom.taskengine.listener.RoleItemAllChecdedListener;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleDiy;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The roles of the chosen store types that a task can be assigned to. The chosen roles go back to
 * the send-task screen as a list of StoreRoleRequest; an empty list means every role.
 */
public class StoreTaskRoleListActivity extends JHBaseFragmentActivity implements RoleItemAllChecdedListener {
    /**
     * The adapter is handed this list. A reply clears and refills it rather than replacing it.
     */
    private final List<StoreRoleDiy> roles = new ArrayList<>();
    private StoreRoleChoiceListAdapter adapter;

    public static String getStoreRoleListUrl() {
        return HttpUrls.getBaseAddress() + "api/TaskEngine/GetStoreRoleList";
    }

    public static void startActivity(Activity activity, ArrayList<String> storeSecTypeIds, int type) {
        Intent intent = new Intent(activity, StoreTaskRoleListActivity.class);
        intent.putStringArrayListExtra("storeSecTypeIds", storeSecTypeIds);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择角色");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreRoleChoiceListAdapter(this, this);
        list.setAdapter(adapter);
        Button confirm = new Button(this);
        confirm.setText("确定");
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing checked posts an empty list, which the send-task screen takes as every
                // role.
                List<StoreRoleRequest> chosen = new ArrayList<>();
                for (StoreRoleDiy role : roles) {
                    if (role.isChecked()) {
                        chosen.add(new StoreRoleRequest(role.getRoleId(), role.getRoleName(), role.getOperName()));
                    }
                }
                // Posted as a bare List, so receivers match on the List type.
                EventControler.getDefault().post(chosen);
                finish();
            }
        });
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", AppSystem.getInstance().getAppId());
        // Null when the caller passed no store types.
        req.put("StoreSecTypeIds", getIntent().getStringArrayListExtra("storeSecTypeIds"));
        // Falls back to 0 when no type was passed.
        req.put("Type", getIntent().getIntExtra("type", 0));
        HttpRequestUtils.postHttpData(req, getStoreRoleListUrl(), new ICallBack<StoreRoleDiy[]>() {
            @Override
            public void success(StoreRoleDiy[] result) {
                roles.clear();
                // A null reply leaves the list empty.
                if (result != null) {
                    roles.addAll(Arrays.asList(result));
                }
                adapter.setData(roles);
            }

            @Override
            public void fail(String error, boolean isNetError) {
                // After a failure the list stays empty, and confirming then posts an empty list,
                // which means every role.
                Toast.makeText(StoreTaskRoleListActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }, StoreRoleDiy[].class);
    }

    /**
     * Counts are not kept here. Confirm reads each role's checked flag directly.
     */
    @Override
    public void allItemChecded(int checkedCount, int allCount) {
    }

    @Override
    public void oneItemChecded() {
    }
}
