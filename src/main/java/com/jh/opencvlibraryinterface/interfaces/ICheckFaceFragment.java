/*
 * Abstract Fragment base whose subclasses supply photo capture, resource release, teardown and
 * registration of a FaceNetUrlCallback.
 */
package com.jh.opencvlibraryinterface.interfaces;

import androidx.fragment.app.Fragment;

public abstract  class ICheckFaceFragment extends Fragment {
    public abstract void recyclerSource();

    public abstract void takePhoto();

    public abstract void setCallBack(FaceNetUrlCallback callBack);

    public abstract void destoryFragment();
}
