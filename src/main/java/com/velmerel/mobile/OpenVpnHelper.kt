package com.velmerel.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.fragment.app.Fragment
import com.velmerel.vpn.Constants
import com.velmerel.vpn.VPNService
import com.velmerel.vpn.core.VpnProfile
import com.velmerel.vpn.models.StartVpnStatus
import com.velmerel.vpn.utils.ConfigProvider

/**
 * Starts the VPN for the selected location: checks its config and the stored credentials, asks
 * for the VPN permission through the fragment when needed, and starts VPNService.
 */
class OpenVpnHelper(
    private val context: Context,
    private val fragment: Fragment,
    private val callback: StartVpnStatusCallback
) {

    interface StartVpnStatusCallback {
        fun onStartVpnResult(result: StartVpnStatus)
    }

    fun startVpn() {
        val config = ConfigProvider.getSelectedVpnConfig(context)
            ?: return callback.onStartVpnResult(StartVpnStatus.MISSING_CONFIG)
        val profile = VpnProfile.parse(config)
        val status = profile.check()
        if (status != StartVpnStatus.STATUS_OK) {
            return callback.onStartVpnResult(status)
        }
        if (profile.needsCredentials && (ConfigProvider.getUserName() == null || ConfigProvider.getPassword() == null)) {
            return callback.onStartVpnResult(StartVpnStatus.MISSING_CREDENTIALS)
        }
        val permissionIntent = VpnService.prepare(context)
        if (permissionIntent != null) {
            fragment.startActivityForResult(permissionIntent, Constants.REQUEST_CODE_START_VPN_SERVICE)
        } else {
            startService()
        }
        callback.onStartVpnResult(StartVpnStatus.STATUS_OK)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == Constants.REQUEST_CODE_START_VPN_SERVICE && resultCode == Activity.RESULT_OK) {
            startService()
        }
    }

    private fun startService() {
        context.startService(Intent(context, VPNService::class.java))
    }
}
