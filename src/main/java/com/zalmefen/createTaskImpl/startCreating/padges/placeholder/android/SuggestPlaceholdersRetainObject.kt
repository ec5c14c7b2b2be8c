/*
 * A ViewModel builds the placeholder dependency holder from the app-wide deps plus a shared job
 * and the text paint, and keeps it alive across recreation. The job is cancelled in onCleared, so
 * work tied to it ends when the screen is finally gone. The factory builds this class with the
 * given paint.
 */
package com.zalmefen.createTaskImpl.startCreating.padges.placeholder.android

import android.graphics.Paint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import deps.AppComponentDeps
import di.ComponentArgs
import di.ComponentBuilders
import di.ComponentHolder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Retains the placeholder component and its job across configuration changes.
 */
internal class SuggestPlaceholdersRetainObject(
    private val placeholderPaint: Paint
) : ViewModel() {

    /**
     * A SupervisorJob, so one failing child does not cancel the other children.
     */
    private val scope: CompletableJob = SupervisorJob()

    /**
     * Built once per ViewModel, on first access, from the paint given at construction.
     */
    val component: ComponentHolder by lazy {
        ComponentBuilders.factory()
            .create(
                AppComponentDeps.provide(),
                ComponentArgs(
                    scope,
                    placeholderPaint
                )
            )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {

        fun factory(placeholderPaint: Paint): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Unchecked because the factory returns this class whatever modelClass is asked
                // for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SuggestPlaceholdersRetainObject(placeholderPaint) as T
            }

    }

}
