/*
 * Feeds a ViewPager2 from a prebuilt list of fragments: the page count follows the list size, and
 * each page takes the stored fragment at its position.
 */
package com.jh.precisecontrolcom.selfcheckreport.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jh.common.collect.BaseCollectFragment

import java.util.ArrayList

class SelfCheckReportVp2Adapter<T: BaseCollectFragment>(val fragmentList:ArrayList<T>
                          , activity: FragmentActivity  //仅在ViewPager2中使用;ViewPager使用的是Fragment childFragmentManager适配
        ) : FragmentStateAdapter(activity) {  //为ViewPager2时只需要传入activity,而ViewPager需要传入LifeCycle和Manager:fragmentManager或者childFragmentManager
    override fun getItemCount(): Int = fragmentList.size
    /**
     * Returns the stored instance rather than building a new one, so the list must hold one
     * distinct fragment per page.
     */
    override fun createFragment(position: Int): BaseCollectFragment = fragmentList[position]
}
