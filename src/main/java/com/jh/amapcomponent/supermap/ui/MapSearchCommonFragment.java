/*
 * Keyword search panel for the map. Each edit of the search field either asks the presenter for
 * matches, using the uuid and map position that setUUid supplied, or, when the field is empty,
 * cancels the search and shows the stored history. The presenter answers through showMapCommon
 * with results and showSearchHistoryBean with history. Picking a result or history entry, the back
 * key, the back button or the search action all end in closKeybraod. It saves the keyword, hides
 * the keyboard and reports the keyword and id to the host's OnSearchCommonCallBack after a short
 * delay. onResume and onPause send page load and unload events that share an actionId.
 */
package com.jh.amapcomponent.supermap.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.supermap.database.MapSearchHistoryDB;
import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest;
import com.jh.amapcomponent.supermap.mode.response.ResGetConfigMapKeywords;
import com.jh.amapcomponent.supermap.mvpbase.MVPBaseFragment;
import com.jh.amapcomponent.supermap.presenter.MapSearchCommonContract;
import com.jh.amapcomponent.supermap.presenter.MapSearchCommonPresenter;
import com.jh.amapcomponent.supermap.ui.adapter.MapSearchAdapter;
import com.jh.amapcomponent.supermap.ui.adapter.MapSearchResultAdapter;
import com.jh.amapcomponent.supermap.utils.MapCommonViewUtils;
import com.jh.amapcomponent.supermap.widget.EditSearchPublicView;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.dialog.ProgressDialog;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.utils.ViewUtils;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;
import java.util.UUID;

public class MapSearchCommonFragment  extends MVPBaseFragment<MapSearchCommonContract.View, MapSearchCommonPresenter> implements MapSearchCommonContract.View, View.OnClickListener {
    private RecyclerView rcyList;
    private MapSearchAdapter mSearchAdapter;
    private OnSearchCommonCallBack mOnSearchCommonCallBack;

    private EditSearchPublicView searchContent;
    private View mSearchContentClear;
    /**
     * Default hint text; setSearchHint falls back to it on null.
     */
    private String mHintText = "请输入搜索关键字";
    private View ll_content;
    private CardView cv_container_no_data;
    private CardView cv_container_search_result;
    private CardView cv_container_search;
    private ProgressDialog progressDialog;
    private Context mContext;
    private ChangeMapRequest mChangeMapRequest;

    private boolean isFristInto = true;
    /**
     * The location and screen bounds are set only by setUUid and passed unchanged to the presenter
     * on every edit.
     */
    private LatLng mStartSelfLocation;
    private LatLng sreenCenter;
    private LatLng northeast;
    private LatLng southwest;
    private String uuid;
    private MapSearchResultAdapter mSearchResultAdapter;
    private RecyclerView rcy_seach_result_list;
    private MapProjectDataList mapProjectDataList;
    private int type;
    /**
     * Regenerated in each onResume, so the load event and the following unload event carry the
     * same id.
     */
    private String actionId = "";
    /**
     * Last text seen by afterTextChanged or setSearchContent; getFocus writes it back into the
     * field on each resume.
     */
    String searchText = "";

