/*
 * Fragment that shows a store list in a recycler view limited to half the screen height. A tap on
 * a store goes from the adapter to selectSoreClick, which posts a SelectNotifyEvent on
 * EventControler's default bus. The close icon calls the OnCloseListener instead of removing the
 * fragment itself. The list can be given before or after the view exists: before, it is kept in
 * the field and handed to the adapter when init runs; after, the adapter is updated and refreshed
 * straight away.
 */
package com.jh.common.enterpriselogin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jh.common.enterpriselogin.adapter.EnterpriseLoginStoreAdapter;
import com.jh.common.enterpriselogin.event.SelectNotifyEvent;
import com.jh.common.enterpriselogin.model.res.StoreDataRes;
import com.jh.common.enterpriselogin.view.MaxHeightRecyclerView;
import com.jh.eventControler.EventControler;
import com.pelmedor.commonlib.publiccomponent.R;

import java.util.List;

public class EnterpriseStoreFragment extends Fragment implements EnterpriseLoginStoreAdapter.OnItemStoreSelectListener {

    private MaxHeightRecyclerView rv_enterprise_store;
    private ImageView tv_close_fragment;

    /**
     * Kept so that a list supplied before the view is created still reaches the adapter in init.
     */
    private List<StoreDataRes.Store> list;

    private EnterpriseLoginStoreAdapter adapter;
    private OnCloseListener closeListener;

    /**
     * Static, so one value is shared by every instance; each event reads it at click time.
     */
    public static int type;

    public interface OnCloseListener {
        void onCloseDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has inflated the layout, so the findViewById calls in init can
        // find their views.
        init(view);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    private void init(View view) {
        rv_enterprise_store = view.findViewById(R.id.rv_enterprise_store);
        tv_close_fragment = view.findViewById(R.id.tv_close_fragment);

        // May be null here if setStoreList has not been called; the adapter then reports 0 items
        // until data arrives.
        adapter = new EnterpriseLoginStoreAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_enterprise_store.setLayoutManager(manager);
        rv_enterprise_store.setAdapter(adapter);
        // Example: on a 1920-pixel-tall screen the list grows to at most 960 pixels and scrolls
        // beyond that.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        rv_enterprise_store.setmHeightMax(maxHeight);
        tv_close_fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onCloseDialog();
                }
            }
        });
        // The fragment itself receives adapter clicks, so selection always ends in an event post.
        adapter.setListener(this);
    }


    public void setStoreList(List<StoreDataRes.Store> list) {
        this.list = list;
        // Before the view exists, adapter is null and only the field is set; init picks the list
        // up later.
        if (adapter != null) {
            adapter.setData(list);
            // Needed because adapter.setData does not refresh the list on its own.
            adapter.notifyDataSetChanged();
        }
    }

    private EnterpriseLoginStoreAdapter.OnItemStoreSelectListener storeSelectListener;

    public void setListener(EnterpriseLoginStoreAdapter.OnItemStoreSelectListener listener) {
        this.storeSelectListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, leaving attachment to the fragment system.
        return inflater.inflate(R.layout.fragment_enterprise_store, null);
    }

    // 选中门店后发送通知
    @Override
    public void selectSoreClick(StoreDataRes.Store store) {
        SelectNotifyEvent event = new SelectNotifyEvent();
        event.setStore(store);
        event.setSkipType(type);
        EventControler.getDefault().post(event);
    }
}
