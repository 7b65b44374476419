/*
 * Checked IOException for a failed PEM object generation that keeps its underlying cause.
 */
package com.velmerel.vpn.core.pem

import java.io.IOException

class PemGenerationException(message: String, override val cause: Throwable) :
    IOException(message)
