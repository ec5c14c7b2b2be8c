package com.zalmefen.editTaskImpl.pages.period.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest
import kotlinx.coroutines.SupervisorJob
import taskperiod.DefaultTaskPeriodComponent
import taskperiod.TaskPeriodComponent
import taskperiod.TaskPeriodModule

/**
 * Создает компонент зависимостей экрана
 *
 * @param request - параметры запроса
 */
class TaskPeriodViewModel(
    private val request: TaskPeriodRequest
) : ViewModel() {

    /**
     * A SupervisorJob, so one failing child job does not cancel the others; it is handed to the
     * module as the screen's scope.
     */
    private val viewModelScope = SupervisorJob()

    /**
     * Компонент зависимостей экрана
     */
    val controller: TaskPeriodComponent by lazy {
        // Built lazily once per view model, so fragments recreated after a configuration change
        // share the same component.
        DefaultTaskPeriodComponent.factory()
            .create(TaskPeriodModule(viewModelScope, request), AppComponent.get())
    }

    override fun onCleared() {
        // Cancels all work started in this scope once the screen is gone for good.
        viewModelScope.cancel()
    }

    /**
     * A custom factory is needed because the view model takes the request as a constructor
     * argument.
     */
    companion object {

        /**
         * Возвращает фабрику создания
         * для использования в конструкторе [ViewModelProvider]
         *
         * @param request - параметры запроса
         *
         * @return фабрику создания
         */
        fun factory(request: TaskPeriodRequest): ViewModelProvider.Factory = TaskPeriodViewModelFactory(request)

        /**
         * Фабрика создания
         *
         * @param request - параметры запроса
         */
        private class TaskPeriodViewModelFactory(
            private val request: TaskPeriodRequest
        ) : ViewModelProvider.Factory {
            /**
             * Создает [TaskPeriodViewModel] через параметр request
             *
             * @return [TaskPeriodViewModel]
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TaskPeriodViewModel(request) as T
        }
    }
}
