package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.NewlyNoticeActivity;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.model.ChooseStoreGroups;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.model.OnNoticeCreateNotcieEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores that the chosen conditions matched, all ticked at first; confirming hands the choice
 * back to the new notice screen.
 */
public class StroeResultFragment extends BaseFragment implements View.OnClickListener {
    private StoreAdapter adapter;
    private ImageView ivAllPick;
    private TextView tvStoreSize;

    public static StroeResultFragment getInstance() {
        return new StroeResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_result, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        ivAllPick = view.findViewById(R.id.iv_all_pick);
        tvStoreSize = view.findViewById(R.id.text_store_size);
        view.findViewById(R.id.ll_all_pick).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        adapter = new StoreAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                ChooseStoreModel store = adapter.getData().get(position);
                store.setSelect(!store.isSelect());
                adapter.notifyItemChanged(position);
                setStoreNum();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Sticky, so the list receives the type event posted before this fragment existed.
        EventControler.getDefault().registerSticky(this);
    }

    /**
     * Empty: the list is filled by the sticky type event, not by a load.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    public void onEventMainThread(SendChooseTypeDataEventBusBean eventBean) {
        // Only type 1, stores, fills this list. Type 2, people, is ignored.
        if (eventBean != null && eventBean.getType() == 1) {
            List<ChooseStoreModel> stores = ChooseStoreGroups.getCopyLists();
            for (ChooseStoreModel store : stores) {
                store.setSelect(true);
            }
            adapter.setNewData(stores);
            setStoreNum();
        }
    }

    private int setStoreNum() {
        int selected = 0;
        for (ChooseStoreModel store : adapter.getData()) {
            selected += store.isSelect() ? 1 : 0;
        }
        tvStoreSize.setText("已选中" + selected + "家");
        // True only when at least one store exists and every store is ticked, so an empty list is
        // never all ticked.
        ivAllPick.setSelected(selected > 0 && selected == adapter.getData().size());
        return selected;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_all_pick) {
            // Unticks all when every store is ticked, otherwise ticks all.
            boolean all = !ivAllPick.isSelected();
            for (ChooseStoreModel store : adapter.getData()) {
                store.setSelect(all);
            }
            adapter.notifyDataSetChanged();
            setStoreNum();
        } else if (v.getId() == R.id.btn_sure) {
            OnNoticeCreateNotcieEvent event = new OnNoticeCreateNotcieEvent();
            event.setNoticeType(1);
            // With 10 stores, all ticked gives "0" and no entities. With 2 unticked it gives "1"
            // and the 8 ticked stores.
            event.setIsCheckAll(ivAllPick.isSelected() ? "0" : "1");
            // Also refreshes the count label before it is sent.
            event.setSelectNum(setStoreNum());
            List<SubmitNewlyNoticeReq.Entity> entities = new ArrayList<>();
            for (ChooseStoreModel store : adapter.getData()) {
                // As with people: with all ticked the unticked go out, else the ticked ones.
                if (ivAllPick.isSelected() == !store.isSelect()) {
                    SubmitNewlyNoticeReq.Entity entity = new SubmitNewlyNoticeReq.Entity();
                    entity.setStoreId(store.getStoreId());
                    entity.setCompanyName(store.getStoreName());
                    entity.setLinkType("1");
                    entities.add(entity);
                }
            }
            event.setEntity(entities);
            // Posted before NewlyNoticeActivity starts.
            EventControler.getDefault().post(event);
            NewlyNoticeActivity.startActivity(getActivity());
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    private static class StoreAdapter extends BaseQuickAdapter<ChooseStoreModel, BaseViewHolder> {
        StoreAdapter() {
            super(R.layout.item_communicate_store_result);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChooseStoreModel item) {
            helper.setText(R.id.tv_store_name, item.getStoreName());
            helper.getView(R.id.iv_is_pick).setSelected(item.isSelect());
        }
    }
}
