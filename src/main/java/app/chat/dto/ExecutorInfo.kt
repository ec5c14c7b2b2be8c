package app.chat.dto

import dh.c_2

/**
 * Both name parts are non-null, unlike the name fields in ContactDTO.
 */
data class ExecutorInfo(
    @c_2(value = "ExecutorFirstName")
    val executorFirstName: String,
    @c_2(value = "ExecutorLastName")
    val executorLastName: String
)
