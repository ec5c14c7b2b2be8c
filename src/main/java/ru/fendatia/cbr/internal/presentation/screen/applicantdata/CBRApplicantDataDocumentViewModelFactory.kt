/*
 * Creates the applicant-data document view model through AbstractSavedStateViewModelFactory, which
 * hands create a SavedStateHandle restored from the given owner and seeded with args. The Document
 * is fixed for each factory. Repository and dispatchers are read from the service locator, while
 * the interactor, the fields use case and the dispatcher provider are built anew on each create
 * call.
 */
package ru.fendatia.cbr.internal.presentation.screen.applicantdata

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.fendatia.cbr.internal.core.ServiceLocator
import ru.fendatia.cbr.internal.core.common.DispatcherProvider
import ru.fendatia.cbr.internal.core.data.model.Document
import ru.fendatia.cbr.internal.core.domain.DocumentFieldsUseCase
import ru.fendatia.cbr.internal.domain.ApplicantDataInteractor

class CBRApplicantDataDocumentViewModelFactory(
    private val document: Document,
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle?
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key and modelClass: every request yields this view model, cast unchecked to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        state: SavedStateHandle,
    ): T {
        return CBRApplicantDataDocumentViewModel(
            document = document,
            savedStateHandle = state,
            repository = serviceLocator.repository,
            dispatchers = serviceLocator.dispatchers,
            applicantDataInteractor = ApplicantDataInteractor(serviceLocator),
            documentFieldsUseCase = DocumentFieldsUseCase(
                serviceLocator.repository,
                serviceLocator.dispatchers,
            ),
            dispatcherProvider = DispatcherProvider(),
        ) as T
    }
}
