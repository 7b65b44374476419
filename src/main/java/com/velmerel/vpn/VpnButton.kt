/*
 * Custom frame layout that inflates a one-image button and switches its image and enabled state to
 * follow the VPN connection status. Every constructor calls init, so the layout is inflated and
 * ivButton bound before onStatusUpdate can run.
 */
package com.velmerel.vpn

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.velmerel.vpn.core.VpnStatus.ConnectionStatus

class VpnButton : FrameLayout {

    private lateinit var ivButton: ImageView


    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }


    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }


    fun init() {
        // Inflating with this as the root attaches the layout's views directly under this frame,
        // which lets the next findViewById locate ivButton.
        FrameLayout.inflate(context, R.layout.view_vpn_button, this)
        ivButton = findViewById(R.id.ivButton)

        ivButton.setImageResource(R.drawable.ic_button_logo_un_checked)
    }


    fun onStatusUpdate(level: ConnectionStatus) {

        // Only these four statuses enable the button; any other status disables it.
        isEnabled =
            level == ConnectionStatus.CONNECTED || level == ConnectionStatus.AUTH_FAILED || level == ConnectionStatus.NOT_CONNECTED || level == ConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET


        // Only CONNECTED shows the checked image; every other status, including AUTH_FAILED, falls
        // back to the unchecked image set in init.
        when (level) {
            ConnectionStatus.CONNECTED -> {
                ivButton.setImageResource(R.drawable.ic_button_logo)
            }
            else -> {
                ivButton.setImageResource(R.drawable.ic_button_logo_un_checked)
            }
        }
    }

    private fun startAnimation() {

    }
}
