// Stand-in for the fendatia CBR SDK's intro view model factory (ru.fendatia.cbr.internal.presentation.screen.intro
// .IntroViewModelFactory; missing from the vendored SDK; in the app's sources, as the view model is the tree's): builds
// the intro's view model for the step, document type and scene of the screen's arguments, on the SDK's repositories.
package ru.fendatia.cbr.internal.presentation.screen.intro

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.fendatia.cbr.internal.core.ServiceLocator

class IntroViewModelFactory(
    private val fragment: Fragment,
    private val serviceLocator: ServiceLocator,
    private val arguments: Bundle?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = IntroViewModel(
        step = arguments?.getString("sns_param_step") ?: "TYPE_UNKNOWN",
        documentType = arguments?.getString("sns_param_document_type") ?: "",
        scene = arguments?.getString("sns_param_scene") ?: "",
        commonRepository = serviceLocator.commonRepository,
        dataRepository = serviceLocator.dataRepository
    ) as T
}
