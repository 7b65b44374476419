/*
 * Holds one name/value header of a PEM object, with equality and hashing based on both fields.
 */
package com.velmerel.vpn.core.pem

class PemHeader(
    val name: String,
    val value: String
) {
    override fun hashCode(): Int {
        // A null field would hash as 1, so hashes 2 and 3 give 2 + 3*31 = 95.
        return getHashCode(name) + getHashCode(value) * 31
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other != null && other is PemHeader) {
            // The same instance skips the field checks and counts as equal.
            if (other !== this) {
                if (!isEqual(name, other.name) || !isEqual(
                        value,
                        other.value
                    )
                ) {
                    return result
                }
            }
            result = true
        }
        return result
    }

    private fun getHashCode(s: String?): Int {
        return s?.hashCode() ?: 1
    }

    private fun isEqual(s1: String?, s2: String?): Boolean {
        // Two nulls are equal, but one null never equals a string.
        return if (s1 === s2) true else s1 != null && s2 != null && s1 == s2
    }
}
