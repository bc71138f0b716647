package com.jh.precisecontrolcom.common.mapcontrol.shop;

import android.content.Context;

import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;

/**
 * The shop keeper's map (entry type 3): the user's own stores (HttpUrls.getShopSelfStore), one
 * business only.
 */
public class ShopInitControl extends MapControlAbstract {

    public ShopInitControl(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void init() {
        // Switches to type 0 at once. The shop map has a single business, so there is no power
        // list to wait for.
        mPresenter.changeMapType(0);
    }

    @Override
    public MapControlAbstract getControlByType(int type) {
        // Every type gives this same control; type is not read.
        return this;
    }

    @Override
    public void initData() {
        requestStores(HttpUrls.getShopSelfStore());
    }
}
