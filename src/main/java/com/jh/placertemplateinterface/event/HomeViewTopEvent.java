/*
 * Plain event object pairing a Fragment with an int visibility value.
 */
package com.jh.placertemplateinterface.event;

import androidx.fragment.app.Fragment;

public class HomeViewTopEvent {
    public Fragment fragment;
    public int visibilty;
}
