/*
 * Builds the error screen's view model through the saved-state factory, reading the error details
 * from the arguments bundle and taking its repository, voice and string dependencies from the
 * service locator.
 */
package ru.fendatia.cbr.internal.presentation.screen.error

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ru.fendatia.cbr.internal.core.ServiceLocator
import ru.fendatia.cbr.internal.core.data.model.ErrorDetails
import androidx.savedstate.SavedStateRegistryOwner

internal class ErrorViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val args: Bundle?
) : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T {
        // A null bundle, a missing "arg_error" entry or a value of another type all give null
        // here, so the view model falls back to default error details.
        val errorDetails = args?.getSerializable("arg_error") as? ErrorDetails
        return ErrorViewModel(
            presets = errorDetails ?: ErrorDetails.DefaultErrorDetails(),
            dataRepository = serviceLocator.dataRepository,
            vocalizationManager = serviceLocator.vocalizationManager,
            strings = serviceLocator.strings
        ) as T
    }
}
