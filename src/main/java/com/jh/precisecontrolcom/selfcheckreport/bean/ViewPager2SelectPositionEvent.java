/*
 * Event object carrying the index of a page.
 */
package com.jh.precisecontrolcom.selfcheckreport.bean;

/**
 * 描述: 选择viewpager各自页面的角标
 **/
public class ViewPager2SelectPositionEvent {

    public int position;

}
