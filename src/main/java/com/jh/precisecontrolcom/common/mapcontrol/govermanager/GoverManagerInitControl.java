package com.jh.precisecontrolcom.common.mapcontrol.govermanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;

import java.util.Map;

/**
 * The supervisor's map (entry types 1 and 2): its map types are the powers that GetMapPower_1
 * grants the user; each type's stores come from HttpUrls.getGoverStoreByType. Opened for a
 * search, the map shows only the store searched for.
 */
public class GoverManagerInitControl extends MapControlAbstract {
    /**
     * Fixed when the control is built. It decides whether init asks for powers and where the back
     * button goes.
     */
    private final boolean isSearch;
    private int comeType;
    private int businessType;

    public GoverManagerInitControl(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter, boolean isSearch) {
        super(context, presenter);
        this.isSearch = isSearch;
    }

    public void setComeType(int comeType) {
        this.comeType = comeType;
    }

    @Override
    public void init() {
        // For a search, init returns before any request, so setGoverManagerChangeData is never
        // called and the presenter gets no map types.
        if (isSearch) {
            return;
        }
        Map<String, Object> request = baseRequest();
        // RoleType is whatever setComeType set last. Call setComeType before init, or 0 is put in
        // the request.
        request.put("RoleType", comeType);
        HttpRequestUtils.postHttpData(request, HttpUrls.getGoverManagerSelfAndPatrolUrl(),
                new ICallBack<ResGoverManagerSelfPatrolBusiness>() {
                    @Override
                    public void success(ResGoverManagerSelfPatrolBusiness result) {
                        // A failed reply, a missing list and an empty list all end in the same
                        // toast, and the presenter then gets no types.
                        if (result != null && result.getIsSuccess() && result.getPowerList() != null
                                && !result.getPowerList().isEmpty()) {
                            mPresenter.setGoverManagerChangeData(result.getPowerList(), false);
                        } else {
                            BaseToast.getInstance(mContext, "您还未开通此权限").show();
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        // The network flag picks the message: no network, or a service fault.
                        BaseToast.getInstance(mContext, isNetWorkError ? mContext.getString(R.string.no_network)
                                : mContext.getString(R.string.net_work_exception)).show();
                    }
                }, ResGoverManagerSelfPatrolBusiness.class);
    }

    @Override
    public MapControlAbstract getControlByType(int type) {
        // Only the type is kept, and this same control is returned for every type. The type given
        // last decides which stores initData asks for; before any call it is 0.
        businessType = type;
        return this;
    }

    @Override
    public void initData() {
        requestStores(HttpUrls.getGoverStoreByType(businessType));
    }

    /** The title bar: back leaves the map (to the search page when opened for a search). */
    @Override
    public View getTitleView(Context context) {
        View title = LayoutInflater.from(context).inflate(R.layout.layout_gover_map_title, null);
        ((TextView) title.findViewById(R.id.tv_map_title)).setText(isSearch ? "店铺位置" : "监管地图");
        title.findViewById(R.id.iv_map_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSearch) {
                    mPresenter.finishFragment();
                } else {
                    mPresenter.finishActivity();
                }
            }
        });
        return title;
    }
}
