package com.jh.publicintelligentsupersion.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The shared list adapters bind each row from their data, and take new data. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Parent for inflating rows; it is never attached to a window.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void recycleAdapterBindsRowsAndTakesNewData() {
        BaseRecycleAdapter<String> adapter = new BaseRecycleAdapter<String>(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("a", "b")), android.R.layout.simple_list_item_1) {
            @Override
            protected void onBindData(BaseRecycleHolder holder, String item, int position) {
                holder.getView(android.R.id.text1, TextView.class).setText(position + item);
            }
        };
        BaseRecycleHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Binding position 1 passes the second item, so the row reads position then item: "1b".
        adapter.onBindViewHolder(holder, 1);
        assertEquals("1b", ((TextView) holder.getView(android.R.id.text1)).getText().toString());

        // A null list is taken as empty: the count drops to 0 instead of failing.
        adapter.setData(null);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void listAdapterTellsTheLastRowAndReusesItsViews() {
        final StringBuilder bound = new StringBuilder();
        MyBaseAdapter<String> adapter = new MyBaseAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public int getItemLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void handleItem(int viewType, int position, String item, ViewHolder holder, boolean isLast) {
                holder.get(android.R.id.text1, TextView.class).setText(item);
                bound.append(item).append(isLast ? "!" : "").append(';');
            }
        };
        adapter.setData(Arrays.asList("x", "y"));
        // A null convertView makes a new row. Handing that row back for position 1 must reuse it,
        // not inflate another.
        View first = adapter.getView(0, null, parent);
        View again = adapter.getView(1, first, parent);

        assertSame(first, again);
        assertEquals("y", ((TextView) again.findViewById(android.R.id.text1)).getText().toString());
        // isLast is true only for the final item, so only "y" carries the mark: "x;y!;".
        assertEquals("x;y!;", bound.toString());
    }
}
