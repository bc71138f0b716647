package com.jh.precisecontrolcom.common.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.model.res.ResGetPatrolImgList;
import com.jh.precisecontrolcom.common.presenter.PatrolImgListPresenter;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's patrol pictures, page by page (PatrolImgListPresenter): each its picture and time;
 * the row at the end loads the next page.
 */
public class PatrolImgActivity extends Activity {
    private PatrolImgListPresenter presenter;
    private ProgressDialog progress;
    private ArrayAdapter<ResGetPatrolImgList.Content> adapter;
    private TextView footer;

    public static void startActivity(Context context, String storeId) {
        Intent intent = new Intent(context, PatrolImgActivity.class);
        intent.putExtra("storeid", storeId);
        // Starting from a context that is not an Activity needs a new task, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("巡查图片");
        ListView list = new ListView(this);
        footer = new TextView(this);
        footer.setPadding(32, 32, 32, 32);
        footer.setText("加载更多");
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getHttpData(true);
            }
        });
        list.addFooterView(footer);
        adapter = new ArrayAdapter<ResGetPatrolImgList.Content>(this, 0, new ArrayList<ResGetPatrolImgList.Content>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are built anew on each call, so nothing from an earlier item can remain on
                // them.
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                ImageView image = new ImageView(getContext());
                // Full width, 480 px high; LayoutParams sizes are in pixels.
                row.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 480));
                TextView time = new TextView(getContext());
                time.setText(getItem(position).getSubTime());
                row.addView(time);
                JHImageLoader.with(getContext()).url(getItem(position).getPictureUrl()).into(image);
                return row;
            }
        };
        list.setAdapter(adapter);
        setContentView(list);
        presenter = new PatrolImgListPresenter(this, getIntent().getStringExtra("storeid"));
        presenter.getHttpData(true);
    }

    /**
     * The dialog is made once and reused on later loads.
     */
    public void showProgress() {
        if (progress == null) {
            progress = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progress.show();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    private void hideProgress() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Appends, so earlier pages stay in the list. A null content throws in addAll.
     */
    public void setRcyListData(List<ResGetPatrolImgList.Content> content) {
        hideProgress();
        adapter.addAll(content);
        // Reset so an earlier error text does not linger once a page arrives.
        footer.setText("加载更多");
    }

    /**
     * @param failed      the page did not come (or came empty)
     * @param networkOrEnd with failed: the network is down; without: no page is left
     */
    public void setViewState(boolean failed, boolean networkOrEnd) {
        hideProgress();
        if (failed) {
            // Network down gives the retry text. Nothing loaded yet gives "no pictures". Otherwise
            // the text says the load failed.
            footer.setText(networkOrEnd ? "网络不可用，点击重试" : (adapter.isEmpty() ? "暂无图片" : "加载失败，点击重试"));
        } else if (networkOrEnd) {
            footer.setText("没有更多了");
        }
    }
}
