/*
 * Runs a search over sender notifications. The user types a key or taps a history tag; the key is
 * stored in the search history database and a pull refresh starts, and its listener sets pageNo
 * and calls getNetData, which hides the history panel and asks the presenter for one page. The
 * presenter answers through getSenderNotifyListSuccess or getSenderNotifyListFail. These end the
 * refresh or load-more animation, fill or extend the adapter, and switch between the list and the
 * PbStateView. searchKey, searchType and pageNo are shared between the listeners and those
 * callbacks, so each request uses whatever values they hold when the refresh fires.
 */
package com.jh.intelligentcommunicate.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.common.bean.ContextDTO;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.SenderNotifyListAdapter;
import com.jh.intelligentcommunicate.db.SearchDBHelper;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;
import com.jh.intelligentcommunicate.dto.result.HistorySearchKeyDTO;
import com.jh.intelligentcommunicate.interfaces.ISenderNotifyCallback;
import com.jh.intelligentcommunicate.presenter.SenderNotifyListPresenter;
import com.jh.intelligentcommunicate.views.TagLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.List;

public class NotifySeachActivity extends JHFragmentActivity implements ISenderNotifyCallback, View.OnClickListener {

    private EditText et_search;

    private TextView tv_search;

    private ImageView iv_search_clear;

    private TextView tv_cancle_search;

    private TagLayout tlHistory;

    private ImageView ivHistoryClear;

    private RelativeLayout rlHistoryGroup;

    private RelativeLayout rl_data;

    private TwinklingRefreshLayout mRefresh;

    private RecyclerView mRecyclerView;

    private SenderNotifyListAdapter adapter;

    private SenderNotifyListPresenter mPresenter;

    private PbStateView view_pb_state;

    private int pageNo = 1;

    /**
     * Page length sent with every request, and also the end-of-data test: a page with fewer rows
     * than this is taken as the last one.
     */
    private int pageSize = 100;

    /**
     * The last submitted key, not the live text. getNetData writes it back into the field, so
     * refresh and load-more keep querying the submitted key even if the user edited the text
     * afterwards.
     */
    private String searchKey = "";

    /**
     * Sent with every request. The popup sets it to 1 for the first label option and 0 for the
     * other, and the label text alone decides which value it gets when the popup opens.
     */
    private int searchType = 1;

