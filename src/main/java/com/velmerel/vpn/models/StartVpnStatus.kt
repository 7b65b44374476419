/*
 * Outcome codes for starting the VPN: STATUS_OK, or which required setting is missing or
 * malformed.
 */
package com.velmerel.vpn.models

enum class StartVpnStatus {
    STATUS_OK,
    MISSING_CREDENTIALS,
    MISSING_CONFIG,
    NO_KEYSTORE_CERTIFICATE_SELECTED,
    IPV4_FORMAT_ERROR,
    CUSTOM_ROUTE_FORMAT_ERROR,
    MISSING_TLS_AUTH,
    MISSING_CERTIFICATE,
    MISSING_CA_CERTIFICATE,
    REMOTE_NO_SERVER_SELECTED

}
