/*
 * Checks that Base64.encode produces the same padded text as the JDK's standard encoder across
 * several input lengths.
 */
package com.velmerel.vpn.core.pem

import org.junit.Assert.assertEquals
import org.junit.Test

class Base64Test {

    @Test
    fun encodesPaddedStandardBase64() {
        val data = ByteArray(64) { (it * 37 - 128).toByte() }
        // Lengths 0 to 5 cover every remainder mod 3, so no padding, one '=' and two '=' are each
        // compared.
        for (length in listOf(0, 1, 2, 3, 4, 5, 64)) {
            val part = data.copyOf(length)
            assertEquals(java.util.Base64.getEncoder().encodeToString(part), String(Base64.encode(part)))
        }
    }
}
