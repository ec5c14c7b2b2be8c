package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the finish-task screens
// ask: cancelling a task by its owner (with the reason given).

import java.util.Collections
import java.util.WeakHashMap
import stubs.server.ServerStandIn.Answer

object FinishTaskEndpoints {

    /** What these endpoints keep for one Store. */
    class FinishTaskExtras {
        /** The reason each cancelled task was cancelled with. */
        val cancelReasons = Collections.synchronizedMap(HashMap<Long, String?>())
    }

    private val extras = Collections.synchronizedMap(WeakHashMap<Store, FinishTaskExtras>())

    fun extrasOf(store: Store): FinishTaskExtras = extras.getOrPut(store) { FinishTaskExtras() }

    fun install(server: ServerStandIn) {
        val store = server.store
        server.route("POST", "tasks/CancelTask") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(TaskEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val taskId = call.long("id")
            val task = store.tasks.firstOrNull { it.id == taskId }
                ?: return@route Answer.fail(TaskEndpoints.CODE_OBJECT_NOT_FOUND, "Task $taskId not found")
            when {
                task.ownerId != account.id ->
                    Answer.fail(TaskEndpoints.CODE_VALIDATION, "Only the task's author can cancel it")
                task.state == "Canceled" || task.state == "Finished" ->
                    Answer.fail(TaskEndpoints.CODE_VALIDATION, "Task $taskId is already closed")
                else -> {
                    extrasOf(store).cancelReasons[taskId] = call.string("cancelReason")
                    task.state = "Canceled"
                    Answer.ok()
                }
            }
        }
    }
}
