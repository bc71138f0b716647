package com.jh.precisecontrolcom.aiexamine.area;

/**
 * The area dialog's answer: the area a person is browsing into, and the one confirmed.
 */
public interface ISelect<T> {
    /**
     * Called on every step down or back. The areas under that step are expected back through
     * setAreaInfos.
     */
    void getdata(T item);

    void confirm(T item);
}
