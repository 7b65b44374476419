/*
 * Lets the user start or stop a VPN connection, choose a server location, and watch live
 * connection status and traffic. A click on the connect button goes through OpenVpnHelper. Its
 * outcome comes back in onStartVpnResult, which may open the country or login dialog or show an
 * error toast. While resumed, the fragment is registered with the static VpnStatus for state and
 * byte-count callbacks, and each callback is posted to the UI thread before any view is touched.
 * ConfigProvider.selectedLocation is shared state: the country dialog writes it, and the location
 * button reads it on each resume and after each selection.
 */
package com.velmerel.mobile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.velmerel.mobile.dialogs.InfoDialog
import com.velmerel.mobile.dialogs.LoginDialog
import com.velmerel.mobile.dialogs.select_country.SelectCountryDialog
import com.velmerel.vpn.VPNService
import com.velmerel.vpn.VpnButton
import com.velmerel.vpn.core.VpnStatus
import com.velmerel.vpn.core.VpnStatus.ConnectionStatus
import com.velmerel.vpn.extention.setClick
import com.velmerel.vpn.extention.setTextMultiColor
import com.velmerel.vpn.models.StartVpnStatus
import com.velmerel.vpn.models.VpnLocationConfig
import com.velmerel.vpn.utils.ConfigProvider

/**
 * One instance serves as the listener for country selection, start results, its own lifecycle
 * events and VPN status, so every callback lands on this fragment.
 */
