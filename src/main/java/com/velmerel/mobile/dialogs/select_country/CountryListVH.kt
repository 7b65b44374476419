/*
 * Fills one country row from a VpnLocationConfig. init binds the row click to the callback with
 * this config, then sets the image and title, so it must run on every bind.
 */
package com.velmerel.mobile.dialogs.select_country

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.vpn.extention.setClick
import com.velmerel.vpn.models.VpnLocationConfig
import kotlinx.android.synthetic.main.item_country.view.*

class CountryListVH(itemView: View, private val clickListener: (VpnLocationConfig) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    private val root: View = itemView

    fun init(item: VpnLocationConfig) {
        root.setClick { clickListener.invoke(item) }
        // an icon of -1 means the location has no image
        when (item.icon) {
            -1 -> {
                // Clearing the drawable stops a recycled row from keeping the image of an earlier
                // location.
                root.ivCountry.setImageDrawable(null)
            }
            else -> {
                root.ivCountry.setImageResource(item.icon)
            }
        }
        root.tvCountryName.text = item.title
    }
}
