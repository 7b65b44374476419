/*
 * Encodes bytes as Base64 by streaming them through a shared encoder into an in-memory buffer.
 */
package com.velmerel.vpn.core.pem

import java.io.ByteArrayOutputStream
import java.io.IOException

object Base64 {

    private val encoder = Base64Encoder()
    fun encode(data: ByteArray): ByteArray {
        // Every 3 input bytes become 4 output bytes, rounded up: 4 bytes give (4+2)/3*4 = 8.
        val estimatedSize = (data.size + 2) / 3 * 4
        val stream = ByteArrayOutputStream(estimatedSize)
        return try {
            encoder.encode(data, 0, data.size, stream)
            stream.toByteArray()
        } catch (e: IOException) {
            // Wraps the checked IOException in an unchecked one.
            throw RuntimeException("exception encoding base64 string: $e")
        }
    }
}
