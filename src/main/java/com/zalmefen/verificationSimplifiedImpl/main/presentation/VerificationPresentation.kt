package com.zalmefen.verificationSimplifiedImpl.main.presentation

import actions.ViewAction
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver
import updater.UnitReducer

/**
 * The simplified verification's host: its progress, its pages (as effects) and its top bar.
 */
interface VerificationView : LifecycleOwner {
    fun showProgress(visible: Boolean)
    fun handleResultRequest(request: ViewAction)
}

/**
 * The page the host shows next.
 */
sealed class VerificationEffect : ViewAction {
    object Onboarding : VerificationEffect()
    object PersonalInfo : VerificationEffect()
    object Contacts : VerificationEffect()
    object Photo : VerificationEffect()
    object Category : VerificationEffect()
    data class Subcategory(val categoryId: Long) : VerificationEffect()
    object Experience : VerificationEffect()
    object IxtaRo : VerificationEffect()
}

/**
 * What the host's controller and the pages' router report.
 */
sealed class VerificationAction : ViewAction {
    object Loaded : VerificationAction()
    object Retry : VerificationAction()
    object Back : VerificationAction()
    object Help : VerificationAction()
    object Support : VerificationAction()
    object Continue : VerificationAction()
    object Close : VerificationAction()
    data class Progress(val step: Long) : VerificationAction()
    /** A page is done; [from] is that page. */
    data class Next(val from: VerificationEffect) : VerificationAction()
    /** The category page opens the subcategories of [categoryId]. */
    data class OpenSubcategories(val categoryId: Long) : VerificationAction()
}

/**
 * Shows the host's progress and picks its pages: the form, once loaded, starts on the onboarding
 * page; each page done opens the next (onboarding, personal information, contacts, photo, category,
 * experience, about me), a category opens its subcategories, and their Continue goes on to the
 * experience page, as the Compose verification's routes go.
 */
class VerificationPresenter(
    reducer: UnitReducer,
    private val view: VerificationView
) : ReducerObserver<Unit>(reducer, view) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.showProgress(isProgress)
    }

    fun onAction(action: VerificationAction) {
        val page: VerificationEffect = when (action) {
            VerificationAction.Loaded -> VerificationEffect.Onboarding
            is VerificationAction.OpenSubcategories -> VerificationEffect.Subcategory(action.categoryId)
            is VerificationAction.Next -> when (action.from) {
                VerificationEffect.Onboarding -> VerificationEffect.PersonalInfo
                VerificationEffect.PersonalInfo -> VerificationEffect.Contacts
                VerificationEffect.Contacts -> VerificationEffect.Photo
                VerificationEffect.Photo -> VerificationEffect.Category
                VerificationEffect.Category, is VerificationEffect.Subcategory -> VerificationEffect.Experience
                VerificationEffect.Experience -> VerificationEffect.IxtaRo
                VerificationEffect.IxtaRo -> return
            }
            else -> return
        }
        view.handleResultRequest(page)
    }

    class Factory(private val reducer: UnitReducer) {
        fun create(view: VerificationView) = VerificationPresenter(reducer, view)
    }
}
