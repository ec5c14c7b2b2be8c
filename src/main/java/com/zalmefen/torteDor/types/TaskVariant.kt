package com.zalmefen.torteDor.types

enum class TaskVariant(val position: Int) {
    ALL(position = 0),
    RECOMMENDED(position = 1);

    /**
     * This companion object is used for create [TaskVariant] by position.
     */
    companion object {

        /**
         * Create [TaskVariant] by position.
         */
        fun fromPosition(position: Int) = entries.first { it.position == position }
    }
}