class VpnControlFragment : BaseFragment(), SelectCountryDialog.OnLocationConfigSelectListener, OpenVpnHelper.StartVpnStatusCallback,
    LifecycleObserver, VpnStatus.StateListener, VpnStatus.ByteCountListener {

    companion object {
        fun newInstance() = VpnControlFragment()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_vpn_control
    }

    private lateinit var openVpnHelper: OpenVpnHelper
    private var toast: Toast? = null

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        // The helper is built here because it needs a context and this fragment as its
        // start-result callback. initUI must therefore run before any button click or
        // onActivityResult reaches openVpnHelper.
        openVpnHelper = OpenVpnHelper(context!!, this, this)
        (requireView().findViewById<VpnButton>(R.id.btnStartVpn)).setClick { onVpnButtonClick() }
        (requireView().findViewById<LinearLayout>(R.id.btnLocation)).setClick { SelectCountryDialog.show(this) }
        // The fragment observes its own lifecycle, which is what makes the annotated
        // updateLocationButton run on each ON_RESUME.
        lifecycle.addObserver(this)
    }

    /**
     * VpnStatus.lastStateLevel decides the toggle. Only CONNECTED leads to a stop. Any other
     * level, including in-between connecting levels, leads to a new start attempt.
     */
    private fun onVpnButtonClick() {
        if (VpnStatus.lastStateLevel == ConnectionStatus.CONNECTED) {
            VPNService.stopVpn()
        } else {
            openVpnHelper.startVpn()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to the helper so a start that needed a system screen launched from
        // this fragment can carry on.
        openVpnHelper.onActivityResult(requestCode, resultCode)
    }

    /**
     * Missing config and missing credentials can be recovered. The login dialog's callback retries
     * startVpn, while choosing a country only stores the location, so the user taps connect again.
     * Configuration errors become toasts. STATUS_OK needs no action here because later status
     * callbacks refresh the UI.
     */
    override fun onStartVpnResult(result: StartVpnStatus) {
        when (result) {
            StartVpnStatus.MISSING_CONFIG -> SelectCountryDialog.show(this)
            StartVpnStatus.MISSING_CREDENTIALS -> LoginDialog.show(activity?.supportFragmentManager) { openVpnHelper.startVpn() }

            // Errors
            StartVpnStatus.NO_KEYSTORE_CERTIFICATE_SELECTED -> showErrorMessage(R.string.no_keystore_cert_selected)
            StartVpnStatus.IPV4_FORMAT_ERROR -> showErrorMessage(R.string.ipv4_format_error)
            StartVpnStatus.CUSTOM_ROUTE_FORMAT_ERROR -> showErrorMessage(R.string.custom_route_format_error)
            StartVpnStatus.MISSING_TLS_AUTH -> showErrorMessage(R.string.missing_tlsauth)
            StartVpnStatus.MISSING_CERTIFICATE -> showErrorMessage(R.string.missing_certificates)
            StartVpnStatus.MISSING_CA_CERTIFICATE -> showErrorMessage(R.string.missing_ca_certificate)
            StartVpnStatus.REMOTE_NO_SERVER_SELECTED -> showErrorMessage(R.string.remote_no_server_selected)
            StartVpnStatus.STATUS_OK -> {} // ignore
        }
    }

    override fun onResume() {
        super.onResume()
        // This registration is paired with removal in onPause, so the static VpnStatus keeps no
        // reference to this fragment once it leaves the foreground.
        VpnStatus.addStateListener(this)
        VpnStatus.addByteCountListener(this)
        router?.showToolbar()
        router?.lockDrawerMenu(false)
    }

    override fun onPause() {
        super.onPause()
        VpnStatus.removeStateListener(this)
        VpnStatus.removeByteCountListener(this)
    }

    override fun onLocationConfigSelect(config: VpnLocationConfig) {
        // The choice is stored globally so the next start uses it. The label is then refreshed at
        // once rather than waiting for the next resume.
        ConfigProvider.selectedLocation = config
        updateLocationButton()
    }

    /**
     * Runs on each resume and directly after a selection. With no location, the label is a single
     * gray prompt. Otherwise it is a gray prefix followed by the location title in the primary
     * color.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun updateLocationButton() {

        val selectedLocation = ConfigProvider.selectedLocation
        val grayDark = ContextCompat.getColor(context!!, R.color.grayDark)

        when (selectedLocation) {
            null -> {
                setTextMultiColor(
                    requireView().findViewById(R.id.tvLocation),
                    getString(R.string.text_select_location) to grayDark
                )
            }
            else -> {
                setTextMultiColor(
                    requireView().findViewById(R.id.tvLocation),
                    getString(R.string.text_location) to grayDark,
                    selectedLocation.title to ContextCompat.getColor(context!!, R.color.colorPrimary)
                )
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivLocationIcon).setImageResource(
            when {
                // An icon value of -1 means the location has no icon of its own. So a null
                // location or one with icon -1 both show ic_globe.
                selectedLocation != null && selectedLocation.icon != -1 -> selectedLocation.icon
                else -> R.drawable.ic_globe
            }
        )
    }

    /**
     * Fills the three protection rows. Each row has a gray label followed by "on" in the primary
     * color when connected, or "off" in gray otherwise. If the fragment is detached and has no
     * context, nothing is changed.
     */
    private fun updateConnectState(isConnect: Boolean) {
        context?.let { context ->
            val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)
            val grayDark = ContextCompat.getColor(context, R.color.grayDark)

            when {
                isConnect -> {
                    setTextMultiColor(
                        requireView().findViewById(R.id.tvTrackingProtection),
                        getString(R.string.text_tracking_protection) to grayDark,
                        getString(R.string.text_on)                 to colorPrimary
                    )
                    setTextMultiColor(
                        requireView().findViewById(R.id.tvBrowsingProtection),
                        getString(R.string.text_browsing_protection) to grayDark,
                        getString(R.string.text_on)                 to colorPrimary
                    )


                    setTextMultiColor(
                        requireView().findViewById(R.id.tvConnectionProtection),
                        getString(R.string.text_connection_protection) to grayDark,
                        getString(R.string.text_on)                 to colorPrimary
                    )
                }
                else -> {
                    setTextMultiColor(
                        requireView().findViewById(R.id.tvTrackingProtection),
                        getString(R.string.text_tracking_protection) to grayDark,
                        getString(R.string.text_off)                to grayDark
                    )
                    setTextMultiColor(
                        requireView().findViewById(R.id.tvBrowsingProtection),
                        getString(R.string.text_browsing_protection) to grayDark,
                        getString(R.string.text_off)                to grayDark
                    )


                    setTextMultiColor(
                        requireView().findViewById(R.id.tvConnectionProtection),
                        getString(R.string.text_connection_protection) to grayDark,
                        getString(R.string.text_off)                to grayDark
                    )

                }
            }
        }
    }

    private fun showErrorMessage(message: String) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        }

        toast?.setText(message)
        toast?.show()
    }

    /**
     * One Toast is kept and reused, so a fast run of errors replaces the shown text instead of
     * queuing several toasts.
     */
    private fun showErrorMessage(@StringRes messageId: Int) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        }

        toast?.setText(messageId)
        toast?.show()
    }

    override fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        // Byte counts arrive off the main thread. When there is no activity or no view the update
        // is dropped.
        activity?.runOnUiThread {
            // The view can be destroyed between posting this block and running it, so the check
            // happens inside the UI-thread block.
            if (view == null) return@runOnUiThread
            // The label uses the running totals inBytes and outBytes, not the per-update
            // differences.
            val inString = VPNService.humanReadableByteCount(inBytes, false)
            val outString = VPNService.humanReadableByteCount(outBytes, false)
            val formattedBytes = String.format(getString(R.string.statusline_short_bytecount), inString, outString)
            // The leading space separates the primary-colored byte counts from the gray suffix,
            // since the two spans are joined with nothing in between.
            val trafficProtectedString = " " + getString(R.string.text_traffic_protected)


            context?.let {
                setTextMultiColor(
                    requireView().findViewById(R.id.tvTrafficProtected),
                    formattedBytes to ContextCompat.getColor(it, R.color.colorPrimary),
                    trafficProtectedString to ContextCompat.getColor(it, R.color.grayDark)
                )
            }
        }
    }

    override fun updateState(state: String, logmessage: String, localizedResId: Int, level: ConnectionStatus) {
        // State updates also come from outside the UI thread, so they are posted the same way as
        // byte counts and dropped when the activity or view is gone.
        activity?.runOnUiThread {
            if (view == null) return@runOnUiThread
            // The status text comes straight from the localized resource id sent by VpnStatus, and
            // the button receives every level so it can show its own state.
            requireView().findViewById<AppCompatTextView>(R.id.tvConnectionStatus).setText(localizedResId)
            requireView().findViewById<VpnButton>(R.id.btnStartVpn).onStatusUpdate(level)

            context?.let {
                // Only CONNECTED counts as protected. Every other level, such as connecting or
                // disconnected, shows gray status text and "off" rows.
                when (level) {
                    ConnectionStatus.CONNECTED -> {
                        updateConnectState(isConnect = true)

                        requireView().findViewById<AppCompatTextView>(R.id.tvConnectionStatus)
                            .setTextColor(ContextCompat.getColor(it, R.color.colorPrimary))


                        // ConfigProvider is asked on each CONNECTED update. The dialog goes
                        // through childFragmentManager, so it is bound to this fragment's
                        // lifecycle.
                        if (ConfigProvider.showInfoAfterConnection()) {
                            InfoDialog.show(childFragmentManager)
                        }
                    }
                    else -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tvConnectionStatus)
                            .setTextColor(ContextCompat.getColor(it, R.color.grayDark))

                        updateConnectState(isConnect = false)
                    }
                }
            }
        }
    }

}
