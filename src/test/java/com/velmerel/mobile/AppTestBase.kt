package com.velmerel.mobile

import android.os.Looper
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts MainActivity as the system would and closes every started one after the test, so no
 * screen of an earlier test still listens to VpnStatus.
 */
abstract class AppTestBase {

    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    protected fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers.add(controller)
        idle()
        return controller
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun closeActivities() {
        controllers.forEach { it.pause().stop().destroy() }
    }
}
