/*
 * Lists the alert messages stored locally through AmapMessageOperate and lets the user open the
 * store each message points to. onCreate runs initView, initviewOper and initData in that order,
 * so the views exist before the title bar listener and the adapter are attached. Tapping a row
 * sends that row's store id, with the device's last known coordinates, to the GetMapStoreBase
 * endpoint. A non-null reply is handed to the live component to open the store detail screen.
 * Opening the screen also cancels pending notifications and, when launched with the
 * "messageNotify" flag, clears the message-center unread count.
 */
package com.jh.amapcomponent.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.commonlib.IMessageNotify;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

public class AmapMsgListActivity extends JHFragmentActivity {

    private RecyclerView list;
    private PbStateView placeHoder;//空数据布局和无网络布局
    /**
     * The same list object is given to the adapter, so an adapter position indexes this list
     * directly when a row is tapped.
     */
    private List<AmapMessageDTO> msgAllDTO;
    private NotityContentAdapter mAdapter;
    private TitleBar textBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which looks up its views inside this layout.
        setContentView(R.layout.activity_msg_list_amap);
        initView();
        initviewOper();
        initData();
    }

    private void initView() {
        list = (RecyclerView) findViewById(R.id.list_msg);
        placeHoder = (PbStateView) findViewById(R.id.stateview);
        textBar = (TitleBar) findViewById(R.id.title_bar_view);
        textBar.setTitle("通知内容");
    }

    private void initviewOper() {
        // Only the left title-bar button reacts, and it closes the screen; the center and right
        // callbacks do nothing.
        textBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {
            }

            @Override
            public void onRightClick() {
            }
        });

    }

    /**
     * With isEmpty true the list is hidden and the placeholder shown: isNetErr true selects the
     * no-network state, otherwise setNoDataShow(false) is called. With isEmpty false the list is
     * shown and the placeholder hidden, whatever isNetErr holds.
     */
    public void setNetState(boolean isEmpty, boolean isNetErr) {
        if (isEmpty) {
            list.setVisibility(View.GONE);
            placeHoder.setVisibility(View.VISIBLE);
            if (isNetErr) {
                placeHoder.setNoNetWorkShow(true);
            } else {
                placeHoder.setNoDataShow(false);
            }
        } else {
            list.setVisibility(View.VISIBLE);
            placeHoder.setVisibility(View.GONE);
        }
    }

    // /GetMapStoreBase
    private void getStoreInfo(String storeId) {
        // Coordinates are the last fix LocationUtils already holds, not a fresh request, and they
        // are sent as text through String.valueOf.
        final LocationUtils location = LocationUtils.getInstance();
        MapPicDescRequset storeRequset = new MapPicDescRequset();
        storeRequset.setStoreId(storeId);
        storeRequset.setLat(String.valueOf(location.getLastLatitude()));
        storeRequset.setLng(String.valueOf(location.getLastLongitude()));
        // Every request carries equipment status "1".
        storeRequset.setEquipmentStatus("1");
        // The reply is parsed into GetLiveMapListChildResNew; the fail callback is empty, so a
        // failed request leaves the screen unchanged.
        HttpRequestUtils.postHttpData(storeRequset, HttpUrls.GetMapStoreBase(), new ICallBack<GetLiveMapListChildResNew>() {
            @Override
            public void success(GetLiveMapListChildResNew store) {
                if (store != null) {
                    // The live component is looked up at run time, and when the lookup returns
                    // null the tap has no effect.
                    IStartLiveInterface liveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                    if (liveInterface != null) {
                        // The equipment status passed on comes from getEquipmentStatus, which
                        // turns an empty value into 0.
                        liveInterface.startLiveStoreDetailActivityNew(store.getAppId(), store.getStoreId(), store.getShopAppId(),
                                location.getLastLatitude() + "", location.getLastLongitude() + "", store.getStoreImage(),
                                store.getEquipmentStatus(), store.getStoreName(), 0, "");
                    }
                }
            }

            @Override
            public void fail(String code, boolean success) {

            }

        }, GetLiveMapListChildResNew.class);

    }

    private void initData() {
        // Messages are read once here; nothing in this class reloads them while the screen stays
        // open.
        msgAllDTO = AmapMessageOperate.getInstance(this).getMsgAllDTO(false);
        // The divider, layout manager and adapter are set up only when at least one message
        // exists; with none, mAdapter stays null and the placeholder is shown in its no-data
        // branch.
        if (msgAllDTO != null && msgAllDTO.size() > 0) {
            list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EEEEEE")));
            list.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new NotityContentAdapter(this, msgAllDTO);
            list.setAdapter(mAdapter);
            // Setting the listener after setAdapter works because the adapter reads the listener
            // at click time, not at bind time.
            mAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    getStoreInfo(msgAllDTO.get(position).getStoreId());


                }
            });

        } else {
            setNetState(true, false);
        }
        // The unread count is cleared only when the "flag" extra equals "messageNotify", ignoring
        // case. StartMsgListActivity adds no extras, so a screen opened through it skips this
        // step.
        final String flag = getIntent().getStringExtra("flag");
        if (flag != null && flag.equalsIgnoreCase("messageNotify")) {

            IMessageCenterInterface messageCenterInterface = (IMessageCenterInterface) ImplerControl.getInstance().
                    getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);

            if (messageCenterInterface != null) {
                messageCenterInterface.ClearUnReadNum(this, "msg_communicate_id");
            }
        }

        // Runs on every opening, whether or not any message was found.
        IMessageNotify mIMessageNotify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        if (mIMessageNotify != null) {
            mIMessageNotify.cancelNotify();
        }
    }

    /**
     * Binds each AmapMessageDTO to a row showing its title, content and date time. It keeps the
     * caller's list reference, so the activity and the adapter share one list.
     */
    public class NotityContentAdapter extends RecyclerView.Adapter<NotityContentAdapter.ViewHolder> {

        private Context mContext;
        private List<AmapMessageDTO> mDatas;

        private OnItemClickListener mOnItemClickListener;

        public NotityContentAdapter(Context context, List<AmapMessageDTO> list) {
            this.mContext = context;
            this.mDatas = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_list_amap, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            AmapMessageDTO dto = mDatas.get(position);
            TextUtil.setTextViewValue(holder.tvNotityNick, dto.getTitle(), "");
            TextUtil.setTextViewValue(holder.tvNotityContent, dto.getContent(), "");
            TextUtil.setTextViewValue(holder.tvNotityDate, dto.getDateTime(), "");
            // A new click listener is set on every bind; it checks the item listener only when
            // clicked, so taps do nothing until setmOnItemClickListener has been called.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvNotityNick;
            private TextView tvNotityDate;
            private TextView tvNotityContent;

            public ViewHolder(View itemView) {
                super(itemView);
                tvNotityNick = (TextView) itemView.findViewById(R.id.tv_notity_nick);
                tvNotityDate = (TextView) itemView.findViewById(R.id.tv_notity_time);
                tvNotityContent = (TextView) itemView.findViewById(R.id.tv_notity_content);
            }
        }
    }

    /**
     * Used by the message-center click handler; it adds no extras, so the flag check in initData
     * is false for screens opened this way.
     */
    public static void StartMsgListActivity(Context context) {
        Intent intent = new Intent(context, AmapMsgListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Carries the tapped adapter position from a row's click listener to the activity, which maps
     * it to a store id.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
