package com.jh.amapcomponent.supermap;

import static org.junit.Assert.assertEquals;

import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.amapcomponent.supermap.mode.response.ResGetConfigMapKeywords.ContentDTO;
import com.jh.amapcomponent.supermap.presenter.MapSearchCommonContract;
import com.jh.amapcomponent.supermap.presenter.MapSearchCommonPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The map search's keyword history, as its presenter keeps it in the local database. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchHistoryTest {
    /**
     * Replaced whole each time the presenter shows the history.
     */
    private final List<String> shown = new ArrayList<>();

    private void add(MapSearchCommonPresenter presenter, String keyWord) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setKeyWord(keyWord);
        presenter.add(RuntimeEnvironment.getApplication(), bean);
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndEndsInASeparator() {
        MapSearchCommonPresenter presenter = new MapSearchCommonPresenter();
        presenter.attachView(new MapSearchCommonContract.View() {
            @Override
            public void showMapCommon(List<ContentDTO> list) {
            }

            @Override
            public void showMapCommonFail(String message, boolean isExtract) {
            }

            @Override
            public void showSearchHistoryBean(List<SearchHistoryBean> dtoList) {
                shown.clear();
                for (SearchHistoryBean bean : dtoList) {
                    shown.add(bean.getKeyWord());
                }
            }
        });
        presenter.getAllSearchHistoryBean(RuntimeEnvironment.getApplication());
        // An empty history shows an empty list with no separator.
        assertEquals(new ArrayList<String>(), shown);

        add(presenter, "药店");
        add(presenter, "超市");
        // Adding a keyword again moves it to the front instead of listing it twice.
        add(presenter, "药店");
        presenter.getAllSearchHistoryBean(RuntimeEnvironment.getApplication());
        // Newest first with no repeats. A row of twelve dashes always closes a history that has
        // entries.
        assertEquals(Arrays.asList("药店", "超市", "------------"), shown);
    }
}