    private List<GetSenderNotifyListRes.RelaList> list;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NotifySeachActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_seach);
        mPresenter = new SenderNotifyListPresenter(this);
        // Views must be bound before setListener, initHistory and initRecyclerView run, because
        // all three use the view fields directly.
        initView();
        setListener();
        initHistory();
        initRecyclerView();
        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task, UmengConstant.intelligent_communicate_notify_seach);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty; rows arrive only through setNewData or addData in the success
        // callback.
        adapter = new SenderNotifyListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field, because the callback parameter of the
                // same name hides it.
                GetSenderNotifyListRes.RelaList item = NotifySeachActivity.this.adapter.getData().get(position);
                NotifyDetailActivity.startActivity(NotifySeachActivity.this, item.getReleaseId(), item.getIsBack());
            }
        });
    }

    private void setListener() {
        tv_search.setOnClickListener(this);
        ivHistoryClear.setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);
        tv_cancle_search.setOnClickListener(this);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull refresh always restarts at page 1, so the success callback replaces the
                // rows instead of appending.
                pageNo = 1;
                getNetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNo is raised before the request; the fail callback lowers it again, so a
                // failed page 4 leaves pageNo at 3.
                pageNo++;
                getNetData();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It is consumed even when the text
                // is blank, in which case nothing is searched; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard(NotifySeachActivity.this, et_search);
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        // Trimmed before use, so typing "  abc " stores and searches "abc".
                        searchKey = et_search.getText().toString().trim();
                        // 设置搜索记录
                        if (searchKey != null && searchKey.length() > 0) {
                            HistorySearchKeyDTO historySearchKeyDTO = new HistorySearchKeyDTO();
                            historySearchKeyDTO.setKey(searchKey);
                            // The key is written to history before the request is sent, so it is
                            // kept even if the search later fails.
                            SearchDBHelper.getInstance().insertHistorySearch(historySearchKeyDTO);
                        }
                        //begin请求后台接口
                        mRefresh.startRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断是否显示清空按键
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    // Uses the trimmed text, so a field holding only spaces still hides the clear
                    // icon.
                    iv_search_clear.setVisibility(View.GONE);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //获取后台数据
    private void getNetData() {
        // Hides any earlier no-data or no-network state so it does not cover the new results.
        setState(false, false);
        rlHistoryGroup.setVisibility(View.GONE);
        rl_data.setVisibility(View.VISIBLE);
        String et = et_search.getText().toString().trim();
        // Puts the submitted key back if the field was edited. setText also fires
        // afterTextChanged, which updates the clear icon.
        if (!searchKey.equals(et)) {
            et_search.setText(searchKey);
        }
        mPresenter.getReceiveList(searchKey, pageNo, pageSize, searchType);
    }

    private void initView() {
        tv_search = (TextView) findViewById(R.id.tv_search);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        tv_cancle_search = (TextView) findViewById(R.id.tv_cancle_search);
        tlHistory = (TagLayout) findViewById(R.id.tl_search_history);
        ivHistoryClear = (ImageView) findViewById(R.id.iv_search_history_clear);
        ivHistoryClear.setImageResource(UniversalImageUtils.getInstance().getIconDeleteDark());
        rlHistoryGroup = (RelativeLayout) findViewById(R.id.rl_search_history);
        rl_data = (RelativeLayout) findViewById(R.id.rl_data);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        ProgressLayout headerView = new ProgressLayout(this);
        mRefresh.setHeaderView(headerView);
        mRefresh.setOverScrollRefreshShow(false);
    }

    //历史记录初始化
    private void initHistory() {
        // Loads at most 10 stored keys for the current user.
        List<HistorySearchKeyDTO> list = SearchDBHelper.getInstance().selectHistorySearch(ContextDTO.getCurrentUserId(), 10);
        // The history panel is shown only when the first key is non-empty; otherwise the result
        // area is shown instead.
        if (list == null || list.size() <= 0 || TextUtils.isEmpty(list.get(0).getKey())) {
            rlHistoryGroup.setVisibility(View.GONE);
            rl_data.setVisibility(View.VISIBLE);
        } else {
            rlHistoryGroup.setVisibility(View.VISIBLE);
            rl_data.setVisibility(View.GONE);
        }
        // A null list stops here, while an empty list simply adds no tags.
        if (list == null) {
            return;
        }
        for (HistorySearchKeyDTO dto : list) {
            // Each tag's text and tag hold the key, and onClick reads the tag. Every tag shares
            // the id tv_tag_name, so one onClick branch serves them all.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.notice_textview_search_tag, null);
            TextView textView = ((TextView) layout.findViewById(R.id.tv_tag_name));
            textView.setText(dto.getKey());
            textView.setTag(dto.getKey());
            textView.setOnClickListener(this);
            // Tags are only appended, so callers clear tlHistory before calling this again, or the
            // tags would double.
            tlHistory.addView(layout);
        }
    }

    @Override
    public void getSenderNotifyListSuccess(GetSenderNotifyListRes res) {
        // pageNo tells which animation is running, so only the matching one is finished.
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        // Nothing is needed for a non-empty page here, because getNetData already hid the state
        // view before the request.
        if (res != null && res.getRelaList() != null && res.getRelaList().size() != 0) {

        } else {
            // An empty first page shows the no-data state; an empty later page leaves the loaded
            // rows as they are.
            if (pageNo == 1) {
                setState(true, false);
            }
            // Only null stops here. An empty list continues, so on page 1 setNewData clears the
            // old rows.
            if (res == null || res.getRelaList() == null) {
                return;
            }
        }

        if (pageNo == 1) {
            adapter.setNewData(res.getRelaList());
        } else {
            adapter.addData(res.getRelaList());
        }

        // For example, 37 rows is below 100 and gets the no-more footer; exactly 100 gets the
        // pulsing footer so another load-more can follow.
        if (res.getRelaList().size() < pageSize) {
            mRefresh.setBottomView(new LoadNonDataView(this));
        } else {
            mRefresh.setBottomView(new BallPulseView(this));
        }

    }

    @Override
    public void getSenderNotifyListFail(String msg, boolean isNoNetWork) {
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
            // Only a failed first page shows the error state; a failed load-more keeps the rows
            // and pageNo steps back so the same page is requested again.
            setState(true, isNoNetWork);
        } else {
            mRefresh.finishLoadmore();
            pageNo--;
        }
    }

    /**
     * When true, hides the refresh layout and shows the state view in no-network or no-data mode;
     * when false, reverses both.
     */
    public void setState(boolean isShow, boolean isNoNetWork) {
        if (isShow) {
            view_pb_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNoNetWork) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(true);
            }
        } else {
            view_pb_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_history_clear) {
            //清除按钮
            toAlertClearHistoryDialog();
        } else if (v.getId() == R.id.tv_tag_name) {
            //标签item
            if (!v.getTag().toString().isEmpty()) {
                et_search.setText(v.getTag().toString());
                // Puts the cursor at the end of the inserted key.
                et_search.setSelection(v.getTag().toString().length());
                searchKey = et_search.getText().toString().trim();
                // 设置搜索记录
                if (searchKey != null && searchKey.length() > 0) {
                    HistorySearchKeyDTO historySearchKeyDTO = new HistorySearchKeyDTO();
                    historySearchKeyDTO.setKey(searchKey);
                    SearchDBHelper.getInstance().insertHistorySearch(historySearchKeyDTO);
                }
                //begin请求后台接口
                mRefresh.startRefresh();
            }
        } else if (v.getId() == R.id.iv_search_clear) {
            //editText清除
            et_search.setText("");
            // Rebuilds the tags from the database, so keys searched in this session appear, and
            // the history panel shows again if any exist.
            tlHistory.removeAllViews();
            initHistory();
        } else if (v.getId() == R.id.tv_cancle_search) {
            //取消
            finish();
        } else if (v.getId() == R.id.tv_search) {
            //弹窗

            final PopupWindow popupWindow = new PopupWindow(this);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            final View popView = LayoutInflater.from(this).inflate(R.layout.pop_search_dialog, null);
            popupWindow.setContentView(popView);
            final TextView tv_store = (TextView) popView.findViewById(R.id.tv_store);
            final TextView tv_message_title = (TextView) popView.findViewById(R.id.tv_message_title);
            final ImageView iv_up = (ImageView) popView.findViewById(R.id.iv_up);


            // setCompoundDrawables uses the drawable's own bounds, so they are set first; the up
            // arrow shows while the popup is open.
            Drawable drawable_search = getResources().getDrawable(R.drawable.icon_arrow_up);
            drawable_search.setBounds(0, 0, drawable_search.getMinimumWidth(), drawable_search.getMinimumHeight());
            tv_search.setCompoundDrawables(null, null, drawable_search, null);
            // Syncs the popup's selection and searchType with the current label: the first label
            // text gives 1, any other text gives 0.
            if (tv_search.getText().toString().equals("主体名称")) {
                tv_store.setSelected(true);
                tv_message_title.setSelected(false);
                iv_up.setSelected(true);
                searchType = 1;
            } else {
                tv_message_title.setSelected(true);
                tv_store.setSelected(false);
                iv_up.setSelected(false);
                searchType = 0;
            }
            // Choosing an option changes only the label and searchType and does not search again;
            // the new type applies on the next refresh.
            tv_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_store.setSelected(true);
                    tv_message_title.setSelected(false);
                    iv_up.setSelected(true);
                    tv_search.setText("主体名称");
                    popupWindow.dismiss();
                    searchType = 1;
                }
            });

            tv_message_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_message_title.setSelected(true);
                    tv_store.setSelected(false);
                    iv_up.setSelected(false);
                    tv_search.setText("消息标题");
                    popupWindow.dismiss();
                    searchType = 0;
                }
            });

            // Focusable with a transparent background, so the popup takes key and touch input and
            // back closes it; it is shown 20 px to the left of tv_search.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.showAsDropDown(tv_search, -20, 0);
            // Runs whenever the popup closes, by an option or by back, and restores the down
            // arrow.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable drawable_search = getResources().getDrawable(R.drawable.icon_arrow_down_pop);
                    drawable_search.setBounds(0, 0, drawable_search.getMinimumWidth(), drawable_search.getMinimumHeight());
                    tv_search.setCompoundDrawables(null, null, drawable_search, null);
                }
            });
        }
    }

    /**
     * Holds the alert so its button callbacks can dismiss it; they do nothing while it is null.
     */
    Dialog dialog;

    //清除历史记录弹窗
    private void toAlertClearHistoryDialog() {
        dialog = DialogUtils.createAlertDialog(this, "", "是否清除历史记录?", "取消", "确定", new DialogUtils.OnDiaLogClick() {
            @Override
            public void onLeft() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onRight() {
                if (dialog != null) {
                    // Clears the database, rebuilds the now empty history (which hides the panel),
                    // empties the list and shows the no-data state.
                    SearchDBHelper.getInstance().clearHistorySearch();
                    tlHistory.removeAllViews();
                    initHistory();
                    adapter.setNewData(null);
                    setState(true, false);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 强制隐藏软键盘
     */
    public static void hideKeyBoard(Context context, View view) {
        // Hides the keyboard using the window token of the given view.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
