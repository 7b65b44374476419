/*
 * First tutorial page: it only names its layout, and initUI is empty, so all content comes from
 * that layout. TutorialPagerAdapter creates it at position 0.
 */
package com.velmerel.mobile.tutorial

import android.os.Bundle
import android.view.View
import com.velmerel.mobile.BaseFragment
import com.velmerel.mobile.R

class TutorialTab1Fragment : BaseFragment() {

    companion object {

        fun newInstance(): TutorialTab1Fragment {
            return TutorialTab1Fragment()
        }

    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_tutorial_tab1
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {

    }
}
