package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.amapcomponent.supermap.database.SearchHistoryBean;

import java.util.List;

/**
 * This receives the stored search history for the search screen to show.
 */
public interface ISearchView {
    void showSearchHistoryBean(List<SearchHistoryBean> beans);
}
