// Stand-ins for the ixrevan SNS SDK's applicant status screen's view model, its factory and view state
// (com.ixrevan.sns.presentation.screen.verification; missing from the vendored SDK): the applicant's verification as the
// server holds it (its review), read each time the screen starts. Not yet reviewed or in review: the documents asked of
// the applicant; reviewed: approved or rejected with the reviewer's reason, and Continue ends the SDK. The texts are the
// SDK's of those states (here the app's string resources of their names: sns_status_<init|pending|approved|rejected>_
// <title|subtitle|description>, sns_status_continue; a text with none is not shown). A tapped link of the description shows
// the terms; a tapped document is logged (the SDK's step of one document can't be had).
package com.ixrevan.sns.presentation.screen.verification

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.Review
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.widget.SNSStepState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Loggers
import logging.e
import logging.logTag
import settings.SettingsRepository

/** What the status screen shows. */
sealed class ViewState {
    abstract val title: String?
    abstract val subtitle: String?
    abstract val description: String?
    abstract val buttonText: String?
    abstract val documents: List<Document>

    /** Not yet reviewed, or in review: the documents asked of the applicant. */
    data class Status(
        override val title: String?,
        override val subtitle: String?,
        override val description: String?,
        override val documents: List<Document>,
    ) : ViewState() {
        override val buttonText: String? get() = null
    }

    /** Reviewed: approved or rejected, with the reviewer's reason. */
    data class Result(
        override val title: String?,
        override val subtitle: String?,
        override val description: String?,
        override val buttonText: String?,
        val state: SNSStepState?,
        val reason: String?,
        val link: String?,
    ) : ViewState() {
        override val documents: List<Document> get() = emptyList()
    }
}

class SNSApplicantStatusViewModel(
    private val context: Context,
    private val commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    val progress = MutableLiveData<Boolean>()
    val viewState = MutableLiveData<ViewState>()

    private var onClose: () -> Unit = {}
    private var onShowTerms: (String) -> Unit = {}
    private var onComplete: () -> Unit = {}
    private var loading: Job? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnShowTermsListener(listener: (String) -> Unit) {
        onShowTerms = listener
    }

    fun setOnCompleteListener(listener: () -> Unit) {
        onComplete = listener
    }

    fun onScreenStarted() {
        loading?.cancel()
        loading = viewModelScope.launch {
            progress.value = true
            try {
                viewState.value = stateOf(commonRepository.getApplicant(settingsRepository.applicantId, true))
            } catch (error: Exception) {
                e(logTag(this@SNSApplicantStatusViewModel), error.message.orEmpty(), error)
                onClose()
            } finally {
                progress.value = false
            }
        }
    }

    fun onScreenStopped() {
        loading?.cancel()
    }

    /** Continue on a reviewed applicant ends the SDK. */
    fun onContinueClicked() {
        if (viewState.value is ViewState.Result) onComplete()
    }

    fun onLinkClicked(link: String?) {
        if (!link.isNullOrEmpty()) onShowTerms(link)
    }

    fun onDocumentClicked(document: Document) {
        Loggers.common.d(logTag(this), "document tapped: ${document.type.value}")
    }

    private fun text(name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }

    private fun stateOf(applicant: Applicant): ViewState {
        val review = applicant.review
        if (review?.status != Review.COMPLETED) {
            val key = if (review?.status == Review.PENDING) "pending" else "init"
            return ViewState.Status(
                text("sns_status_${key}_title"),
                text("sns_status_${key}_subtitle"),
                text("sns_status_${key}_description"),
                applicant.requiredDocuments,
            )
        }
        val approved = review.answer == Review.GREEN
        val key = if (approved) "approved" else "rejected"
        return ViewState.Result(
            text("sns_status_${key}_title"),
            text("sns_status_${key}_subtitle"),
            text("sns_status_${key}_description"),
            text("sns_status_continue"),
            if (approved) SNSStepState.APPROVED else SNSStepState.REJECTED,
            review.comment,
            null,
        )
    }
}

class SNSApplicantStatusViewModelFactory(
    private val fragment: Fragment,
    private val serviceLocator: ServiceLocator,
    arguments: Bundle?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSApplicantStatusViewModel(
        fragment.requireContext().applicationContext,
        serviceLocator.commonRepository,
        serviceLocator.settingsRepository,
    ) as T
}
