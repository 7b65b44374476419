package com.velmerel.vpn

import android.content.Intent
import android.net.VpnService
import com.velmerel.vpn.core.VpnStatus
import com.velmerel.vpn.utils.ConfigProvider
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import kotlin.concurrent.thread

/**
 * Runs the OpenVPN engine on the selected config and follows it over its management interface,
 * which the engine opens to a loopback port that this service listens on. The service ends when
 * the engine ends.
 */
class VPNService : VpnService() {

    companion object {

        /**
         * The system property naming the engine; unset, it is the one in the app's native library
         * folder.
         */
        const val ENGINE_PROPERTY = "velmerel.openvpn"

        /** The running engine's management connection, or null. */
        @Volatile
        private var management: PrintWriter? = null

        /**
         * Asks the running engine, if any, to stop.
         */
        fun stopVpn() {
            management?.let { thread { send(it, "signal SIGTERM") } }
        }

        /**
         * Plain bytes under the unit, else one decimal and the prefix: base 1000 with kB, MB...
         * when si, base 1024 with KiB, MiB... when not.
         */
        fun humanReadableByteCount(bytes: Long, si: Boolean): String {
            val unit = if (si) 1000 else 1024
            if (bytes < unit) return "$bytes B"
            var value = bytes.toDouble()
            var exponent = 0
            while (value >= unit && exponent < 6) {
                value /= unit
                exponent++
            }
            val prefix = (if (si) "kMGTPE" else "KMGTPE")[exponent - 1] + if (si) "" else "i"
            return String.format("%.1f %sB", value, prefix)
        }

        private fun send(out: PrintWriter, vararg commands: String) {
            synchronized(out) {
                commands.forEach { out.print(it + "\n") }
                out.flush()
            }
        }

        /** A management command argument in double quotes, with '\' and '"' escaped. */
        private fun quote(text: String?) = "\"" + text.orEmpty().replace("\\", "\\\\").replace("\"", "\\\"") + "\""
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        thread { runEngine() }
        return START_NOT_STICKY
    }

    private fun runEngine() {
        try {
            ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
                val config = File(cacheDir, "vpn.ovpn")
                config.writeText(
                    ConfigProvider.getSelectedVpnConfig(this) +
                        "management 127.0.0.1 ${server.localPort}\nmanagement-client\n" +
                        "management-query-passwords\nmanagement-hold\n"
                )
                val engine = System.getProperty(ENGINE_PROPERTY, File(applicationInfo.nativeLibraryDir, "libovpnexec.so").path)
                val process = ProcessBuilder(engine, "--config", config.path)
                    .redirectErrorStream(true)
                    .redirectOutput(File(cacheDir, "engine.log"))
                    .start()
                server.soTimeout = 1000
                while (process.isAlive) {
                    try {
                        server.accept().use { socket ->
                            val out = PrintWriter(socket.getOutputStream())
                            management = out
                            socket.getInputStream().bufferedReader().forEachLine { onManagementLine(it, out) }
                        }
                    } catch (e: SocketTimeoutException) {
                        // the engine has not connected yet
                    }
                }
            }
        } catch (e: IOException) {
            // no engine, or it could not be reached: reported as disconnected below
        } finally {
            management = null
            VpnStatus.updateStateString(VpnStatus.STATE_DISCONNECTED, "")
            stopSelf()
        }
    }

    private fun onManagementLine(line: String, out: PrintWriter) {
        when {
            line.startsWith(">HOLD:") -> send(out, "state on", "bytecount 1", "hold release")
            line.startsWith(">PASSWORD:Need 'Auth'") -> send(
                out,
                "username \"Auth\" " + quote(ConfigProvider.getUserName()),
                "password \"Auth\" " + quote(ConfigProvider.getPassword())
            )
            line.startsWith(">PASSWORD:Verification Failed") -> VpnStatus.updateStateString(VpnStatus.STATE_AUTH_FAILED, line)
            line.startsWith(">STATE:") -> {
                // >STATE:time,name,description,...
                val fields = line.removePrefix(">STATE:").split(",")
                VpnStatus.updateStateString(fields[1], fields.getOrElse(2) { "" })
            }
            line.startsWith(">BYTECOUNT:") -> {
                val (inBytes, outBytes) = line.removePrefix(">BYTECOUNT:").split(",").map { it.trim().toLong() }
                VpnStatus.updateByteCount(inBytes, outBytes)
            }
        }
    }
}
