package com.velmerel.vpn.core

import com.velmerel.vpn.models.StartVpnStatus

/**
 * An OpenVPN config file read into its directives: each directive with the arguments of each of
 * its lines; an inline block such as <ca>...</ca> counts as a line whose one argument is the
 * block's text.
 */
class VpnProfile private constructor(private val options: Map<String, List<List<String>>>) {

    private fun has(name: String) = name in options

    /** The server asks for a user name and password. */
    val needsCredentials: Boolean
        get() = has("auth-user-pass")

    /**
     * What stops this config from being started, or STATUS_OK.
     */
    fun check(): StartVpnStatus = when {
        !has("remote") -> StartVpnStatus.REMOTE_NO_SERVER_SELECTED
        !has("ca") -> StartVpnStatus.MISSING_CA_CERTIFICATE
        has("cert") != has("key") || (!has("cert") && !needsCredentials) -> StartVpnStatus.MISSING_CERTIFICATE
        has("tls-auth") && options.getValue("tls-auth").all { it.isEmpty() } -> StartVpnStatus.MISSING_TLS_AUTH
        has("management-external-key") -> StartVpnStatus.NO_KEYSTORE_CERTIFICATE_SELECTED
        options["ifconfig"].orEmpty().any { it.size < 2 || !isIpv4(it[0]) || !isIpv4(it[1]) } -> StartVpnStatus.IPV4_FORMAT_ERROR
        options["route"].orEmpty().any { it.isEmpty() || !isIpv4(it[0]) || (it.size > 1 && !isIpv4(it[1])) } ->
            StartVpnStatus.CUSTOM_ROUTE_FORMAT_ERROR
        else -> StartVpnStatus.STATUS_OK
    }

    companion object {

        private val IPV4 = Regex("""((25[0-5]|2[0-4]\d|1?\d?\d)\.){3}(25[0-5]|2[0-4]\d|1?\d?\d)""")

        private fun isIpv4(text: String) = IPV4.matches(text)

        fun parse(config: String): VpnProfile {
            val options = LinkedHashMap<String, MutableList<List<String>>>()
            var block: String? = null
            val blockText = StringBuilder()
            for (rawLine in config.lines()) {
                val line = rawLine.trim()
                if (block != null) {
                    if (line == "</$block>") {
                        options.getOrPut(block) { mutableListOf() }.add(listOf(blockText.toString()))
                        block = null
                    } else {
                        blockText.append(rawLine).append('\n')
                    }
                    continue
                }
                if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue
                if (line.startsWith("<") && line.endsWith(">")) {
                    block = line.substring(1, line.length - 1)
                    blockText.setLength(0)
                    continue
                }
                val words = line.split(Regex("\\s+")).map { it.removeSurrounding("\"") }
                options.getOrPut(words[0]) { mutableListOf() }.add(words.drop(1))
            }
            return VpnProfile(options)
        }
    }
}
