package com.velmerel.mobile

import android.app.Application
import com.velmerel.vpn.utils.ConfigProvider

class VpnApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Before anything else: every other ConfigProvider call needs its preferences.
        ConfigProvider.init(this)
    }
}
