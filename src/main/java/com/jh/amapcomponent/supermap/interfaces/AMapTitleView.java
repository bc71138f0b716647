package com.jh.amapcomponent.supermap.interfaces;

import android.view.View;

/**
 * The map's title bar: each kind of title (detail, search, risk) builds its views in
 * initTitleView and answers the same calls for its left and right buttons and its area label.
 */
public interface AMapTitleView {
    /**
     * Call this first: the other calls act on the views it builds.
     */
    void initTitleView();

    void registerTitleLeftListener(View.OnClickListener onClickListener);

    void registerTitleRightListener(View.OnClickListener onClickListener);

    void hintLeftView(int visibility);

    void hintRightView(int visibility);

    void setAreaText(String areaText);

    void setAreaVisiblty(int visibility);

    void setAreaClick(View.OnClickListener onClickListener);
}
