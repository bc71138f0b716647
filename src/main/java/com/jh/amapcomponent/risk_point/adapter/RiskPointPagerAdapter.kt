/*
 * Supplies three tab pages, each a RiskContentShowFragment built with state 1, 2 or 3, so the page
 * at position p holds state p + 1.
 */
package com.jh.amapcomponent.risk_point.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jh.amapcomponent.risk_point.RiskContentShowFragment

class RiskPointPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * The fragments are created once with the adapter, and getItem returns these same instances.
     */
    private val fragmentList = listOf(
        RiskContentShowFragment(1),
        RiskContentShowFragment(2),
        RiskContentShowFragment(3),
    )

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getPageTitle(position: Int): CharSequence {
        // Titles follow the list order; the numbered fallback applies only past index 2, which
        // getCount rules out while the list holds three pages.
        return when (position) {
            0 -> "待办点位"
            1 -> "已完成"
            2 -> "超期未办"
            else -> "Tab ${position + 1}"
        }
    }
}
