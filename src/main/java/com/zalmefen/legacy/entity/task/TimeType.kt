/*
 * Encodes which time bounds a task has, as codes 0 to 4; Gson writes and reads each constant as
 * its numeric string.
 */
package com.zalmefen.legacy.entity.task

import com.google.gson.annotations.SerializedName

enum class TimeType(val value: Int) {
    @SerializedName("0")
    UNSPECIFIED(value = 0),
    @SerializedName("1")
    BEGIN_TIME(value = 1),
    @SerializedName("2")
    END_TIME(value = 2),
    @SerializedName("3")
    BEGIN_AND_END_TIME(value = 3),
    @SerializedName("4")
    NOR_BEGIN_NOR_END(value = 4)
}
