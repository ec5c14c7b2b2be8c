package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the task card's feature screens
// call. Closing a task (tasks/close): the signed-in owner closes an open task with a reason; a task
// already closed answers 5200, one whose executor is chosen answers 5201, as the app reads them.

import stubs.server.ServerStandIn.Answer

object TaskCardFeaturesEndpoints {

    const val CODE_TASK_CLOSED = 5200L
    const val CODE_EXECUTOR_IS_SELECTED = 5201L

    fun install(server: ServerStandIn) {
        val store = server.store

        server.route("PUT", "tasks/close") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val id = call.long("TaskId")
            val task = store.tasks.firstOrNull { it.id == id && it.ownerId == account.id }
                ?: return@route Answer.fail(CoreEndpoints.CODE_OBJECT_NOT_FOUND, "Task $id not found")
            when {
                task.state == "Canceled" -> Answer.fail(CODE_TASK_CLOSED, "Task $id is already closed")
                task.hasExecutor -> Answer.fail(CODE_EXECUTOR_IS_SELECTED, "Task $id has an executor")
                else -> {
                    task.state = "Canceled"
                    Answer.ok()
                }
            }
        }
    }
}
