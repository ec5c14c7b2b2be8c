/*
 * Supported cities with numeric ids and icons; fromId returns UNKNOWN for any unlisted id, e.g.
 * 1234.
 */
package com.zalmefen.types

import icons.Icons

enum class City(val id: Long, val iconId: Int) {
    UNKNOWN(0, 0),
    MOSCOW(4400, Icons.MOSCOW),
    SPB(4962, Icons.SPB),
    EKATERINBURG(5106, Icons.EKATERINBURG),
    NIZHNIY_NOVGOROD(3612, Icons.NIZHNIY_NOVGOROD),
    KAZAN(5269, Icons.KAZAN);

    companion object {
        fun fromId(id: Long): City =
            entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
