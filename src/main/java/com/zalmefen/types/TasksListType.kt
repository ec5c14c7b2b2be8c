/*
 * Maps task list kinds to integer ids 1, 4 and 5; no lookup from an id back to a kind is defined.
 */
package com.zalmefen.types

enum class TasksListType(val id: Int) {
    TASKS(id = 1),
    OFFERS(id = 4),
    JOBS(id = 5)
}
