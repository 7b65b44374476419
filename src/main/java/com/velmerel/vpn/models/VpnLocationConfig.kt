/*
 * Describes one VPN location by its title, resource name and icon value.
 */
package com.velmerel.vpn.models

data class VpnLocationConfig(val title: String, val resourceName: String, val icon: Int)
