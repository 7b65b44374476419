/*
 * Collects a user name and password, prefilled from ConfigProvider, and checks them when OK is
 * tapped. If both pass, it saves them through ConfigProvider, runs the caller's callback and
 * closes. Editing either field clears the error state on both input layouts. The callback can only
 * be set through show, which does nothing when the manager is null.
 */
package com.velmerel.mobile.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velmerel.mobile.R
import com.velmerel.vpn.Constants
import com.velmerel.vpn.extention.setClick
import com.velmerel.vpn.extention.textChangeListener
import com.velmerel.vpn.utils.ConfigProvider
import com.velmerel.vpn.utils.Utils

class LoginDialog : BaseDialog() {
    override fun getLayoutResId(): Int = R.layout.dialog_login

    /**
     * The no-op default lets storeCredentials call this unconditionally. The field is not saved,
     * so a recreated dialog falls back to the no-op.
     */
    private var onStoreCredentialsListener: (() -> Unit) = {}

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextInputEditText>(R.id.etUserName).setText(ConfigProvider.getUserName())
        requireView().findViewById<TextInputEditText>(R.id.etPassword).setText(ConfigProvider.getPassword())

        // Both listeners reset both layouts, so editing either field clears an error shown on the
        // other.
        requireView().findViewById<TextInputEditText>(R.id.etUserName).textChangeListener {
            requireView().findViewById<TextInputLayout>(R.id.tilInputUserName).isErrorEnabled = false
            requireView().findViewById<TextInputLayout>(R.id.tilInputPassword).isErrorEnabled = false
        }

        requireView().findViewById<TextInputEditText>(R.id.etPassword).textChangeListener {
            requireView().findViewById<TextInputLayout>(R.id.tilInputUserName).isErrorEnabled = false
            requireView().findViewById<TextInputLayout>(R.id.tilInputPassword).isErrorEnabled = false
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnSignUp).setClick {
            dismiss()
            Utils.openWebUrl(context, "https://www.service.example/my-account/lost-password/")
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnCancel).setClick {
            dismiss()
        }
        // OK does not dismiss by itself, so the dialog stays open while validation fails.
        requireView().findViewById<AppCompatTextView>(R.id.btnOk).setClick {
            storeCredentials()
        }
    }

    private fun storeCredentials() {
        val userName = requireView().findViewById<TextInputEditText>(R.id.etUserName).text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString()

        if (userName.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
            requireView().findViewById<TextInputLayout>(R.id.tilInputUserName).error =
                getString(R.string.error_user_name_not_valid)
            return
        }
        // A password exactly Constants.MIN_PASSWORD_LENGTH characters long passes.
        if (password.isEmpty() || password.length < Constants.MIN_PASSWORD_LENGTH) {
            requireView().findViewById<TextInputLayout>(R.id.tilInputPassword).error =
                getString(R.string.error_password_not_valid)
            return
        }

        // The callback runs only after setCredentials returns, and dismiss comes last.
        ConfigProvider.setCredentials(userName, password)
        onStoreCredentialsListener()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    companion object {
        /**
         * When the manager is null, no dialog is shown and the callback never runs.
         */
        fun show(fragmentManager: FragmentManager?, onStoreCredentialsListener: (() -> Unit)) {
            fragmentManager?.let {
                LoginDialog().also { dialog ->
                    dialog.onStoreCredentialsListener = onStoreCredentialsListener
                }.show(it, FragmentManager::class.java.name)
            }
        }
    }
}
