/*
 * Lists the task categories, each with its server name, task state code and sort order.
 * findByApiName scans all constants and returns null for unknown names.
 */
package com.zalmefen.myTasksImpl.types

enum class TaskType(
    val apiName: String,
    val taskState: Int,
    val sortingOrder: Int
) {
    TOTAL("Total", 1, 0),
    IN_PROGRESS("InProgress", 6, 0),
    FINISHED("Finished", 7, 0),
    UNDONE("Undone", 8, 0),
    IN_COURT("InCourt", 4, 0),
    OPENED("Opened", 3, 0),
    ARCHIVE("Archive", 5, 0),
    /**
     * Shares taskState 1 with TOTAL and is the only constant with sortingOrder 1.
     */
    DRAFTS("Drafts", 1, 1),
    CANCELED("Canceled", 9, 0);

    companion object {
        fun findByApiName(apiName: String): TaskType? = values().find { it.apiName == apiName }
    }
}
