/*
 * Value object pairing a pack type with a duration number, compared by both fields and rendered as
 * a label string.
 */
package com.zalmefen.analytics

import java.io.Serializable

class PackDuration(val type: PackType, val duration: Int) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackDuration) return false
        if (type != other.type) return false
        if (duration != other.duration) return false
        return true
    }

    /**
     * Combines type and duration so equal objects get equal hashes, as equals requires.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + duration
        return result
    }

    /**
     * For example, UNLIM_PACK with 30 gives "unlim_30_days" and LIMIT_PACK with 5 gives
     * "limit_5_offers"; the when covers every PackType.
     */
    override fun toString(): String {
        return when (type) {
            PackType.UNLIM_PACK -> "unlim_${duration}_days"
            PackType.LIMIT_PACK -> "limit_${duration}_offers"
        }
    }
}
