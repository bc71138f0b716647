package com.jh.amapcomponent.attendance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.attendance.RegionItem;
import com.jh.amapcomponent.attendance.adapter.AttendanceMapSearchAdapter;
import com.jh.amapcomponent.attendance.callback.IAttendanceMapSearchViewCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;
import com.jh.amapcomponent.attendance.present.AttendanceMapSearchPresent;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the people whose footprints the attendance map shows: the day's people are listed, a name
 * typed in the search box narrows the list, and confirming returns the checked names
 * ("nameArray") to the map.
 */
public class AttendanceMapSearchActivity extends JHFragmentActivity implements IAttendanceMapSearchViewCallback,
        AttendanceMapSearchAdapter.CheckStateChangeListener, View.OnClickListener {
    /**
     * The map matches this code to recognise this screen's result.
     */
    public static final int REQUEST_CODE_ATTENDANCE_MAP = 1001;
    private static final String WORK_DATE = "workDate";

    /**
     * Every person of the day; the adapter holds only the filtered part. Confirming reads checks
     * from here, so checked people hidden by the filter are still returned.
     */
    private final List<RegionItem> all = new ArrayList<>();
    private AttendanceMapSearchAdapter adapter;
    private EditText search;
    private ImageView checkAll;
    private TextView noData;
    private boolean isAllCheck;

    public static void startActivityForResult(Activity activity, String workDate) {
        Intent intent = new Intent(activity, AttendanceMapSearchActivity.class);
        intent.putExtra(WORK_DATE, workDate);
        activity.startActivityForResult(intent, REQUEST_CODE_ATTENDANCE_MAP);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_map_search_activity);
        search = findViewById(R.id.attendance_map_tv_search);
        checkAll = findViewById(R.id.attendance_map_iv_check);
        noData = findViewById(R.id.attendance_map_tv_noData);
        RecyclerView list = findViewById(R.id.attendance_map_recycleView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the list fills when the footprint request answers.
        adapter = new AttendanceMapSearchAdapter(this, new ArrayList<RegionItem>(), R.layout.layout_attendance_map_search_item);
        adapter.setCheckStateChangeListener(this);
        list.setAdapter(adapter);
        findViewById(R.id.attendance_map_iv_search).setOnClickListener(this);
        findViewById(R.id.attendance_map_iv_search_clear).setOnClickListener(this);
        findViewById(R.id.attendance_map_ll_bottom_count).setOnClickListener(this);
        findViewById(R.id.attendance_map_tv_confirm).setOnClickListener(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit filters the whole list again; spaces around the typed name are
                // ignored.
                showMatching(s.toString().trim());
            }
        });
        // The org and app ids are read from shared preferences under these keys.
        new AttendanceMapSearchPresent(this, this).getFootMarksData(getIntent().getStringExtra(WORK_DATE),
                JHSharedPreferencesUtils.init(this).getString("PageOrgId"),
                JHSharedPreferencesUtils.init(this).getString("PageAppgId"));
    }

    private void showMatching(String name) {
        List<RegionItem> shown = new ArrayList<>();
        for (RegionItem item : all) {
            // An empty name matches everyone. Otherwise the name must contain the text,
            // case-sensitively, and people without a name are left out.
            if (TextUtils.isEmpty(name) || (item.getName() != null && item.getName().contains(name))) {
                shown.add(item);
            }
        }
        adapter.setData(shown);
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestAttendanceUserDataSuccess(FootMarksRes res) {
        all.clear();
        // addAll throws if getData() is null.
        all.addAll(res.getData());
        // Applies any text typed while the request was pending.
        showMatching(search.getText().toString().trim());
    }

    @Override
    public void requestAttendanceUserDataFail(String err, boolean netErr) {
        // A failed request keeps the list as it was and shows the no-data notice.
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckStateChangeListener(boolean isAllCheck) {
        // Kept so a tap on the bottom bar can pass the current state to the adapter.
        this.isAllCheck = isAllCheck;
        checkAll.setImageResource(isAllCheck ? R.drawable.attendance_map_check_check : R.drawable.attendance_map_check_normal);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.attendance_map_iv_search) {
            // Closes without setResult, so the caller gets RESULT_CANCELED.
            finish();
        } else if (view.getId() == R.id.attendance_map_iv_search_clear) {
            // The watcher then filters again and shows everyone.
            search.setText("");
        } else if (view.getId() == R.id.attendance_map_ll_bottom_count) {
            adapter.changeAllCheckState(isAllCheck);
        } else if (view.getId() == R.id.attendance_map_tv_confirm) {
            List<String> names = new ArrayList<>();
            for (RegionItem item : all) {
                if (item.isCheck()) {
                    // Names go back, not ids. Two checked people with one name give two equal
                    // entries.
                    names.add(item.getName());
                }
            }
            // When nothing is checked, an empty array is returned.
            setResult(RESULT_OK, new Intent().putExtra("nameArray", names.toArray(new String[0])));
            finish();
        }
    }
}