    /**
     * The request is stored in the arguments bundle so it is still there after recreation;
     * onCreateView reads it back.
     */
    public static MapSearchCommonFragment create(ChangeMapRequest mChangeMapRequest) {
        MapSearchCommonFragment fragment = new MapSearchCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ChangeMapRequest", mChangeMapRequest);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        mChangeMapRequest = (ChangeMapRequest) arguments.getSerializable("ChangeMapRequest");
        return inflater.inflate(R.layout.fragment_map_search, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception during view lookup or initData is printed, and the remaining setup steps
        // are skipped.
        try {
            rcyList = view.findViewById(R.id.rcy_seach_list);
            rcy_seach_result_list = view.findViewById(R.id.rcy_seach_result_list);
            mSearchContentClear = view.findViewById(R.id.img_search_delete);
            searchContent = view.findViewById(R.id.edit_search_content);
            searchContent.initView(mSearchContentClear);
            searchContent.setHintText(mHintText);

            cv_container_search = view.findViewById(R.id.cv_container_search);
            cv_container_no_data = view.findViewById(R.id.cv_container_no_data);
            cv_container_search_result = view.findViewById(R.id.cv_container_search_result);

            ll_content = view.findViewById(R.id.ll_content);
            View llayout_search_search_area = view.findViewById(R.id.llayout_search_search_area);

            View btnSearchBack = view.findViewById(R.id.btn_search_gover_back);
            btnSearchBack.setOnClickListener(this);
            View btnSearch = view.findViewById(R.id.btn_search);
            btnSearch.setOnClickListener(this);
            showKeyboard(searchContent);
            initData();

            // Tapping outside the search area hides the keyboard at once and again 200 ms later.
            ll_content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MapCommonViewUtils.hideSoftInputFromWindow(searchContent);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MapCommonViewUtils.hideSoftInputFromWindow(searchContent);
                        }
                    }, 200);

                }
            });

            // Consume clicks on the search area so they don't reach ll_content
            llayout_search_search_area.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the view does not exist yet, the hint is only stored; onViewCreated applies mHintText.
     */
    public void setSearchHint(String hintText) {
        this.mHintText = hintText;
        if (hintText == null) {
            this.mHintText = "请输入搜索关键字";
        }
        if (searchContent != null) {
            searchContent.setHintText(this.mHintText);
        }
    }

    /**
     * Must run before the user types, because afterTextChanged looks up MapProjectDataList by this
     * uuid.
     */
    public void setUUid(String uuId, LatLng mStartSelfLocation, LatLng sreenCenter, LatLng northeast, LatLng southwest) {
        this.uuid = uuId;
        this.mStartSelfLocation = mStartSelfLocation;
        this.sreenCenter = sreenCenter;
        this.northeast = northeast;
        this.southwest = southwest;
    }

    /**
     * 显示键盘， 可用于Dialog模式EditText弹出键盘
     *
     * @param editView
     */
    public static void showKeyboard(View editView) {
        // The view gets focus before showSoftInput, since the input method only opens for a
        // focused view.
        InputMethodManager imm = (InputMethodManager) editView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            editView.requestFocus();
            imm.showSoftInput(editView, 0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a hide transaction hides this fragment, the keyboard is closed using the fragment
        // view's window token.
        if (hidden) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // History is reloaded on every resume and arrives through showSearchHistoryBean.
        mPresenter.getAllSearchHistoryBean(getContext());
        getFocus();

        // A new id is made before the load event, and onPause reuses it for the unload event.
        actionId = java.util.UUID.randomUUID().toString();
        collectPageData(true);
    }


    @Override
    public void onPause() {
        super.onPause();
        collectPageData(false);
    }

    /**
     * Page lifecycle event with a fixed sys_name and service_type; oper_type is onload_page or
     * unload_page.
     */
    private void collectPageData(boolean isLoad) {
        String sys_name = "module_shouye";
        String service_type = "page_sousuo";
        CollectLocationDto collectDto = new CollectLocationDto();
        collectDto.setActionid(actionId);
        collectDto.setSys_name(sys_name);
        collectDto.setService_type(service_type);
        collectDto.setOper_type(isLoad ? "onload_page" : "unload_page");
        JHCollectUtils.collectData(collectDto);
    }

    /**
     * Click event variant; unlike the lifecycle variant, it sets no actionid.
     */
    private void collectPageData(String oper_type) {
        String sys_name = "module_shouye";
        String service_type = "page_sousuo";

        CollectLocationDto collectDto = new CollectLocationDto();
        collectDto.setSys_name(sys_name);
        collectDto.setService_type(service_type);
        collectDto.setOper_type(oper_type);
        JHCollectUtils.collectData(collectDto);
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(getActivity(), "搜索中...");
        }
        progressDialog.show();
    }

    public void disMiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void initData() {
        mapProjectDataList = MapProjectDataList.getInstance();


        // The search action passes the typed text with an empty id; the back action passes two
        // empty strings.
        searchContent.setOnEditSearchListener(new EditSearchPublicView.OnEditSearchListener() {
            @Override
            public void onSearchTextChanded(String txt) {
                closKeybraod(txt, "");
            }

            @Override
            public void onBack() {
                closKeybraod("", "");
            }
        });
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String text = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();

                // Any non-empty text hides the history and no-data cards and starts a search.
                // Every keystroke sends a new request with the full current text.
                if (searchText.length() >= 1) {

                    if (cv_container_no_data != null) {
                        cv_container_no_data.setVisibility(View.GONE);
                    }
                    if (cv_container_search != null) {
                        cv_container_search.setVisibility(View.GONE);
                    }
                    if (mSearchResultAdapter != null) {

                        mSearchResultAdapter.setSearchText(searchText);
                    }

                    // Fetches the map project data for uuid three times, once per field. An entry
                    // for uuid must exist.
                    mPresenter.changeMapCommon(mContext, searchText, mapProjectDataList.getMapProjectData(uuid).mMapType,
                            mStartSelfLocation, sreenCenter, northeast, southwest,
                            mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean
                            , mapProjectDataList.getMapProjectData(uuid).mEventInfoListBean, uuid);

                } else {
                    // Empty text: the pending search is cancelled before results are cleared, then
                    // the history or no-data card is shown.
                    mPresenter.cancelTask();
                    if (mSearchResultAdapter != null)
                        mSearchResultAdapter.setData(null);

                    if (cv_container_search_result != null) {
                        cv_container_search_result.setVisibility(View.GONE);
                    }
                    disPlaySearchHistory();
                }
            }
        });


        mSearchAdapter = new MapSearchAdapter(getActivity(), null, R.layout.item_rcy_map_search);
        mSearchAdapter.setOnItemClick(new MapSearchAdapter.OnItemClick() {
            @Override
            public void onClick(SearchHistoryBean item, int position) {
                // The last item clears the whole history
                if (position == mSearchHistoryBeans.size() - 1) {
                    MapSearchHistoryDB.getInstance(getContext()).deleteAll();
                    mPresenter.getAllSearchHistoryBean(getContext());
                } else {
                    // setText fires afterTextChanged, so choosing a history entry also starts a
                    // search for that keyword.
                    searchContent.setText(item.getKeyWord());
                    searchContent.setSelection(item.getKeyWord().length());
                    MapCommonViewUtils.hideSoftInputFromWindow(searchContent);
                }
            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcyList.setAdapter(mSearchAdapter);


        mSearchResultAdapter = new MapSearchResultAdapter(getActivity(), null, R.layout.item_rcy_map_result_search);
        mSearchResultAdapter.setOnItemClick(new MapSearchResultAdapter.OnItemClick() {
            @Override
            public void onClick(ResGetConfigMapKeywords.ContentDTO contentDTO, int position) {

                // A result pick reports the store name as keyword and the store id.
                closKeybraod(contentDTO.getStoreName(), contentDTO.getStoreId());
            }
        });
        rcy_seach_result_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcy_seach_result_list.setAdapter(mSearchResultAdapter);

        searchContent.requestFocus();
    }


    @SuppressLint("WrongConstant")
    public void setViewShape(View view, int height, int width) {
        if (view != null) {

            int whiteColor = Color.parseColor("#FFFFFF");

            int shadowColor = Color.parseColor("#1A000000");

            int elevationSize = DisplayUtils.dip2px(mContext, 6);

            int strokeWidth = DisplayUtils.dip2px(mContext, 1.5f);

            int dpHeight = TextUtil.dp2px(getActivity(), height);

            ViewUtils.setShadowDrawable(view, whiteColor, elevationSize, shadowColor, strokeWidth, 0,
                    dpHeight);
        }

    }

    private void getFocus() {
        // The root view takes focus so it receives key events; the back key is handled on release
        // only and then consumed.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    //表示按返回键
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        closKeybraod("", "");

                        return true;
                    }
                }
                return false;
            }
        });

        // Restores searchText into the field; setText fires the watcher, so on resume either the
        // search runs again or the history is shown.
        if (searchContent != null) {
            searchContent.requestFocus();
            searchContent.setText(searchText);
            if (!TextUtils.isEmpty(searchContent.getText())) {
                searchContent.setSelection(searchText.length());
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The back button behaves like the back key. The search button starts the field's search
        // and logs a click event.
        if (v.getId() == R.id.btn_search_gover_back) {
            closKeybraod("", "");
        } else if (v.getId() == R.id.btn_search) {
            searchContent.requestFocus();
            searchContent.goToSearch(true);
            collectPageData("clk_btn_sousuo");
        }
    }

    /**
     * Non-empty text other than the literal "xx**XX" is saved to history; the back paths pass
     * empty strings, so nothing is saved. The callback is posted 100 ms later and sends the id
     * first, then the keyword; nothing is sent if no callback is set.
     */
    public void closKeybraod(String txt, String id) {

        if (!TextUtils.isEmpty(txt) && !"xx**XX".equals(txt)) {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setKeyWord(txt);
            mPresenter.add(getContext(), searchHistoryBean);
        }
        MapCommonViewUtils.hideSoftInputFromWindow(searchContent);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mOnSearchCommonCallBack != null) {
                    mOnSearchCommonCallBack.onSearchCommonIdCallBack(id);
                    mOnSearchCommonCallBack.onSearchCommonCallBack(txt);
                }
            }
        }, 100);

    }

    /**
     * searchText is stored even without a view, so getFocus applies it on the next resume; with a
     * view, setText also fires the watcher.
     */
    public void setSearchContent(String searchText) {
        if (searchContent != null) {
            searchContent.setText(searchText);
            searchContent.setSelection(searchText.length());
        }

        this.searchText = searchText;
    }

    public void setOnSearchCommonCallBack(OnSearchCommonCallBack onSearchCommonCallBack) {
        this.mOnSearchCommonCallBack = onSearchCommonCallBack;
    }

    /**
     * Last history list from the presenter; the item click uses its size to find the last row,
     * which clears the history.
     */
    List<SearchHistoryBean> mSearchHistoryBeans;

    @Override
    public void showMapCommon(List<ResGetConfigMapKeywords.ContentDTO> contentDTO) {
        // Null or empty results hide the result card; the adapter keeps its old data until the
        // field is cleared.
        if (contentDTO != null && contentDTO.size() > 0) {
            cv_container_search_result.setVisibility(View.VISIBLE);
            mSearchResultAdapter.setData(contentDTO);
        } else {
            cv_container_search_result.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMapCommonFail(String error, boolean isFirstInto) {

    }

    @Override
    public void showSearchHistoryBean(List<SearchHistoryBean> mSearchHistoryBeans) {
        this.mSearchHistoryBeans = mSearchHistoryBeans;
        disPlaySearchHistory();
    }


    /**
     * Shows the history card when there is at least one entry and the adapter exists; otherwise
     * shows the no-data card.
     */
    private void disPlaySearchHistory() {
        if (mSearchHistoryBeans != null && mSearchHistoryBeans.size() > 0 && mSearchAdapter != null) {

            mSearchAdapter.setData(mSearchHistoryBeans);
            if (cv_container_no_data != null) {
                cv_container_no_data.setVisibility(View.GONE);
            }
            if (cv_container_search != null) {
                cv_container_search.setVisibility(View.VISIBLE);
            }
        } else {
            if (cv_container_no_data != null) {
                cv_container_no_data.setVisibility(View.VISIBLE);
            }
            if (cv_container_search != null) {
                cv_container_search.setVisibility(View.GONE);
            }
        }
    }

    /**
     * closKeybraod calls both methods, first the store id and then the keyword; both are empty
     * strings for a back action.
     */
    public interface OnSearchCommonCallBack {
        void onSearchCommonCallBack(String keyWord);

        void onSearchCommonIdCallBack(String storeId);
    }
}
