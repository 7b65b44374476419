/*
 * Shows a list of location configs in a RecyclerView. Each row is inflated from the country item
 * layout and wrapped in a CountryListVH that carries the click callback. The holder's init then
 * fills the row with the config at that position.
 */
package com.velmerel.mobile.dialogs.select_country

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.mobile.R
import com.velmerel.vpn.models.VpnLocationConfig

class CountryListAdapter(
    context: Context, private val items: List<VpnLocationConfig>,
    private val clickListener: (VpnLocationConfig) -> Unit
) : RecyclerView.Adapter<CountryListVH>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryListVH {
        val view = layoutInflater.inflate(R.layout.item_country, parent, false)
        return CountryListVH(view, clickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CountryListVH, position: Int) {
        val config = items[position]
        holder.init(config)
    }
}
