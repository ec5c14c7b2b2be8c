/*
 * Names task list filters with an API name, a task state number and a sort order, and looks them
 * up by API name.
 */
package com.zalmefen.types

enum class TaskType(
        val apiName: String,
        val taskState: Int,
        val sortingOrder: Int
) {
    /**
     * TOTAL and DRAFTS share taskState 1 and differ only in sortingOrder; DRAFTS is the only entry
     * with sortingOrder 1.
     */
    TOTAL       ("Total", 1, 0),
    IN_PROGRESS ("InProgress", 6, 0),
    FINISHED    ("Finished", 7, 0),
    UNDONE      ("Undone", 8, 0),
    IN_COURT    ("InCourt", 4, 0),
    OPENED      ("Opened", 3, 0),
    ARCHIVE     ("Archive", 5, 0),
    DRAFTS      ("Drafts", 1, 1),
    CANCELED    ("Canceled", 9, 0);

    companion object {
        /**
         * Exact, case-sensitive match; returns null for unknown names such as "total".
         */
        fun findByApiName(apiName: String) =
            values().firstOrNull { it.apiName == apiName }
    }
}
