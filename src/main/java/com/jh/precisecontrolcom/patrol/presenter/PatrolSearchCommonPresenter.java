/*
 * Stores search history entries through the PatrolStoreSearchHistoryDB instance for a context, and
 * reads them back to hand to the ISearchView.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.precisecontrolcom.patrol.database.PatrolStoreSearchHistoryDB;
import com.jh.precisecontrolcom.patrol.interfaces.ISearchView;

import java.util.List;

public class PatrolSearchCommonPresenter {

    private ISearchView mView;

    public PatrolSearchCommonPresenter(ISearchView view) {
        mView = view;
    }

    public void add(Context context, SearchHistoryBean entity) {
        PatrolStoreSearchHistoryDB.getInstance(context).insertMessage(entity);
    }

    public void getAllSearchHistoryBean(Context context) {
        // With a null view the database is not read at all.
        if (mView != null) {
            List<SearchHistoryBean> mem = PatrolStoreSearchHistoryDB.getInstance(context).getMsgAllDTO();
            // The separator entry is added only when history exists, and it goes after all the
            // stored entries, so an empty history reaches the view as an empty list.
            if (mem.size() > 0) {
                //表示最近搜索有结果，加一个分隔符显示在列表里面
                SearchHistoryBean fenge = new SearchHistoryBean();
                fenge.setKeyWord("------------");
                mem.add(fenge);
            }
            mView.showSearchHistoryBean(mem);
        }
    }
}
