/*
 * Runs verification-code requests and checks in the view model's coroutine scope and publishes
 * each outcome to LiveData for an observing screen. Both methods call a use case's run with a
 * Params object and branch on the returned Either. A Failure goes to the matching error LiveData
 * and a Right goes to the matching result LiveData. Sending and checking have separate result and
 * error streams, so an observer can tell which call an outcome belongs to.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.CheckCodeUseCase
import com.ixrevan.sns.core.domain.RequestCodeUseCase
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

internal class SNSCheckVerificationCodeViewModel(
    commonRepository: CommonRepository,
    val checkCodeUseCase: CheckCodeUseCase,
    val requestCodeUseCase: RequestCodeUseCase
) : BaseViewModel(commonRepository) {

    /**
     * checkCode sets this on success and checkError on failure, and each call sets only one of the
     * pair.
     */
    val checkResult = MutableLiveData<ApplicantResponse>()
    val checkError = MutableLiveData<Exception>()

    val sendResult = MutableLiveData<ApplicantResponse>()
    val sendError = MutableLiveData<Exception>()

    val codeData = MutableLiveData<String>()
    lateinit var applicant: ApplicantResponse

    /**
     * Requests a verification code for the given identifier
     */
    fun sendVerification(identifierType: String, identifier: String) {
        viewModelScope.launch {
            when (val result = requestCodeUseCase.run(RequestCodeUseCase.Params(identifierType, identifier))) {
                is Either.Failure -> {
                    // viewModelScope runs on the main dispatcher by default, so setting value
                    // directly after the suspending run call happens on the main thread.
                    sendError.value = result.error
                }
                is Either.Right -> {
                    sendResult.value = result.value
                }
            }
        }
    }

    /**
     * The code and verificationId go into CheckCodeUseCase.Params in that order, and the outcome
     * is reported through checkResult or checkError.
     */
    fun checkCode(code: String, verificationId: String) {
        viewModelScope.launch {
            when (val result = checkCodeUseCase.run(CheckCodeUseCase.Params(code, verificationId))) {
                is Either.Failure -> {
                    checkError.value = result.error
                }
                is Either.Right -> {
                    checkResult.value = result.value
                }
            }
        }
    }

}
