/*
 * Task list kinds, each with the string value for that list.
 */
package com.zalmefen.analytics

enum class TaskListType(val nameValue: String) {
    ALL("all"),
    RECOMMENDED("recommended")
}
