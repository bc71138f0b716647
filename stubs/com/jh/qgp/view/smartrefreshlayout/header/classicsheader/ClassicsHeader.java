package com.jh.qgp.view.smartrefreshlayout.header.classicsheader;

import android.content.Context;
import android.widget.TextView;

/** Stand-in (see SmartRefreshLayout): the header; the swipe layout's spinner shows the refresh. */
public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setText("下拉可以刷新");
    }
}
