/*
 * Last tutorial page with two buttons. One moves on by making TermsOfServiceFragment the router's
 * root fragment. The other hands a fixed web address and the fragment's context to
 * Utils.openWebUrl.
 */
package com.velmerel.mobile.tutorial

import android.os.Bundle
import android.view.View
import com.velmerel.mobile.BaseFragment
import com.velmerel.mobile.R
import com.velmerel.vpn.extention.setClick
import com.velmerel.vpn.utils.Utils
import kotlinx.android.synthetic.main.fragment_tutorial_tab3.*

class TutorialTab3Fragment : BaseFragment() {

    companion object {

        fun newInstance(): TutorialTab3Fragment {
            return TutorialTab3Fragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tutorial_tab3
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {


        btnStartUsingVpn.setClick {
            // When router is null the tap does nothing and this page stays shown.
            router?.addRootFragment(TermsOfServiceFragment.newInstance())
        }

        btnSignUp.setClick {
            Utils.openWebUrl(
                context,
                "https://www.company.example/my-account/lost-password/"
            )
        }
    }


}
