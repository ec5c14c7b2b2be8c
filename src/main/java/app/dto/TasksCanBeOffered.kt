/*
 * Adds a TaskApi extension that calls getTasksCanBeOffered, with canBeOffered defaulting to false.
 */
package app.dto

/**
 * To use the default, callers must pass text by name.
 */
fun TaskApi.getTasksCanBeOffered(id: Long?, canBeOffered: Boolean = false, text: String?) =
    getTasksCanBeOffered(
        id,
        canBeOffered,
        text
    )
