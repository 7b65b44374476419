/*
 * Contract for anything that can produce a PemObject, or fail with PemGenerationException.
 */
package com.velmerel.vpn.core.pem

interface PemObjectGenerator {
    @Throws(PemGenerationException::class)
    fun generate(): PemObject
}
