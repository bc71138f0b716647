package com.jh.ssquareinterfacecomponent.interfaces;

import android.content.Context;

public interface ISquareAppInit {
    void clearListFreshStatus(Context context);
}
