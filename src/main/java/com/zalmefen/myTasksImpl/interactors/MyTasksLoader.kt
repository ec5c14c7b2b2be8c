/*
 * Refreshing only asks the shared tasks observer to emit an update.
 */
package com.zalmefen.myTasksImpl.interactors

class MyTasksLoader(
    private val myTasksObserver: MyTasksObserver
) {

    suspend fun refresh() {
        myTasksObserver.emitUpdate()
    }

}
