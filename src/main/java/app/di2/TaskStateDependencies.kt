/*
 * Pairs GetTaskState and SetTaskState to read and write a task's state.
 */
package app.di2

import com.zalmefen.taskCard.interactor.GetTaskState
import com.zalmefen.taskCard.interactor.SetTaskState

interface TaskStateDependencies {
    val taskStateReader: GetTaskState
    val taskStateWriter: SetTaskState
}
