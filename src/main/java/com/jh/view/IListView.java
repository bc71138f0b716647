package com.jh.view;

import android.view.View;

/**
 * 一个可刷新的列表视图
 */
public interface IListView {

    /**
     * 用 json 数据替换列表内容
     */
    void changeData(String json);

    /**
     * @param type 1 刷新, 2 加载更多
     */
    void refreshList(int type);

    /**
     * The view shown at the foot of the list, apart from the rows that changeData fills.
     */
    View getFooterView();

    void unregister();
}
