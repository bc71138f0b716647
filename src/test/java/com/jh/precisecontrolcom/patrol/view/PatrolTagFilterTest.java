package com.jh.precisecontrolcom.patrol.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.adapter.CompanyTagAdapter;
import com.jh.precisecontrolcom.patrol.net.returnDto.GroupItemsBean;
import com.jh.precisecontrolcom.patrol.view.flowlayout.SmartTagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tag filters of the patrol company and store lists: one tag at a time narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTagFilterTest {

    private static GroupItemsBean tag(String code, String name, int count) {
        GroupItemsBean bean = new GroupItemsBean();
        bean.setCode(code);
        bean.setName(name);
        bean.setCount(count);
        return bean;
    }

    @Test
    public void choosingATagReportsItAndChoosingItAgainClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Copied into an ArrayList because Arrays.asList is fixed-size and a tag is added later.
        List<GroupItemsBean> tags = new ArrayList<>(Arrays.asList(tag("c1", "餐饮", 12), tag("c2", "超市", 3)));
        SmartTagFlowLayout flow = new SmartTagFlowLayout(activity);
        CompanyTagAdapter adapter = new CompanyTagAdapter(tags, activity);
        flow.setAdapter(adapter);
        final List<String> selections = new ArrayList<>();
        flow.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selPos) {
                selections.add(Arrays.toString(selPos));
            }
        });
        // This adapter uses ASCII brackets: 餐饮 with count 12 gives "餐饮(12)".
        assertEquals("餐饮(12)", ((TextView) flow.getChildAt(0).findViewById(R.id.text_tag_value)).getText().toString());

        // One tag at a time: tapping 1 reports [1], tapping 0 reports [0] and unmarks 1, and
        // tapping 0 again reports [].
        flow.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, flow.getChildAt(1).findViewById(R.id.iv_tag_select).getVisibility());
        flow.getChildAt(0).performClick();
        assertEquals(View.GONE, flow.getChildAt(1).findViewById(R.id.iv_tag_select).getVisibility());
        flow.getChildAt(0).performClick();
        assertEquals(Arrays.asList("[1]", "[0]", "[]"), selections);

        tags.add(tag("c3", "药店", 1));
        // Rebuilds the tags from the grown list, and the earlier selection does not survive.
        adapter.notifyDataChanged();
        assertEquals(3, flow.getChildCount());
        assertEquals(0, flow.getSelectedList().length);
    }
}
