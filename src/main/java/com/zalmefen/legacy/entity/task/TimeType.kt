package com.zalmefen.legacy.entity.task

import dh.c_2

/**
 * Each annotation argument is the constant's value written as a string, 0 through 4.
 */
enum class TimeType(val value: Int) {
    @c_2("0")
    UNSPECIFIED(value = 0),
    @c_2("1")
    BEGIN_TIME(value = 1),
    @c_2("2")
    END_TIME(value = 2),
    @c_2("3")
    BEGIN_AND_END_TIME(value = 3),
    @c_2("4")
    NOR_BEGIN_NOR_END(value = 4)
}
