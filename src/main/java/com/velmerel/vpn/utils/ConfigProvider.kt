/*
 * Keeps user settings in a private SharedPreferences file: credentials, the chosen VPN location
 * and two one-time flags. init must run first, since every member reads the lateinit preferences.
 */
package com.velmerel.vpn.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.velmerel.vpn.models.VpnLocationConfig

import java.io.IOException

object ConfigProvider {
    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences

    private const val KEY_USER_NAME = "user_name"
    private const val KEY_PASSWORD = "password"
    private const val KEY_SELECTED_LOCATION = "selected_location"
    private const val KEY_SHOW_TUTORIAL = "show_tutorial"
    private const val KEY_SHOW_INFO = "show_info"

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("config_preferences", Context.MODE_PRIVATE)
    }

    fun getUserName() = sharedPreferences.getString(KEY_USER_NAME, null)

    fun getPassword() = sharedPreferences.getString(KEY_PASSWORD, null)

    fun setCredentials(userName: String, password: String) {
        sharedPreferences.edit().putString(KEY_USER_NAME, userName)
            .putString(KEY_PASSWORD, password).apply()
    }

    /**
     * Null when no location is selected; otherwise the full text of the asset named by its
     * resourceName.
     */
    @Throws(IOException::class)
    fun getSelectedVpnConfig(context: Context) =
        selectedLocation?.let { ResourceUtils.getConfig(context, it.resourceName) }

    /**
     * Stored by title, so a missing value, or a title no longer in ResourceUtils' list, reads back
     * as null.
     */
    var selectedLocation: VpnLocationConfig?
        get() = ResourceUtils.getConfigByLocation(
        sharedPreferences.getString(KEY_SELECTED_LOCATION, null)
    )

    @SuppressLint("ApplySharedPref")
        set(locationConfig) {
        // Unlike the other writes, commit saves synchronously before the setter returns.
        sharedPreferences.edit()
            .putString(KEY_SELECTED_LOCATION, locationConfig?.title)
            .commit()
    }

    fun showTutorial() = sharedPreferences.getBoolean(KEY_SHOW_TUTORIAL, true)

    fun notShowTutorialAgain() {
        sharedPreferences.edit().putBoolean(KEY_SHOW_TUTORIAL, false).apply()
    }

    fun showInfoAfterConnection(): Boolean {
        // Reads the flag and then clears it, so this is true on the first call ever and false
        // afterwards.
        val result = sharedPreferences.getBoolean(KEY_SHOW_INFO, true)
        sharedPreferences.edit().putBoolean(KEY_SHOW_INFO, false).apply()
        return result
    }
}
