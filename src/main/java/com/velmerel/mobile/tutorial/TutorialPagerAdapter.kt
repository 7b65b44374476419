/*
 * Supplies the three tutorial pages to a ViewPager, making a new fragment for positions 0, 1 and
 * 2. getCount is 3, and any other position falls back to page one.
 */
package com.velmerel.mobile.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TutorialPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment =
        when (position) {

            0 -> TutorialTab1Fragment.newInstance()


            1 -> TutorialTab2Fragment.newInstance()

            2 -> TutorialTab3Fragment.newInstance()

            else -> TutorialTab1Fragment.newInstance()

        }

    override fun getCount() = 3

}
