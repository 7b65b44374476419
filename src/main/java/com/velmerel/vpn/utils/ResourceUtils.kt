/*
 * Maps VPN locations to bundled .ovpn assets and flag drawables, and reads an asset's text.
 * createConfigList is the single source of locations. getConfigByLocation searches a freshly built
 * copy by title, and getConfig loads the file named by an entry's resourceName. ConfigProvider
 * relies on the title lookup to restore its saved selection.
 */
package com.velmerel.vpn.utils

import android.content.Context

import com.velmerel.vpn.R
import com.velmerel.vpn.models.VpnLocationConfig

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ResourceUtils {
    /**
     * Reads the asset line by line and appends "\n" after each line, so every non-empty file ends
     * with a newline whether or not it had one. An empty file gives "". forEachLine closes the
     * reader when done, and a missing asset throws IOException from open.
     */
    @Throws(IOException::class)
    fun getConfig(context: Context, configName: String): String {
        val inputStream = context.assets.open(configName)
        var result = ""
        BufferedReader(InputStreamReader(inputStream)).forEachLine {
            result += (it + "\n")
        }

        return result
    }

    /**
     * Uses an exact, case-sensitive title match on a new list and returns the first hit. "USA"
     * finds usa.ovpn, while "usa" or null give null.
     */
    fun getConfigByLocation(location: String?) =
        createConfigList().find { it.title == location }

    /**
     * Builds a new mutable list in a fixed order on every call, so callers may change it freely.
     * higthQuality only swaps each icon for its _hq drawable; titles and asset names stay the
     * same.
     */
    fun createConfigList(higthQuality: Boolean = false) = mutableListOf<VpnLocationConfig>().apply {
            add(VpnLocationConfig("Australia", "aus.ovpn", if (higthQuality) R.drawable.ic_flag_australia_hq else R.drawable.ic_flag_australia))
            add(VpnLocationConfig("Canada", "canada.ovpn", if (higthQuality) R.drawable.ic_flag_canada_hq else R.drawable.ic_flag_canada))
            add(VpnLocationConfig("France", "france.ovpn", if (higthQuality) R.drawable.ic_flag_france_hq else R.drawable.ic_flag_france))
            add(VpnLocationConfig("Germany", "germany.ovpn", if (higthQuality) R.drawable.ic_flag_germany_hq else R.drawable.ic_flag_germany))
            add(VpnLocationConfig("Greece", "greece.ovpn", if (higthQuality) R.drawable.ic_flag_greece_hq else R.drawable.ic_flag_greece))
            add(VpnLocationConfig("Holland", "holland.ovpn", if (higthQuality) R.drawable.ic_flag_holland_hq else R.drawable.ic_flag_holland))
            add(VpnLocationConfig("India", "india.ovpn", if (higthQuality) R.drawable.ic_flag_india_hq else R.drawable.ic_flag_india))
            add(VpnLocationConfig("Italy", "italy.ovpn", if (higthQuality) R.drawable.ic_flag_italy_hq else R.drawable.ic_flag_italy))
            add(VpnLocationConfig("Korea", "korea.ovpn", if (higthQuality) R.drawable.ic_flag_korea_hq else R.drawable.ic_flag_korea))
            add(VpnLocationConfig("P2P", "p2p.ovpn", if (higthQuality) R.drawable.ic_flag_usa_hq else R.drawable.ic_flag_usa))
            add(VpnLocationConfig("Russia", "russia.ovpn", if (higthQuality) R.drawable.ic_flag_russia_hq else R.drawable.ic_flag_russia))
            add(VpnLocationConfig("South Africa", "safrica.ovpn", if (higthQuality) R.drawable.ic_flag_south_africa_hq else R.drawable.ic_flag_south_africa))
            add(VpnLocationConfig("Spain", "spain.ovpn", if (higthQuality) R.drawable.ic_flag_spain_hq else R.drawable.ic_flag_spain))
            // Titles must stay unique for getConfigByLocation, but asset names and icons may
            // repeat, as they do here.
            add(VpnLocationConfig("Sport", "aus.ovpn", if (higthQuality) R.drawable.ic_flag_usa_hq else R.drawable.ic_flag_usa))
            add(VpnLocationConfig("Switzerland", "swiss.ovpn", if (higthQuality) R.drawable.ic_flag_switzerland_hq else R.drawable.ic_flag_switzerland))
            add(VpnLocationConfig("Taiwan", "taiwan.ovpn", if (higthQuality) R.drawable.ic_flag_taiwan_hq else R.drawable.ic_flag_taiwan))
            add(VpnLocationConfig("Turkey", "turkey.ovpn", if (higthQuality) R.drawable.ic_flag_turkey_hq else R.drawable.ic_flag_turkey))
            add(VpnLocationConfig("United Kingdom", "uk.ovpn", if (higthQuality) R.drawable.ic_flag_uk_hq else R.drawable.ic_flag_uk))
            add(VpnLocationConfig("USA", "usa.ovpn", if (higthQuality) R.drawable.ic_flag_usa_hq else R.drawable.ic_flag_usa))
        }
}
