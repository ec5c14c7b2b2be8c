/*
 * Drives an email verification screen by requesting a code through a use case and by loading the
 * country list together with the applicant config. Results go out through LiveData. A send outcome
 * goes to sendResult or errorData, and a successful load goes to loadedData as one combined value.
 * A country-loading failure is published to the base class's events() stream as a Resource. Both
 * methods launch in viewModelScope, so their work is cancelled when the view model is cleared.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.CountriesResult
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.core.domain.RequestCodeUseCase
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.Resource
import applicant.ApplicantConfig
import kotlinx.coroutines.launch
import logging.e
import logging.logTag

internal class SNSEmailVerificationViewModel(
    val requestCodeUseCase: RequestCodeUseCase,
    val commonRepository: CommonRepository,
    val countriesUseCase: CountriesUseCase
) : BaseViewModel(commonRepository) {

    val sendResult = MutableLiveData<ApplicantResponse>()
    val errorData = MutableLiveData<Exception>()
    /**
     * This is set only after both the countries and the config are available, so observers receive
     * them together.
     */
    val loadedData = MutableLiveData<LoadedData>()

    data class LoadedData(val appConfig: ApplicantConfig, val countriesData: CountriesResult)

    /**
     * Requests a verification code for the given identifier
     */
    fun sendVerification(identifierType: String, identifier: String) {
        viewModelScope.launch {
            when (val result = requestCodeUseCase.run(RequestCodeUseCase.Params(identifierType, identifier))) {
                is Either.Failure -> {
                    errorData.value = result.error
                }
                is Either.Right -> {
                    sendResult.value = result.value
                }
            }
        }
    }

    fun getConfig() {
        viewModelScope.launch {
            // countriesUseCase returns a Kotlin Result. On failure, the error is logged and posted
            // as an event, and the launch returns early so the config is never fetched.
            val result = countriesUseCase()
            if (result.isFailure) {
                val error = result.exceptionOrNull() as Exception
                // An empty string is logged when the exception has no message.
                e(logTag(this), error.message ?: "", error)
                events().value = Resource(error)
                return@launch
            }

            // If the success value is null, nothing is published and loadedData keeps whatever
            // value it held before.
            result.getOrNull()?.let { countriesData ->
                val appConfig = commonRepository.getConfig(null, false)
                loadedData.value = LoadedData(appConfig, countriesData)
            }
        }
    }

}
