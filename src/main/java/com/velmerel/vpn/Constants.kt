/*
 * Holds shared compile-time values used across the app: a request code for starting the VPN
 * service, the minimum password length, and the web addresses the app opens.
 */
package com.velmerel.vpn

object Constants {

    const val REQUEST_CODE_START_VPN_SERVICE: Int = 1

    /**
     * Passwords shorter than this count are expected to be rejected; whether the bound is
     * inclusive depends on the caller's comparison.
     */
    const val MIN_PASSWORD_LENGTH: Int = 3

    const val URL_HOME: String = "https://www.provider.example"
    const val URL_ABOUT_US: String = "https://www.provider.example/about-us/"
    const val URL_RECOVER_PASSWORD: String = "https://www.provider.example/my-account/lost-password/"
    const val URL_PRIVACY_POLICY: String = "https://www.provider.example/privacy-policy-2/"
    const val URL_TERMS_AND_CONDITIONS: String = "https://www.provider.example/terms-conditions-2/"
    const val URL_SUPPORT: String = "http://help.provider.example/support/home"
    const val URL_COPYRIGHT_POLICY: String = "https://www.provider.example/copyright-policy/"
}
