package com.velmerel.mobile

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velmerel.mobile.dialogs.InfoDialog
import com.velmerel.mobile.dialogs.select_country.SelectCountryDialog
import com.velmerel.mobile.tutorial.TermsOfServiceFragment
import com.velmerel.vpn.VPNService
import com.velmerel.vpn.VpnButton
import com.velmerel.vpn.core.VpnProfile
import com.velmerel.vpn.core.VpnStatus
import com.velmerel.vpn.models.StartVpnStatus
import com.velmerel.vpn.utils.ConfigProvider
import com.velmerel.vpn.utils.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/**
 * Connects through the stand-in engine (system property velmerel.openvpn) to the stand-in server
 * that stubs/server/start runs on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class VpnConnectionTest : AppTestBase() {

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val screen get() = activity.supportFragmentManager.findFragmentById(R.id.container) as VpnControlFragment

    private fun launch(password: String) {
        ConfigProvider.notShowTutorialAgain()
        ConfigProvider.selectedLocation = ResourceUtils.createConfigList()[0]
        ConfigProvider.setCredentials("tester@example.com", password)
        controller = start()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(50)
        }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun tapVpnButton() {
        assertTrue(activity.findViewById<View>(R.id.btnStartVpn).performClick())
        idle()
    }

    /** Plays the system's part: runs the service that the app started. */
    private fun runStartedService(): ServiceController<VPNService> {
        val intent = shadowOf(activity.application).nextStartedService
        assertNotNull(intent)
        return Robolectric.buildService(VPNService::class.java, intent).create().startCommand(0, 1)
    }

    private fun buttonImage() = shadowOf(activity.findViewById<ImageView>(R.id.ivButton).drawable).createdFromResId

    @Test
    fun connectsAfterThePermissionAndDisconnectsOnTheNextTap() {
        launch("secret123")
        val states = mutableListOf<String>()
        val recorder = object : VpnStatus.StateListener {
            override fun updateState(state: String, logmessage: String, localizedResId: Int, level: VpnStatus.ConnectionStatus) {
                states.add(state)
            }
        }
        VpnStatus.addStateListener(recorder)
        tapVpnButton()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        val service = runStartedService()

        waitFor("Connected") { text(R.id.tvConnectionStatus) == "Connected" }
        assertTrue(states.toString(), states.containsAll(listOf("WAIT", "AUTH", "CONNECTED")))
        assertEquals(R.drawable.ic_button_logo, buttonImage())
        for (id in listOf(R.id.tvTrackingProtection, R.id.tvBrowsingProtection, R.id.tvConnectionProtection)) {
            assertTrue(text(id), text(id).endsWith(": ON"))
        }
        waitFor("traffic counts") { Regex("↓\\d.*B ↑\\d.*B traffic protected").matches(text(R.id.tvTrafficProtected)) }
        val info = screen.childFragmentManager.findFragmentByTag(InfoDialog::class.java.name) as InfoDialog
        info.requireView().findViewById<View>(R.id.btnContinue).performClick()
        controller.pause().resume()
        idle()
        assertNull(screen.childFragmentManager.findFragmentByTag(InfoDialog::class.java.name))

        tapVpnButton()
        waitFor("the engine's end") { shadowOf(service.get()).isStoppedBySelf }
        idle()
        VpnStatus.removeStateListener(recorder)
        assertEquals("Disconnected", text(R.id.tvConnectionStatus))
        assertEquals(R.drawable.ic_button_logo_un_checked, buttonImage())
        assertTrue(text(R.id.tvTrackingProtection).endsWith(": OFF"))
    }

    @Test
    fun aWrongPasswordEndsOnAuthenticationFailed() {
        ShadowVpnService.setPrepareResult(null)
        launch("wrong-password")
        tapVpnButton()
        val service = runStartedService()
        waitFor("the engine's end") { shadowOf(service.get()).isStoppedBySelf }
        idle()
        assertEquals("Authentication failed", text(R.id.tvConnectionStatus))
        assertEquals(VpnStatus.ConnectionStatus.AUTH_FAILED, VpnStatus.lastStateLevel)
    }

    @Test
    fun eachFaultyConfigGivesItsOwnMessageAndNoLocationOpensTheSheet() {
        val ca = "<ca>\nCERT\n</ca>\n"
        val faults = mapOf(
            "client\n$ca auth-user-pass\n" to R.string.remote_no_server_selected,
            "remote a 1194\nauth-user-pass\n" to R.string.missing_ca_certificate,
            "remote a 1194\n$ca cert c.crt\n" to R.string.missing_certificates,
            "remote a 1194\n$ca" to R.string.missing_certificates,
            "remote a 1194\n$ca auth-user-pass\ntls-auth\n" to R.string.missing_tlsauth,
            "remote a 1194\n$ca cert c.crt\nkey c.key\nmanagement-external-key\n" to R.string.no_keystore_cert_selected,
            "remote a 1194\n$ca auth-user-pass\nifconfig 10.0.0.300 255.255.255.0\n" to R.string.ipv4_format_error,
            "remote a 1194\n$ca auth-user-pass\nroute 10.1.0.0 255.255.0\n" to R.string.custom_route_format_error
        )
        ConfigProvider.notShowTutorialAgain()
        controller = start()
        for ((config, message) in faults) {
            screen.onStartVpnResult(VpnProfile.parse(config).check())
            assertEquals(config, activity.getString(message), ShadowToast.getTextOfLatestToast())
        }
        val good = "remote a 1194\n$ca auth-user-pass\ntls-auth ta.key 1\nifconfig 10.0.0.2 255.255.255.0\nroute 10.1.0.0\n"
        assertEquals(StartVpnStatus.STATUS_OK, VpnProfile.parse(good).check())

        tapVpnButton()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(SelectCountryDialog::class.java.name))
    }

    @Test
    fun updatesPostedBeforeTheScreenMovesToTheBackStackAreDropped() {
        ConfigProvider.notShowTutorialAgain()
        controller = start()
        val vpnScreen = screen
        val updates = Thread {
            vpnScreen.updateState("CONNECTED", "", R.string.state_connected, VpnStatus.ConnectionStatus.CONNECTED)
            vpnScreen.updateByteCount(1, 2, 1, 2)
        }
        updates.start()
        updates.join()
        activity.replaceFragment(TermsOfServiceFragment.newInstance())
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        assertNull(vpnScreen.view)
    }

    @Test
    fun aButtonMadeWithTheFourArgumentConstructorShowsTheStatus() {
        val button = VpnButton(Robolectric.buildActivity(Activity::class.java).get(), null, 0, 0)
        button.onStatusUpdate(VpnStatus.ConnectionStatus.CONNECTED)
        assertEquals(R.drawable.ic_button_logo, shadowOf(button.findViewById<ImageView>(R.id.ivButton).drawable).createdFromResId)
    }

    @Test
    fun byteCountsReadAsBytesOrWithOneDecimalAndTheUnitPrefix() {
        assertEquals("512 B", VPNService.humanReadableByteCount(512, false))
        assertEquals("1.5 KiB", VPNService.humanReadableByteCount(1536, false))
        assertEquals("1.5 kB", VPNService.humanReadableByteCount(1500, true))
        assertEquals("3.0 MiB", VPNService.humanReadableByteCount(3L * 1024 * 1024, false))
    }
}
