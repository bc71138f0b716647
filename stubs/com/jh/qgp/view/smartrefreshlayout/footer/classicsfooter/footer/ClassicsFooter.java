package com.jh.qgp.view.smartrefreshlayout.footer.classicsfooter.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in (see SmartRefreshLayout): the footer shown while the next page loads. */
public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
    }
}
