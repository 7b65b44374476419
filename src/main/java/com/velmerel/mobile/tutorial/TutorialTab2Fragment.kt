/*
 * Second tutorial page: it only names its layout, and initUI is empty, so all content comes from
 * that layout. TutorialPagerAdapter creates it at position 1.
 */
package com.velmerel.mobile.tutorial

import android.os.Bundle
import android.view.View
import com.velmerel.mobile.BaseFragment
import com.velmerel.mobile.R

class TutorialTab2Fragment : BaseFragment() {

    companion object {

        fun newInstance(): TutorialTab2Fragment {
            return TutorialTab2Fragment()
        }

    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_tutorial_tab2
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {

    }

}
