/*
 * Pairs each cargo cost grade with a code and small and large drawable icons, and looks grades up
 * by code with NONE as the fallback.
 */
package com.zalmefen.types

enum class TaskCourierCargoCostGrade(
        val code: Int,
        val iconId: Int,
        val bigIconId: Int
) {
    /**
     * 0 is not a valid Android resource id, so NONE carries no icon.
     */
    NONE (
            code = 0,
            iconId = 0,
            bigIconId = 0
    ),
    MEDIUM(
            code = 1,
            iconId = R.drawable.status_medium_icon,
            bigIconId = R.drawable.status_medium_icon_big
    ),
    LARGE (
            code = 2,
            iconId = R.drawable.status_large_icon,
            bigIconId = R.drawable.status_large_icon_big
    );

    companion object {
        /**
         * Null or unmatched values yield NONE, e.g. fromValue(5) and fromValue(null) both give
         * NONE.
         */
        fun fromValue(value: Int?) =
            values().firstOrNull { it.code == value } ?: NONE
    }
}
