/*
 * Holds a PEM type label, its headers and its binary content, and serves as its own generator.
 */
package com.velmerel.vpn.core.pem

import java.util.Collections

class PemObject(
    val type: String, headers: List<*>, val content: ByteArray
) : PemObjectGenerator {

    /**
     * A read-only view, so later changes to the passed list still show.
     */
    val headers: List<*> = Collections.unmodifiableList(headers)
    constructor(type: String, content: ByteArray) : this(type, emptyList<Any?>(), content)

    @Throws(PemGenerationException::class)
    override fun generate(): PemObject {
        return this
    }
}
