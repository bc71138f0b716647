package com.jh.precisecontrolcom.patrol.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;


import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.net.returnDto.GroupItemsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The build's whole chain: code compiled with the generated R inflates a layout that aapt packed. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFilterSelectTagAdapterTest {

    @Test
    public void bindsNameAndCountIntoTheTagLayout() {
        GroupItemsBean bean = new GroupItemsBean();
        bean.setName("Shops");
        bean.setCount(3);
        CompanyFilterSelectTagAdapter adapter = new CompanyFilterSelectTagAdapter(Collections.singletonList(bean));
        // Only a parent to inflate the tag layout into.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        CompanyFilterSelectTagAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);

        TextView tag = holder.itemView.findViewById(R.id.text_company_value);
        // Name and count are joined with full-width brackets: name Shops and count 3 give
        // "Shops（3）".
        assertEquals("Shops（3）", tag.getText().toString());
        assertEquals(1, adapter.getItemCount());
    }
}
