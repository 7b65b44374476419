/*
 * Final tutorial screen with three underlined links and an accept button. Each link hands a fixed
 * web address and the fragment's context to Utils.openWebUrl. Accepting calls
 * ConfigProvider.notShowTutorialAgain and then makes VpnControlFragment the router's root
 * fragment.
 */
package com.velmerel.mobile.tutorial

import android.os.Bundle
import android.view.View
import com.velmerel.mobile.BaseFragment
import com.velmerel.mobile.R
import com.velmerel.mobile.VpnControlFragment
import com.velmerel.vpn.extention.setClick
import com.velmerel.vpn.extention.setUnderlineText
import com.velmerel.vpn.utils.ConfigProvider
import com.velmerel.vpn.utils.Utils
import kotlinx.android.synthetic.main.fragment_terms_of_service.*

class TermsOfServiceFragment : BaseFragment() {

    companion object {

        fun newInstance(): TermsOfServiceFragment {
            return TermsOfServiceFragment()
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_terms_of_service
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {

        btnTermsAndConditions.setUnderlineText()
        btnPrivacyPolicy.setUnderlineText()
        btnCopyrightPolicy.setUnderlineText()


        btnTermsAndConditions.setClick {
            // The fragment's context is nullable, and it is passed on unchanged if the tap comes
            // after the fragment is detached.
            Utils.openWebUrl(
                context,
                "https://www.company.example/terms-conditions-2/"
            )
        }

        btnPrivacyPolicy.setClick {
            Utils.openWebUrl(
                context,
                "https://www.company.example/privacy-policy-2/"
            )
        }

        btnCopyrightPolicy.setClick {
            Utils.openWebUrl(
                context,
                "https://www.company.example/copyright-policy/"
            )
        }

        btnAccept.setClick {
            // The flag is stored before navigating, so the choice is kept even when router is null
            // and the next call is skipped.
            ConfigProvider.notShowTutorialAgain()
            router?.addRootFragment(VpnControlFragment.newInstance())
        }
    }

}
