// Stand-ins for the ixrevan SNS SDK's verification step view model and its factory (com.ixrevan.sns.core.presentation
// .screen.verification; missing from the vendored SDK): the step screen builds its view model from its arguments and
// reads nothing from it.
package com.ixrevan.sns.core.presentation.screen.verification

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VerificationStepViewModel(val arguments: Bundle?) : ViewModel()

class VerificationStepViewModelFactory(private val fragment: Fragment, private val arguments: Bundle?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VerificationStepViewModel(arguments) as T
}
