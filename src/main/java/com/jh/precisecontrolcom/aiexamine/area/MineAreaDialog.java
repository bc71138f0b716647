package com.jh.precisecontrolcom.aiexamine.area;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses an area by going down the levels from the person's own area (province ... grid, level
 * 5): the path chosen so far is shown on top, the areas under its last step below. Touching an
 * area above the lowest level goes down into it and asks the screen for its areas (getdata);
 * confirming hands the chosen area back (confirm).
 */
public class MineAreaDialog extends Dialog {
    /**
     * Grid level. Choosing an area of this level selects it without going down.
     */
    private static final int LOWEST_LEVEL = 5;
    private final ISelect<AreaInfo> select;
    /**
     * The path from the start area. back() never removes its first entry.
     */
    private final List<AreaInfo> titles = new ArrayList<>();
    private final List<AreaInfo> areaInfos = new ArrayList<>();
    private final TextView pathView;
    private final ArrayAdapter<String> listAdapter;
    private AreaInfo selectAreaInfo;
    /**
     * Level of selectAreaInfo; every method that changes the selection updates this too.
     */
    private int selectLevel;

    public MineAreaDialog(Context context, ISelect<AreaInfo> select) {
        super(context);
        this.select = select;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(context);
        pathView.setPadding(24, 24, 24, 24);
        pathView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the path goes up one step. At the start area it does nothing.
                back();
            }
        });
        ListView listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes areaInfos, which the adapter mirrors in the same order.
                choose(areaInfos.get(position));
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back null if neither setInitData nor setTitleData ever set a selection.
                MineAreaDialog.this.select.confirm(getSelectAreaInfo());
                dismiss();
            }
        });
        root.addView(pathView);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);
    }

    /**
     * Starts from the person's own area; its areas are shown when they are already known.
     */
    public void setInitData(AreaInfo head) {
        // A null head leaves the previous path and selection as they were.
        if (head == null) {
            return;
        }
        titles.clear();
        titles.add(head);
        selectAreaInfo = head;
        selectLevel = head.getLevel();
        // With null children the list stays empty until setAreaInfos is called.
        setAreaInfos(head.getChildArea());
    }

    /**
     * The path that the web page had chosen.
     */
    public void setTitleData(List<AreaInfo> path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        titles.clear();
        titles.addAll(path);
        // The last step becomes the selection. Its children are not asked for here, so the list
        // keeps the old areaInfos until setAreaInfos.
        selectAreaInfo = path.get(path.size() - 1);
        selectLevel = selectAreaInfo.getLevel();
        getSelectData();
    }

    /**
     * The areas under the last step of the path.
     */
    public void setAreaInfos(List<AreaInfo> areas) {
        areaInfos.clear();
        if (areas != null) {
            areaInfos.addAll(areas);
        }
        getSelectData();
    }

    /**
     * Shows the path and the areas under it again.
     */
    public void getSelectData() {
        StringBuilder path = new StringBuilder();
        for (AreaInfo title : titles) {
            // Path [A, B, C] shows as "A > B > C".
            path.append(path.length() == 0 ? "" : " > ").append(title.getName());
        }
        pathView.setText(path);
        listAdapter.clear();
        for (AreaInfo area : areaInfos) {
            // Marked by identity: only the very object that is selected gets the tick.
            listAdapter.add(area == selectAreaInfo ? "✓ " + area.getName() : area.getName());
        }
        listAdapter.notifyDataSetChanged();
    }

    private void choose(AreaInfo area) {
        selectAreaInfo = area;
        selectLevel = area.getLevel();
        // Above grid level the area becomes the path's last step. A grid area is only selected,
        // and the path stays as it is.
        if (area.getLevel() < LOWEST_LEVEL) {
            titles.add(area);
            areaInfos.clear();
            // Called after clearing, so areas that setAreaInfos delivers from inside getdata are
            // not wiped.
            select.getdata(area);
        }
        getSelectData();
    }

    /**
     * Goes one step up the path.
     */
    private void back() {
        // The start area is kept: with one step nothing happens.
        if (titles.size() > 1) {
            titles.remove(titles.size() - 1);
            selectAreaInfo = titles.get(titles.size() - 1);
            selectLevel = selectAreaInfo.getLevel();
            areaInfos.clear();
            // Called after clearing, for the same reason as in choose.
            select.getdata(selectAreaInfo);
            getSelectData();
        }
    }

    public List<AreaInfo> getTitleDatas() {
        // The live path, not a copy; a caller's changes alter the dialog's path.
        return titles;
    }

    public int getSelectLevel() {
        return selectLevel;
    }

    public AreaInfo getSelectAreaInfo() {
        return selectAreaInfo;
    }

    /**
     * The chosen path, ending with the chosen lowest-level area when there is one.
     */
    public List<AreaInfo> getConfirmAreas() {
        // A copy, so adding the grid area leaves titles unchanged. Path [P, C, D] with grid G
        // selected gives [P, C, D, G].
        List<AreaInfo> areas = new ArrayList<>(titles);
        // AreaInfo does not override equals, so contains is an identity check; the same object is
        // never added twice.
        if (selectLevel == LOWEST_LEVEL && selectAreaInfo != null && !areas.contains(selectAreaInfo)) {
            areas.add(selectAreaInfo);
        }
        return areas;
    }
}
