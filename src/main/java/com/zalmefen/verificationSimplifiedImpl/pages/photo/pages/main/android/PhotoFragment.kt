/*
 * Shows the simplified photo verification screen inside a VerificationFragment parent. The parent
 * supplies the dependency component, the back button and the toolbar titles. onCreate builds or
 * reuses a PhotoRetainObject and injects this fragment before the superclass runs. Button clicks
 * go to the controller. Presenter output comes back through handleResultRequest, showMessage,
 * setTitle and showDialog.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import actions.ViewAction
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.verificationSimplifiedImpl.R
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentLorreVikSimplifiedBinding
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.android.CytaZaBottomSheetDialogFragment
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.presentation.PhotoController
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.presentation.PhotoPresenter
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.presentation.PhotoView
import com.google.android.material.snackbar.Snackbar
import photoevents.PhotoEvent

class PhotoFragment : BaseMvpFragment(), PhotoView {
    private val binding by viewBindingDelegate(FragmentLorreVikSimplifiedBinding::bind)

    /**
     * Both lateinit properties are filled in initRetainObject; reading either before onCreate
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: PhotoPresenter
    override lateinit var controller: PhotoController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenter and controller are set before the base class's
        // onCreate. The parent must be a VerificationFragment, or the cast throws
        // ClassCastException.
        initRetainObject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_verification_simplified, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as VerificationFragment).setBackButtonVisible(false)
        with(binding) {
            btnVerification.setOnClickListener(::onPrimaryClick)
            btnCancel.setOnClickListener(::onSecondaryClick)
        }
        // Any open soft keyboard is hidden once the view is set up.
        requireActivity().hideKeyboard()
    }

    override fun handleResultRequest(viewState: ViewAction) {
        // Actions that are not a PhotoEvent fall through the outer when and are ignored.
        when (viewState) {
            is PhotoEvent -> when (viewState) {
                is PhotoEvent.ShowRecommendations -> {
                    showRecommendationsSheet()
                }
            }.exhaustive
        }
    }

    private fun initRetainObject() {
        val verificationFragment = parentFragment as VerificationFragment
        val verificationComponent = verificationFragment.component
        val retainFactory = PhotoRetainObject.createFactory(verificationComponent)
        // ViewModelProvider scoped to this fragment uses the factory only when no
        // PhotoRetainObject exists yet. After a configuration change the same object and
        // presentation component are reused.
        val retainObject: PhotoRetainObject = ViewModelProvider(this, retainFactory)[PhotoRetainObject::class.java]
        val presentationComponent = retainObject.getPresentationComponent()
        presentationComponent.inject(this)

        // A new presenter is created on every onCreate and bound to this fragment instance as its
        // view.
        presenter = presentationComponent.presenterFactory().create(this)
    }

    private fun showRecommendationsSheet() {
        // The sheet is added to the child fragment manager without a tag.
        CytaZaBottomSheetDialogFragment.newInstance().show(childFragmentManager, null)
    }

    /**
     * Bound to btnVerification; the click view is unused.
     */
    private fun onPrimaryClick(view: View) {
        controller.uploadViewClick()
    }

    /**
     * Bound to btnCancel, yet it calls the controller's onMainButtonClick.
     */
    private fun onSecondaryClick(view: View) {
        controller.onMainButtonClick()
    }

    override fun showMessage(message: String?) {
        // A null message shows an empty snackbar.
        Snackbar.make(binding.container, message.orEmpty(), Snackbar.LENGTH_SHORT).show()
    }

    override fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Nothing is shown by this fragment; the title and message become the parent's toolbar titles.
     */
    override fun showDialog(title: String, message: String) {
        (parentFragment as VerificationFragment).setToolbarTitles(title, message)
    }

    companion object {
        fun create(): PhotoFragment = PhotoFragment()
    }
}
