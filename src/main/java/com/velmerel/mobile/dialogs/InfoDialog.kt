/*
 * Shows the info layout with a continue button that only dismisses it; show always creates a fresh
 * instance tagged with this class's name.
 */
package com.velmerel.mobile.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.velmerel.mobile.R
import com.velmerel.vpn.extention.setClick

class InfoDialog : BaseDialog() {
    override fun getLayoutResId(): Int = R.layout.dialog_info

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<MaterialButton>(R.id.btnContinue).setClick { dismiss() }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            InfoDialog().show(fragmentManager, InfoDialog::class.java.name)
        }
    }
}
