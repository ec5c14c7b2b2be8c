/*
 * Implemented by TaskCreationSuccessModule as an anonymous object that hands the same captured
 * reducer to every presenter it creates.
 */
package di.taskcreationsuccess

import com.zalmefen.taskCreationSuccessImpl.android.TaskCreationSuccessFragment
import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessPresenter

interface TaskCreationSuccessPresenterFactory {
    fun createPresenter(
        fragment: TaskCreationSuccessFragment
    ): TaskCreationSuccessPresenter
}
