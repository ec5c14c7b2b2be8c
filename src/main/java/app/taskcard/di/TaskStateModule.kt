/*
 * Plain factory functions for task state. A TaskStateRepository is built from a
 * RepositoryDelegate, and GetTaskState and SetTaskState each pair a DataLocker with such a
 * repository. The object keeps no state, so every call returns a new instance.
 */
package app.taskcard.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.taskCard.interactor.GetTaskState
import com.zalmefen.taskCard.interactor.SetTaskState
import taskstate.TaskStateRepository

object TaskStateModule {

    fun newGetTaskState(
        dataLocker: DataLocker,
        taskStateRepository: TaskStateRepository
    ): GetTaskState {
        return GetTaskState(dataLocker, taskStateRepository)
    }

    fun newSetTaskState(
        dataLocker: DataLocker,
        taskStateRepository: TaskStateRepository
    ): SetTaskState {
        return SetTaskState(dataLocker, taskStateRepository)
    }

    fun newTaskStateRepository(repositoryDelegate: RepositoryDelegate): TaskStateRepository {
        return TaskStateRepository(repositoryDelegate)
    }

}
