/*
 * Keeps the about-me page's component and a supervisor job inside a ViewModel, so the graph
 * outlives configuration changes and its work stops when the holder is cleared.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.verificationSimplified.VerificationRequest
import di.IxtaRoComponent
import di.VerificationComponent
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the about-me page's graph and its job, as the other pages' retain objects do.
 */
class IxtaRoComponentHolder(verificationComponent: VerificationComponent, request: VerificationRequest) : ViewModel() {

    /**
     * A SupervisorJob, so a failing child does not cancel its siblings; the graph receives it and
     * onCleared cancels it.
     */
    private val scope = SupervisorJob()

    /**
     * Built on first read only, so every later read returns the same graph.
     */
    val component: IxtaRoComponent by lazy { verificationComponent.ixtaRoComponent(request, scope) }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun factory(verificationComponent: VerificationComponent, request: VerificationRequest) = object : ViewModelProvider.Factory {
            // Unchecked: create returns an IxtaRoComponentHolder whatever modelClass asks for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = IxtaRoComponentHolder(verificationComponent, request) as T
        }
    }
}
