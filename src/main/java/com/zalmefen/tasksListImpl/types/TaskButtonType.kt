/*
 * Enum with two constants, REMINDER and FINISH_TASK, naming task buttons.
 */
package com.zalmefen.tasksListImpl.types

enum class TaskButtonType {
    REMINDER,
    FINISH_TASK
}
