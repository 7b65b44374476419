/*
 * Hosts the tutorial ViewPager. initUI sets a TutorialPagerAdapter built on the child fragment
 * manager, so the pages belong to this fragment, and then links the circle indicator to the pager.
 */
package com.velmerel.mobile.tutorial

import android.os.Bundle
import android.view.View
import com.velmerel.mobile.BaseFragment
import com.velmerel.mobile.R
import kotlinx.android.synthetic.main.fragment_tutorial_tabs.*

class TutorialTabsFragment : BaseFragment() {

    companion object {

        fun newInstance(): TutorialTabsFragment {
            return TutorialTabsFragment()
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tutorial_tabs
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        tutorialViewPager.adapter = TutorialPagerAdapter(childFragmentManager)
        circlePagerIndicator.setViewPager(tutorialViewPager)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the drawer lock is applied again each time this screen
        // returns.
        router?.lockDrawerMenu(true)
    }

}
