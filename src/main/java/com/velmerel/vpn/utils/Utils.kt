package com.velmerel.vpn.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {

    /**
     * Opens the page in a browser; without a context nothing happens.
     */
    fun openWebUrl(context: Context?, url: String) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
