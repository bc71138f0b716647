package com.jh.amapcomponent.risk_point;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.risk_point.adapter.RiskPointDataAdapter;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.testing.ScreenTest;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The risk point list that the map opens: its three pickers list the choices of the risk point service on this machine. */
public class RiskPointListTest extends ScreenTest {
    private static ActivityController<RiskPointListActivity> opened;

    /** The rows of the picker that the tap on the row opens. */
    private static RecyclerView picker(Activity list, int row) throws InterruptedException {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        list.findViewById(row).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = picker.getContentView().findViewById(R.id.rc_community_list_risk_point);
        picker.dismiss();
        return rows;
    }

    private static String name(RecyclerView rows, int id) {
        return ((TextView) LocalServer.firstRow(rows).findViewById(id)).getText().toString();
    }

    /** The list as the map opens it, for the signed-in user u1 of the community 东华门社区. */
    private static RiskPointListActivity openList() {
        server.answer("/api/RiskList/GetUserAreaList", "{\"IsSuccess\":true,\"Content\":[{\"Code\":\"g1\",\"Level\":4,\"Name\":\"东华门社区\"}]}");
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        RiskPointListActivity.Companion.startUpActivity(map);
        opened = Robolectric.buildActivity(RiskPointListActivity.class,
                shadowOf(map).getNextStartedActivity()).setup();
        return opened.get();
    }

    @Test
    public void eachPickerListsItsChoices() throws InterruptedException {
        server.answer("/api/RiskList/GetCpyList", "{\"IsSuccess\":true,\"Content\":[{\"cpyName\":\"好味\",\"storeId\":\"s1\",\"storeName\":\"好味餐馆\"}]}");
        server.answer("/api/RiskList/GetNumberRiskList", "{\"IsSuccess\":true,\"Content\":[{\"PointId\":\"p1\",\"PointName\":\"消防通道\"}]}");
        server.answer("/api/RiskList/GetRiskAnaly", "{\"IsSuccess\":true,\"Content\":{\"total\":\"3\",\"alrate\":\"0.5\"}}");
        RiskPointListActivity list = openList();
        TextView total = list.findViewById(R.id.tv_risk_point_risk_point_total_num);
        await(() -> "3".equals(total.getText().toString()));

        assertEquals("东华门社区", name(picker(list, R.id.ll_risk_point_community), R.id.tv_name_1));
        assertEquals("好味餐馆", name(picker(list, R.id.ll_risk_point_item2), R.id.tv_name_2));
        assertEquals("消防通道", name(picker(list, R.id.ll_risk_point_item3), R.id.tv_name_3));
    }

    /** The first tab's rows, once the list has one. */
    private static RecyclerView rows(Activity list) throws InterruptedException {
        await(() -> list.findViewById(R.id.rv_first_fragment_list) != null && ((RiskPointDataAdapter)
                ((RecyclerView) list.findViewById(R.id.rv_first_fragment_list)).getAdapter()).getData().size() == 1);
        return list.findViewById(R.id.rv_first_fragment_list);
    }

    @Test
    public void aRiskPointWithoutARateIsListedWithAnEmptyRate() throws InterruptedException {
        server.answer("/api/RiskList/GetRiskListAnaly",
                "{\"IsSuccess\":true,\"TotalCount\":1,\"Content\":[{\"pointId\":\"p1\",\"pointName\":\"消防通道\",\"pointRateStr\":\"\"}]}");
        RecyclerView rows = rows(openList());

        View row = LocalServer.firstRow(rows);
        assertEquals("消防通道", ((TextView) row.findViewById(R.id.tv_risk_point_pointName)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_risk_point_complete_data)).getText().toString());
    }

    @Test
    public void theListComesBackWhenTheScreenIsRecreated() throws InterruptedException {
        server.answer("/api/RiskList/GetRiskListAnaly",
                "{\"IsSuccess\":true,\"TotalCount\":1,\"Content\":[{\"pointId\":\"p1\",\"pointName\":\"消防通道\"}]}");
        rows(openList());

        RecyclerView rows = rows(opened.recreate().get());
        assertEquals("消防通道", ((TextView) LocalServer.firstRow(rows).findViewById(R.id.tv_risk_point_pointName)).getText().toString());
    }
}
