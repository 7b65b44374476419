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

    /** The engine's state names: each one's text and level. */
    private val STATES = mapOf(
        "CONNECTING" to (R.string.state_connecting to ConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET),
        "WAIT" to (R.string.state_wait to ConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET),
        "RESOLVE" to (R.string.state_resolve to ConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET),
        "TCP_CONNECT" to (R.string.state_tcp_connect to ConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET),
        "RECONNECTING" to (R.string.state_reconnecting to ConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET),
        "AUTH" to (R.string.state_auth to ConnectionStatus.CONNECTING_SERVER_REPLIED),
        "GET_CONFIG" to (R.string.state_get_config to ConnectionStatus.CONNECTING_SERVER_REPLIED),
        "ASSIGN_IP" to (R.string.state_assign_ip to ConnectionStatus.CONNECTING_SERVER_REPLIED),
        "ADD_ROUTES" to (R.string.state_add_routes to ConnectionStatus.CONNECTING_SERVER_REPLIED),
        "CONNECTED" to (R.string.state_connected to ConnectionStatus.CONNECTED),
        "EXITING" to (R.string.state_exiting to ConnectionStatus.NOT_CONNECTED),
        STATE_AUTH_FAILED to (R.string.state_auth_failed to ConnectionStatus.AUTH_FAILED),
        STATE_DISCONNECTED to (R.string.state_disconnected to ConnectionStatus.NOT_CONNECTED)
    )

    private fun level(state: String) = STATES[state]?.second ?: ConnectionStatus.NOT_CONNECTED

    private fun localizedResId(state: String) = STATES[state]?.first ?: R.string.unknown_state
}
