/*
 * Shows the upload records held by the UpLoadManager singleton in a RecyclerView, swapping in a
 * state view when the list is null or empty. Each constructor registers this view with the
 * manager, so the manager can call updateView when data changes. The adapter's listener sends
 * deletes and state clicks back to the manager. The list itself lives in the manager: the adapter
 * is given the manager's list, and this view only refreshes it.
 */
package com.jh.comupload.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jh.comupload.controle.UpLoadManager;
import com.jh.comupload.extend.UpLoadDebugAdapter;
import com.jh.comupload.interfaceimpl.IUploadList;
import com.jh.comupload.interfaceimpl.IUploadListListener;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.interfaces.IUploadSubsectControl;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.comupload.R;

import java.util.List;

public class CustomRecordListView extends LinearLayout implements IUploadSubsectControl, IUploadList.IUploadView {

    private Context context;

    private RelativeLayout contentView;
    private RecyclerView mRcy;
    private PbStateView stateView;

    private UpLoadDebugAdapter mAdapter;
    
    private UpLoadManager upLoadManager;
    
    public CustomRecordListView(Context context) {
        super(context);
        this.context = context;
        // Both constructors use the same order. initEvent must follow initView because it uses
        // mAdapter, which initView creates.
        upLoadManager = UpLoadManager.getInstance();
        upLoadManager.setUpLoadListView(this);
        initView();
        initEvent();

    }

    public CustomRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        upLoadManager = UpLoadManager.getInstance();
        upLoadManager.setUpLoadListView(this);
        initView();
        initEvent();
    }

    private void initEvent() {
        mAdapter.setUpLoadListner(new IUploadListListener() {
            @Override
            public void onDelete(UploadFileInfo mUploadFileInfo, int position) {
                upLoadManager.removeTask(mUploadFileInfo);
            }

            @Override
            public void onStateClick(UploadFileInfo mUploadFileInfo, int position, int status) {
                upLoadManager.onStateChangle(mUploadFileInfo,status);

            }
        });
    }

    private void initView() {
        // Inflated without a parent, so addView gives it MATCH_PARENT params. The findViewById
        // calls after it work because the inflated layout is then a child of this view.
        contentView  = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_upload_recycleview,null);
        addView(contentView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        mRcy  = (RecyclerView) findViewById(R.id.record_recycle_view);

        stateView = (PbStateView) findViewById(R.id.state_view);
        stateView.setNoDataShow(false);
        
        mRcy.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        RecyclerView.ItemAnimator itemAnimator = mRcy.getItemAnimator();
        // Turn off change animations for item updates
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        
        // This copy serves only the empty check below. The adapter gets its list from a second
        // getUploadDatas call.
        List<UploadFileInfo> uploadDatas = upLoadManager.getUploadDatas();

        mAdapter = new UpLoadDebugAdapter(context,upLoadManager.getUploadDatas(),R.layout.item_rcy_upload);
        // Stable ids need the adapter's getItemId to return a unique, unchanging id per item.
        mAdapter.setHasStableIds(true);
        mRcy.setAdapter(mAdapter);
        
        // A null or empty list shows the state view.
        if(uploadDatas==null||uploadDatas.size()==0){
            setViewState(true);
        }

    }

    @Override
    public void addUpLoadTask(UploadFileInfo info, boolean isAddToHead) {
        upLoadManager.addTask(info,isAddToHead);
    }

    /**
     * A pos of -1 refreshes every row; any other value refreshes one row, so pos 3 calls
     * notifyItemChanged(3). A null or empty list shows the state view without notifying the
     * adapter.
     */
    @Override
    public void updateView(int pos) {
        List<UploadFileInfo> uploadDatas = upLoadManager.getUploadDatas();
        if(uploadDatas!=null&&uploadDatas.size()>0){
            setViewState(false);
            if(mAdapter!=null){
                if(pos!=-1)
                    mAdapter.notifyItemChanged(pos);
                else
                    mAdapter.notifyDataSetChanged();
            }
        }else{
            setViewState(true);
        }
    }

    /**
     * Each view is switched only from VISIBLE or GONE. For isNoData true, the list goes VISIBLE to
     * GONE and the state view GONE to VISIBLE. A view that is INVISIBLE is left as it is.
     */
    public void setViewState(boolean isNoData){
        if(isNoData){
            if(mRcy.getVisibility()==View.VISIBLE)
                mRcy.setVisibility(View.GONE);
            if(stateView.getVisibility()==View.GONE)
                stateView.setVisibility(VISIBLE);

        }else{
            if(stateView.getVisibility()==View.VISIBLE)
                stateView.setVisibility(View.GONE);
            if(mRcy.getVisibility()==View.GONE)
                mRcy.setVisibility(VISIBLE);
        }
    }
}
