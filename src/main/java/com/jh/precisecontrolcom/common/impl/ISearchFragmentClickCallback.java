package com.jh.precisecontrolcom.common.impl;

import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;

/**
 * Told which store a search picked, and the text that was searched.
 */
public interface ISearchFragmentClickCallback {
    void onSearchClick(ResGetMapStoreData.StoreBasicList itemData, String searchContent);
}
