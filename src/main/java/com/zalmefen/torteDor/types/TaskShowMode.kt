package com.zalmefen.torteDor.types

/**
 * This enumeration describe task browser show mode available
 */
enum class TaskShowMode {

    LIST,

    MAP,

    /**
     * In SEARCH mode the map button is hidden whatever the variant.
     */
    SEARCH
}
