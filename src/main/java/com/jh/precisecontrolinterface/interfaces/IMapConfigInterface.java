package com.jh.precisecontrolinterface.interfaces;

import android.content.Context;

import com.jh.precisecontrolinterface.event.MapConfigStoreImageIcon;
import com.jh.precisecontrolinterface.model.MapConfigParam;

/**
 * The precise control component's map configuration (component "PreciseControl"): for a store on
 * the map it decides the action icon of the store's card, handing it back through icon.
 */
public interface IMapConfigInterface {
    /**
     * The answer is not returned: it is handed back through icon, possibly later.
     */
    void getMapStoreImage(Context context, MapConfigParam param, MapConfigStoreImageIcon icon);
}
