// verification-camera: the SNS SDK's factories of the code sending and code entry screens' view models (missing from the
// vendored SDK; the screens name them SendVerificationViewModelFactory and ViewModelFactory): each view model on the
// SDK's services of the screen's host (its repositories, Gson, flow name). Written in the app's sources, as the view
// models and use cases they build are internal to it.
package com.ixrevan.sns.core.presentation.screen.verification

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.CheckCodeUseCase
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.core.domain.RequestCodeUseCase

internal class SendVerificationViewModelFactory(
    fragment: Fragment,
    private val serviceLocator: ServiceLocator,
    arguments: Bundle?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSEmailVerificationViewModel(
        RequestCodeUseCase(serviceLocator),
        serviceLocator.commonRepository,
        CountriesUseCase(serviceLocator.commonRepository, serviceLocator.gson, serviceLocator.flowName),
    ) as T
}

internal class ViewModelFactory(
    fragment: Fragment,
    private val serviceLocator: ServiceLocator,
    arguments: Bundle?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSCheckVerificationCodeViewModel(
        serviceLocator.commonRepository,
        CheckCodeUseCase(serviceLocator),
        RequestCodeUseCase(serviceLocator),
    ) as T
}
