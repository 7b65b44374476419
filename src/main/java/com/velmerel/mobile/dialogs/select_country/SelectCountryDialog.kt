/*
 * Bottom sheet that lists the locations from ResourceUtils.createConfigList and reports the chosen
 * one to the fragment that opened it. show registers the caller as the target fragment, and initUI
 * builds the list. A row click calls the target back if it implements
 * OnLocationConfigSelectListener, then closes the sheet.
 */
package com.velmerel.mobile.dialogs.select_country

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmerel.mobile.BaseFragment
import com.velmerel.mobile.R
import com.velmerel.mobile.dialogs.BaseBottomSheetDialog
import com.velmerel.vpn.models.VpnLocationConfig
import com.velmerel.vpn.utils.ResourceUtils
import kotlinx.android.synthetic.main.dialog_select_country.view.*

class SelectCountryDialog : BaseBottomSheetDialog() {

    companion object {

        fun show(targetFragment: BaseFragment) {
            // Nothing is shown when the fragment has no fragmentManager; the class name serves as
            // the transaction tag.
            targetFragment.fragmentManager?.let {
                with(SelectCountryDialog()) {
                    setTargetFragment(targetFragment, 0)
                    show(it, SelectCountryDialog::class.java.name)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_select_country
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        requireView().rvCountryList.layoutManager = LinearLayoutManager(context)
        context?.let {
            requireView().rvCountryList.adapter =
                CountryListAdapter(
                    it, ResourceUtils.createConfigList()
                ) { config ->
                    targetFragment?.let { fragment ->
                        if (fragment is OnLocationConfigSelectListener) {
                            fragment.onLocationConfigSelect(config)
                        }
                        dismiss()
                    }
                }
        }
    }

    interface OnLocationConfigSelectListener {

        fun onLocationConfigSelect(config: VpnLocationConfig)

    }

}
