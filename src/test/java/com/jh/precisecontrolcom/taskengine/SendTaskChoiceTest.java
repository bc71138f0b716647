package com.jh.precisecontrolcom.taskengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.taskengine.activity.StoreDataChoiceActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreSearchEdListActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreSearchListNewActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreSendTaskActivity;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.precisecontrolinterface.model.SearchStore;
import com.jh.testing.ScreenTest;
import com.jh.testserver.LocalServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Choosing what a task is sent to, from the send-task form: how often it repeats, and its stores. */
public class SendTaskChoiceTest extends ScreenTest {

    /** The form for a store, as the map and the web pages open it through the precise control component. */
    private static StoreSendTaskActivity form() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchStore store = new SearchStore();
        store.setId("s1");
        ((IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null))
                .toStartTaskEngineActivity(from, store);
        return Robolectric.buildActivity(StoreSendTaskActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The frequency screen that the form's frequency row opens, its days laid out. */
    private static ViewGroup frequency(StoreSendTaskActivity form) {
        form.findViewById(R.id.tv_times).performClick();
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(StoreDataChoiceActivity.class.getName(), opened.getComponent().getClassName());
        StoreDataChoiceActivity choice = Robolectric.buildActivity(StoreDataChoiceActivity.class, opened).setup().get();
        return (ViewGroup) ((ViewGroup) choice.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View day(ViewGroup frequency, int position) {
        RecyclerView days = (RecyclerView) frequency.getChildAt(1);
        days.measure(0, 0);
        days.layout(0, 0, 700, 1000);
        return days.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void weeklyDaysChosenOnTheFrequencyScreenAreTheTasksDays() {
        StoreSendTaskActivity form = form();
        ViewGroup frequency = frequency(form);
        assertEquals(View.GONE, frequency.getChildAt(1).getVisibility());
        ((RadioButton) ((ViewGroup) frequency.getChildAt(0)).getChildAt(1)).performClick();
        assertEquals("一", ((TextView) day(frequency, 0).findViewById(R.id.tv_name)).getText().toString());
        day(frequency, 0).findViewById(R.id.ll_name).performClick();
        day(frequency, 2).findViewById(R.id.ll_name).performClick();
        ((Button) frequency.getChildAt(2)).performClick();
        ShadowLooper.idleMainLooper();

        // The form holds Monday and Wednesday alone: those are the days that it sends.
        RecyclerView chosen = form.findViewById(R.id.rc_choicedata);
        assertEquals(2, chosen.getAdapter().getItemCount());
        assertEquals("三", ((TextView) LocalServer.row(chosen, 1).findViewById(R.id.tv_name)).getText().toString());

        // Opened again, the frequency screen shows the week with those two days marked.
        ViewGroup again = frequency(form);
        assertEquals(7, ((RecyclerView) again.getChildAt(1)).getAdapter().getItemCount());
        assertTrue(day(again, 2).findViewById(R.id.tv_name).getBackground() != null);
        assertTrue(day(again, 1).findViewById(R.id.tv_name).getBackground() == null);
    }

    @Test
    public void theFormsStoreRowOpensTheStoresToChooseFrom() throws InterruptedException {
        server.answer("/api/UserRole/GetAreaList", "{\"IsSuccess\":true,\"NContent\":[]}");
        server.answer("/api/InspectEnforce/StoreFilterNew", "{\"IsSuccess\":true,\"Data\":\"2\",\"Content\":["
                + "{\"Id\":\"s1\",\"Name\":\"好味餐馆\",\"StoreStatus\":\"1\",\"Address\":\"长安街1号\"},"
                + "{\"Id\":\"s2\",\"Name\":\"好味面馆\",\"StoreStatus\":\"1\",\"Address\":\"长安街2号\"}]}");
        // The form's store row lists the chosen store, whose 添加主体 opens the stores to choose from.
        StoreSendTaskActivity form = form();
        form.findViewById(R.id.tv_store).performClick();
        StoreSearchEdListActivity chosen = Robolectric.buildActivity(StoreSearchEdListActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ViewGroup chosenRoot = (ViewGroup) ((ViewGroup) chosen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("添加主体", ((Button) chosenRoot.getChildAt(1)).getText().toString());
        chosenRoot.getChildAt(1).performClick();
        Intent opened = shadowOf(chosen).getNextStartedActivity();
        assertEquals(StoreSearchListNewActivity.class.getName(), opened.getComponent().getClassName());
        StoreSearchListNewActivity stores = Robolectric.buildActivity(StoreSearchListNewActivity.class, opened).setup().get();

        await(() -> stores.findViewById(R.id.patrol_list) != null
                && ((ListView) stores.findViewById(R.id.patrol_list)).getAdapter() != null
                && ((ListView) stores.findViewById(R.id.patrol_list)).getCount() > 1);
        ListView list = stores.findViewById(R.id.patrol_list);
        assertEquals(2, list.getCount() - list.getHeaderViewsCount());
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("好味餐馆", ((TextView) first.findViewById(R.id.tv_storename)).getText().toString());
    }

    /** What the filter panel hands on when it is confirmed. */
    public static class Filters {
        final List<PatrolFilterStoreParam> posted = new ArrayList<>();

        public void onEvent(PatrolFilterStoreParam filter) {
            posted.add(filter);
        }
    }

    @Test
    public void theDrugTypesAndRisksChosenInTheFilterAreHandedOn() throws InterruptedException {
        server.answer("/api/UserRole/GetAreaList", "{\"IsSuccess\":true,\"NContent\":[]}");
        StoreSearchListNewActivity stores = Robolectric.buildActivity(StoreSearchListNewActivity.class).setup().get();
        View filter = stores.findViewById(R.id.store_choice_fragment);
        await(() -> filter.findViewById(R.id.rl_drug_type) != null);
        Filters filters = new Filters();
        EventControler.getDefault().register(filters);

        // 一类药店 and 未评定 risk are tapped off; every other drug type and risk stays chosen.
        GridView types = filter.findViewById(R.id.rl_drug_type).findViewById(R.id.gv_scope_content);
        types.getAdapter().getView(1, null, types).findViewById(R.id.text_company_value).performClick();
        GridView risks = filter.findViewById(R.id.rl_drug_risk).findViewById(R.id.gv_scope_content);
        risks.getAdapter().getView(0, null, risks).findViewById(R.id.text_company_value).performClick();
        filter.findViewById(R.id.choice_bottom_sure).performClick();
        EventControler.getDefault().unregister(filters);

        PatrolFilterStoreParam.FilterStoreParam chosen = filters.posted.get(0).getSearchStoreParam();
        assertEquals(Arrays.asList(0, 2, 3), chosen.getDrugLvl());
        assertEquals(Arrays.asList(1, 2, 3, 4), chosen.getDrugRiskLvl());
    }
}
