package com.velmerel.vpn.core

import com.velmerel.vpn.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The connection state and traffic counts of the VPN engine, handed to listeners on the thread
 * that reports them.
 */
object VpnStatus {

    enum class ConnectionStatus {
        CONNECTED,
        CONNECTING_SERVER_REPLIED,
        CONNECTING_NO_SERVER_REPLY_YET,
        AUTH_FAILED,
        NOT_CONNECTED
    }

    interface StateListener {
        fun updateState(state: String, logmessage: String, localizedResId: Int, level: ConnectionStatus)
    }

    interface ByteCountListener {
        fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long)
    }

    /** The service's own state for "no engine runs". */
    const val STATE_DISCONNECTED = "DISCONNECTED"
    const val STATE_AUTH_FAILED = "AUTH_FAILED"

    private val stateListeners = CopyOnWriteArrayList<StateListener>()
    private val byteCountListeners = CopyOnWriteArrayList<ByteCountListener>()

    private var lastState = STATE_DISCONNECTED
    private var lastMessage = ""

    @Volatile
    var lastStateLevel = ConnectionStatus.NOT_CONNECTED
        private set

    private var lastIn = 0L
    private var lastOut = 0L

    /**
     * A new listener hears the last state at once.
     */
    fun addStateListener(listener: StateListener) {
        stateListeners.add(listener)
        listener.updateState(lastState, lastMessage, localizedResId(lastState), lastStateLevel)
    }

    fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    fun addByteCountListener(listener: ByteCountListener) {
        byteCountListeners.add(listener)
    }

    fun removeByteCountListener(listener: ByteCountListener) {
        byteCountListeners.remove(listener)
    }

    /**
     * Takes a state named as the engine names it. After a refused login, the engine's exit does
     * not replace AUTH_FAILED.
     */
    @Synchronized
    fun updateStateString(state: String, message: String) {
        if (lastStateLevel == ConnectionStatus.AUTH_FAILED && (state == "EXITING" || state == STATE_DISCONNECTED)) {
            return
        }
        lastState = state
        lastMessage = message
        lastStateLevel = level(state)
        for (listener in stateListeners) {
            listener.updateState(state, message, localizedResId(state), lastStateLevel)
        }
    }

    /**
     * Takes the engine's totals; the diffs are against the previous report.
     */
    @Synchronized
    fun updateByteCount(inBytes: Long, outBytes: Long) {
        val diffIn = inBytes - lastIn
        val diffOut = outBytes - lastOut
        lastIn = inBytes
        lastOut = outBytes
        for (listener in byteCountListeners) {
            listener.updateByteCount(inBytes, outBytes, diffIn, diffOut)
        }
    }

    private fun level(state: String) = when (state) {
        "CONNECTING", "WAIT", "RESOLVE", "TCP_CONNECT", "RECONNECTING" -> ConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET
        "AUTH", "GET_CONFIG", "ASSIGN_IP", "ADD_ROUTES" -> ConnectionStatus.CONNECTING_SERVER_REPLIED
        "CONNECTED" -> ConnectionStatus.CONNECTED
        STATE_AUTH_FAILED -> ConnectionStatus.AUTH_FAILED
        else -> ConnectionStatus.NOT_CONNECTED
    }

    private fun localizedResId(state: String) = when (state) {
        "CONNECTING" -> R.string.state_connecting
        "WAIT" -> R.string.state_wait
        "RESOLVE" -> R.string.state_resolve
        "TCP_CONNECT" -> R.string.state_tcp_connect
        "AUTH" -> R.string.state_auth
        "GET_CONFIG" -> R.string.state_get_config
        "ASSIGN_IP" -> R.string.state_assign_ip
        "ADD_ROUTES" -> R.string.state_add_routes
        "CONNECTED" -> R.string.state_connected
        "RECONNECTING" -> R.string.state_reconnecting
        "EXITING" -> R.string.state_exiting
        STATE_AUTH_FAILED -> R.string.state_auth_failed
        STATE_DISCONNECTED -> R.string.state_disconnected
        else -> R.string.unknown_state
    }
}
