/*
 * Base fragment for a searchable, paged list screen: a title bar with a search box, a list wrapped
 * in a TwinklingRefreshLayout, an empty view, a store-choice panel and a bottom bar with
 * check-all, condition and submit controls. onViewCreated binds these views in initBaseView and
 * then calls initView. Unlike the plain list fragment, it never calls initListener itself. Refresh
 * and load-more events go to onViewRefresh and onViewLoadMore, which set pageNum and call the
 * overridable loadData. Subclasses then call showList, showEmptyView or hiddenFrushUi to stop the
 * indicator. Search text has two paths: a read-only display filled by setEditText and cleared by
 * clearImageClick, and an editable field that submits through sendTaskSearch.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.base.PatrolBaseFragment;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.themecomponent.uitls.UniversalImageUtils;

public class PatrolBaseSearchFragment extends PatrolBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public ListView patrol_list;
    public TwinklingRefreshLayout patrol_refresh_view;
    public RelativeLayout patrol_search_layout;
    public ImageView patrol_title_cancel, patrol_title_rightimg;
    public ImageView title_search_img, title_search_img1, title_search_clear;
    public View patrol_list_empty;
    /**
     * patrol_shop_search_edit is a plain TextView that only shows the chosen search text. It is
     * set through setEditText.
     */
    public TextView title_search_text, patrol_title_righttext, patrol_shop_search_edit;
    public FrameLayout store_choice_fragment;
    public LinearLayout store_choice_layout;
    public View back_half_view;

    public LinearLayout rl_submit;
    public RadioButton rb_checkall;
    public TextView tv_condition;
    public EditText et_title_search_text;
    public View view_submit_line;
    private TextView tv_submit;
    /**
     * Same paging rule as the list fragment: 1 after a refresh, plus one for each load-more.
     */
    public int pageNum = 1;
    public int width = 0;
    public int height = 0;
    /**
     * The only write in this class is clearing it to empty in clearImageClick. Subclasses decide
     * what else it holds.
     */
    public String searchStr = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_patrol_check_base_search_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseView(view);
        // initListener is not called here, so a subclass that needs it must call it from initView.
        initView(view);

    }

    private void initBaseView(View view) {
        title_search_clear = (ImageView) view.findViewById(R.id.title_search_clear);

        patrol_title_cancel = (ImageView) view.findViewById(R.id.patrol_title_cancel);
        // The back icon is taken from the shared theme utility instead of the layout.
        patrol_title_cancel.setImageResource(UniversalImageUtils.getInstance().getIconBackDark());
        title_search_img = (ImageView) view.findViewById(R.id.title_search_img);
        title_search_img1 = (ImageView) view.findViewById(R.id.title_search_img1);
        patrol_title_rightimg = (ImageView) view.findViewById(R.id.patrol_title_rightimg);
        title_search_text = (TextView) view.findViewById(R.id.title_search_text);
        patrol_title_righttext = (TextView) view.findViewById(R.id.patrol_title_righttext);
        patrol_search_layout = (RelativeLayout) view.findViewById(R.id.patrol_search_layout);
        patrol_shop_search_edit = (TextView) view.findViewById(R.id.patrol_shop_search_edit);
        et_title_search_text = (EditText) view.findViewById(R.id.et_title_search_text);
        patrol_shop_search_edit.setOnClickListener(this);
        title_search_clear.setOnClickListener(this);
        patrol_title_cancel.setOnClickListener(this);
        patrol_search_layout.setOnClickListener(this);
        patrol_title_rightimg.setOnClickListener(this);
        patrol_title_righttext.setOnClickListener(this);
        // The right text starts hidden and is shown only if a subclass changes its visibility.
        patrol_title_righttext.setVisibility(View.GONE);

        //list empty
        patrol_list_empty = view.findViewById(R.id.patrol_list_empty);

        patrol_refresh_view = (TwinklingRefreshLayout) view.findViewById(R.id.patrol_refresh_view);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        patrol_refresh_view.setHeaderView(headerView);
        patrol_refresh_view.setOverScrollRefreshShow(false);
        // The adapter forwards to public methods, so subclasses change refresh behaviour by
        // overriding onViewRefresh or onViewLoadMore rather than replacing the listener.
        patrol_refresh_view.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                onViewRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                onViewLoadMore(refreshLayout);
            }
        });

        patrol_list = (ListView) view.findViewById(R.id.patrol_list);
        patrol_list.setOnItemClickListener(this);
        // The list starts hidden, and the empty view keeps whatever visibility the layout gives it
        // until showList or showEmptyView runs.
        patrol_list.setVisibility(View.GONE);
        store_choice_fragment = (FrameLayout) view.findViewById(R.id.store_choice_fragment);
        back_half_view = view.findViewById(R.id.back_half_view);
        store_choice_layout = (LinearLayout) view.findViewById(R.id.store_choice_layout);


        rl_submit = (LinearLayout) view.findViewById(R.id.rl_submit);
        view_submit_line = view.findViewById(R.id.view_submit_line);
        rb_checkall = (RadioButton) view.findViewById(R.id.rb_checkall);
        tv_condition = (TextView) view.findViewById(R.id.tv_condition);
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        rb_checkall.setOnClickListener(this);
        tv_condition.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        et_title_search_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the trimmed text. Example: "  " trims to empty and hides
                // the icon, while " a" shows it.
                if (TextUtils.isEmpty(et_title_search_text.getText().toString().trim())) {
                    title_search_clear.setVisibility(View.GONE);
                } else {
                    title_search_clear.setVisibility(View.VISIBLE);
                }
            }
        });


        et_title_search_text.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null event, so the null check must come before
                // reading the key code. Either the send action or the Enter key triggers the
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The key is passed untrimmed, unlike the check in the text watcher above.
                    String searchKey = et_title_search_text.getText().toString();
                    sendTaskSearch(searchKey);
                    // Returning true consumes the action. Other actions return false so the
                    // default editor handling still runs.
                    return true;
                }
                return false;
            }
        });

    }

    public void rightImageClick() {

    }

    public void turnToSearch() {

    }

    public void rightTextClick() {

    }

    public void leftClick() {

    }

    public void searchLayoutClick() {

    }

    public void showHeadFrush() {
        // pageNum is reset before the refresh animation starts, so the first load asks for page 1.
        pageNum = 1;
        patrol_refresh_view.startRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.patrol_title_rightimg) {
            rightImageClick();
        } else if (v.getId() == R.id.patrol_title_righttext) {
            rightTextClick();
        } else if (v.getId() == R.id.patrol_search_layout) {
            turnToSearch();
        } else if (v.getId() == R.id.patrol_title_cancel) {
            // leftClick runs before finish, giving subclasses a chance to act while the activity
            // is still alive.
            leftClick();
            getActivity().finish();
        } else if (v.getId() == R.id.patrol_shop_search_edit) {
            turnToSearch();
        } else if (v.getId() == R.id.title_search_clear) {
            clearImageClick();
        } else if (v.getId() == R.id.rb_checkall) {
            selectAllStore();
        } else if (v.getId() == R.id.tv_condition) {
            selectAllStoreByCondition();
        } else if (v.getId() == R.id.tv_submit) {
            sendTaskSubmit();
        }
    }

    public void clearImageClick() {
        // The two checks are independent. If both fields hold text, both are cleared and
        // chearToSearch runs twice.
        if (!TextUtils.isEmpty(patrol_shop_search_edit.getText().toString())) {
            searchStr = "";
            patrol_shop_search_edit.setText("");
            chearToSearch();
            // This reverses setEditText: the search icon and hint come back, and the clear icon
            // and second icon are hidden.
            title_search_img1.setVisibility(View.GONE);
            title_search_clear.setVisibility(View.GONE);
            title_search_img.setVisibility(View.VISIBLE);
            title_search_text.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(et_title_search_text.getText().toString().trim())) {
            et_title_search_text.setText("");
            chearToSearch();
        }

    }

    public void chearToSearch() {

    }

    public void selectAllStore() {

    }

    public void selectAllStoreByCondition() {

    }

    public void sendTaskSearch(String searchKey) {

    }

    public void sendTaskSubmit() {

    }

    /**
     * 显示搜索内容
     *
     * @param str
     */
    public void setEditText(String str) {
        // Null or empty input leaves the display unchanged, so setEditText("") does not clear it.
        // Clearing goes through clearImageClick.
        if (!TextUtils.isEmpty(str)) {
            patrol_shop_search_edit.setText(str);
            title_search_img1.setVisibility(View.VISIBLE);
            title_search_clear.setVisibility(View.VISIBLE);
            title_search_img.setVisibility(View.GONE);
            title_search_text.setVisibility(View.GONE);
        }
    }

    public void initView(View view) {


    }

    public void initListener() {

    }

    public void showList() {
        patrol_list_empty.setVisibility(View.GONE);
        patrol_list.setVisibility(View.VISIBLE);
        // Passing 1 stops only the refresh indicator. A pending load-more must be finished with
        // hiddenFrushUi using another value.
        hiddenFrushUi(1);

    }

    public void showEmptyView() {
        patrol_list_empty.setVisibility(View.VISIBLE);
        patrol_list.setVisibility(View.GONE);
        hiddenFrushUi(1);

    }

    /**
     * @param type 1 finishes the refresh, any other value finishes the load-more
     */
    public void hiddenFrushUi(int type) {
        // Example: hiddenFrushUi(1) calls finishRefreshing, while hiddenFrushUi(0) or
        // hiddenFrushUi(2) calls finishLoadmore.
        if (type == 1) {
            patrol_refresh_view.finishRefreshing();
        } else {
            patrol_refresh_view.finishLoadmore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onViewLoadMore(TwinklingRefreshLayout refreshLayout) {
        // The page number is advanced before loadData, so loadData fetches the next page.
        pageNum++;
        loadData();
    }

    public void onViewRefresh(TwinklingRefreshLayout refreshLayout) {
        pageNum = 1;
        // The list scrolls back to the top so that page 1 is shown from its first row.
        patrol_list.setSelection(0);
        loadData();
    }

    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void getSysNum(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }
}
