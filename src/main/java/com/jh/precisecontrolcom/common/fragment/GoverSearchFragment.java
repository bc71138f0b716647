package com.jh.precisecontrolcom.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.base.MapBaseFragment;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.impl.ISearchFragmentClickCallback;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The supervisor's store search: a store name is looked up among the stores of the business
 * (HttpUrls.getGoverStoreByType) near the place the search was opened at; a store tapped in the
 * results is shown on the map (ISearchFragmentClickCallback of the activity).
 */
public class GoverSearchFragment extends MapBaseFragment {
    private EditText searchEdit;
    private ListView resultList;
    private TextView emptyView;
    private final List<ResGetMapStoreData.StoreBasicList> stores = new ArrayList<>();
    private String searchContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gover_search, container, false);
        searchEdit = view.findViewById(R.id.et_gover_search);
        resultList = view.findViewById(R.id.lv_gover_search);
        emptyView = view.findViewById(R.id.tv_gover_search_empty);
        view.findViewById(R.id.iv_gover_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_gover_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing unless the hosting activity implements the callback. stores is
                // in row order, so position picks the tapped store.
                if (getActivity() instanceof ISearchFragmentClickCallback) {
                    ((ISearchFragmentClickCallback) getActivity()).onSearchClick(stores.get(position), searchContent);
                }
            }
        });
        return view;
    }

    private void search() {
        // Trimmed, so input of only blanks counts as empty and is refused before any request.
        final String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            BaseToast.getInstance(getActivity(), "请输入店铺名称").show();
            return;
        }
        // The arguments must hold comeType, lat, lng and bussnessType; any that is missing reads
        // as 0. No arguments at all throws.
        Bundle args = getArguments();
        Map<String, Object> request = MapControlAbstract.baseRequest();
        request.put("StoreName", key);
        request.put("RoleType", args.getInt("comeType"));
        request.put("Latitude", args.getDouble("lat"));
        request.put("Longitude", args.getDouble("lng"));
        // The business type chooses the address; it is not sent as a request field.
        HttpRequestUtils.postHttpData(request, HttpUrls.getGoverStoreByType(args.getInt("bussnessType")),
                new ICallBack<ResGetMapStoreData>() {
                    @Override
                    public void success(ResGetMapStoreData result) {
                        // The answer may arrive after the fragment has left its activity; it is
                        // then dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        if (result != null && result.getIsSuccess()) {
                            // Set only on success, so a tap reports the key that produced the list
                            // on screen.
                            searchContent = key;
                            showStores(result.getContent());
                        } else {
                            // The server's message when there is one, otherwise a generic failure
                            // text.
                            BaseToast.getInstance(getActivity(), result == null || TextUtils.isEmpty(result.getMessage())
                                    ? "搜索失败" : result.getMessage()).show();
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        if (getActivity() != null) {
                            // A network-down failure and any other failure get different texts.
                            BaseToast.getInstance(getActivity(), isNetWorkError ? getString(R.string.no_network)
                                    : getString(R.string.net_work_exception)).show();
                        }
                    }
                }, ResGetMapStoreData.class);
    }

    private void showStores(List<ResGetMapStoreData.StoreBasicList> found) {
        // Replaces rather than appends: each search shows only its own results.
        stores.clear();
        if (found != null) {
            stores.addAll(found);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (ResGetMapStoreData.StoreBasicList store : stores) {
            Map<String, String> row = new HashMap<>();
            row.put("name", store.getName());
            // A null address shows as blank; a null name is passed on as it is.
            row.put("address", store.getAddress() == null ? "" : store.getAddress());
            rows.add(row);
        }
        // A new adapter for each search; row i is built from stores.get(i).
        resultList.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "address"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // The empty text shows only when the search returned no store, a null list included.
        emptyView.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
