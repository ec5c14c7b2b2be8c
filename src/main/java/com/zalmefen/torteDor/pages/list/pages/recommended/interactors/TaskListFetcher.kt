/*
 * Declares a companion suspend function that takes a fetcher instance and always throws
 * NullPointerException.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

internal class TaskListFetcher {
    companion object {
        suspend fun fetchTasks(
            fetcher: TaskListFetcher
        ) {
            throw NullPointerException()
        }
    }
}
