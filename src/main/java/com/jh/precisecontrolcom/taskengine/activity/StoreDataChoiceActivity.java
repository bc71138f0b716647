package com.jh.precisecontrolcom.taskengine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.precisecontrolcom.taskengine.adapter.StoreDateChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDay;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDayModel;

import java.util.ArrayList;
import java.util.List;

/**
 * How often a task repeats: once ("1"), on chosen weekdays ("2") or on chosen days of the month
 * ("3"). The choice goes back to the send-task screen as a ChoiceDayModel event that holds the
 * chosen days only.
 */
public class StoreDataChoiceActivity extends JHBaseFragmentActivity {
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * The previous choice is handed over in this static field, not in the intent. It stays set
     * until the next startActivity.
     */
    private static ChoiceDayModel startModel;
    private final ChoiceDayModel model = new ChoiceDayModel();
    private StoreDateChoiceAdapter adapter;
    private RecyclerView days;

    public static void startActivity(Activity activity, ChoiceDayModel choiceDayModel) {
        startModel = choiceDayModel;
        activity.startActivity(new Intent(activity, StoreDataChoiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("执行频次");
        List<ChoiceDay> week = new ArrayList<>();
        for (int i = 0; i < WEEK.length; i++) {
            // Weekday values run "1" to "7", Monday (一) first and Sunday (日) last.
            week.add(new ChoiceDay(String.valueOf(i + 1), WEEK[i]));
        }
        List<ChoiceDay> month = new ArrayList<>();
        // Every month offers days 1 to 31.
        for (int i = 1; i <= 31; i++) {
            month.add(new ChoiceDay(String.valueOf(i), String.valueOf(i)));
        }
        // With no earlier choice the type is once ("1") and no day is marked.
        model.setChoiceType("1");
        model.setWeekList(week);
        model.setMonthList(month);
        // A null choice type counts as no earlier choice. Otherwise days are marked by matching
        // value.
        if (startModel != null && startModel.getChoiceType() != null) {
            model.setChoiceType(startModel.getChoiceType());
            check(week, startModel.getWeekList());
            check(month, startModel.getMonthList());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(this);
        group.setOrientation(RadioGroup.HORIZONTAL);
        String[] names = {"单次", "每周", "每月"};
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(this);
            // The button ids 1 to 3 equal the choice-type strings, so the checked id converts
            // straight to the type.
            button.setId(i + 1);
            button.setText(names[i]);
            group.addView(button);
        }
        days = new RecyclerView(this);
        // Seven columns put a whole week on one row.
        days.setLayoutManager(new GridLayoutManager(this, 7));
        adapter = new StoreDateChoiceAdapter(this, true);
        days.setAdapter(adapter);
        Button confirm = new Button(this);
        confirm.setText("确定");
        root.addView(group);
        root.addView(days, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                model.setChoiceType(String.valueOf(checkedId));
                showDays();
            }
        });
        // Checked after the listener is set, so showDays runs for the starting type. The type must
        // parse as an int.
        group.check(Integer.parseInt(model.getChoiceType()));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are sent whatever the type is, each holding only its marked days. A
                // once choice still carries any days marked earlier.
                ChoiceDayModel chosen = new ChoiceDayModel();
                chosen.setChoiceType(model.getChoiceType());
                chosen.setWeekList(chosen(model.getWeekList()));
                chosen.setMonthList(chosen(model.getMonthList()));
                EventControler.getDefault().post(chosen);
                finish();
            }
        });
    }

    /** Marks the days of all that the chosen ones (the form's last choice) name. */
    private static void check(List<ChoiceDay> all, List<ChoiceDay> chosen) {
        if (chosen == null) {
            return;
        }
        for (ChoiceDay day : all) {
            for (ChoiceDay choice : chosen) {
                if (day.getValue().equals(choice.getValue())) {
                    day.setCheckEd(true);
                }
            }
        }
    }

    /** The marked days: the task form sends every day it is handed. */
    private static List<ChoiceDay> chosen(List<ChoiceDay> days) {
        List<ChoiceDay> chosen = new ArrayList<>();
        for (ChoiceDay day : days) {
            if (day.isCheckEd()) {
                chosen.add(day);
            }
        }
        return chosen;
    }

    private void showDays() {
        String type = model.getChoiceType();
        days.setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);
        // Types other than "2" get the month list. For "1" the list is hidden anyway.
        adapter.setData("2".equals(type) ? model.getWeekList() : model.getMonthList());
    }
}
