/*
 * Keeps one edit-task ParentComponent alive across configuration changes by holding it in a
 * ViewModel built from the EditTaskRequest given to the factory. The component is created on first
 * access with the app dispatchers and a job owned by this object. That job is cancelled in
 * onCleared when the ViewModel is discarded.
 */
package com.zalmefen.editTaskImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTask.EditTaskRequest
import dispatchers.AppDispatchers
import edittask.ParentComponent
import edittask.ParentComponentArgs
import edittask.ParentComponentFactory
import kotlinx.coroutines.O0_2

class EditTaskRetainObject(
    private val request: EditTaskRequest
) : ViewModel() {

    private val job = O0_2.b()

    val component: ParentComponent by lazy {
        ParentComponentFactory.factory().create(
            AppDispatchers.get(),
            ParentComponentArgs(job, request)
        )
    }

    companion object {

        fun createFactory(
            request: EditTaskRequest
        ): ViewModelProvider.Factory = ViewModelFactory(request)

        private class ViewModelFactory(
            private val request: EditTaskRequest
        ) : ViewModelProvider.Factory {

            // Ignores modelClass and always returns a new EditTaskRetainObject, so this factory
            // suits only requests for that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditTaskRetainObject(request) as T
            }
        }
    }

    override fun onCleared() {
        job.cancel()
    }
}
