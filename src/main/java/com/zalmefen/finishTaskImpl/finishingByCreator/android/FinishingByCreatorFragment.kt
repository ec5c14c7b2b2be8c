/*
 * Container fragment for the creator's finishing flow. It builds its dependency component from a
 * retained ViewModel, swaps child pages in its container on navigation events, and owns a shared
 * bottom button that submits the current page. Navigation events arrive through
 * handleNavigationRequest, and the presenter created here serves as lifecycleDelegate. View-state
 * calls toggle the button's text, visibility, enabled state and loading display.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.pellerix.di.FinishingByCreatorComponent
import app.pellerix.di.FinishingByCreatorModule
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTaskImpl.R
import com.zalmefen.finishTaskImpl.databinding.FragmentFinishingByCreatorBinding
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android.ChangeStatusFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.FeedbackFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android.DalteLioFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android.TormeBexFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android.LorbeRexFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorController
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorEvent
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorView as FinishingByCreatorPresenterView
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.setInvisible
import com.zalmefen.utils.setVisible
import actions.ViewAction
import javax.inject.Inject
import app.inappreview.impl.InAppReviewManager

class FinishingByCreatorFragment :
    BaseFragment(),
    FinishingByCreatorPresenterView,
    FinishingByCreatorView {

    /**
     * Set by newInstance and read through argumentDelegate in initViewModel.
     */
    private var request: TaskFinishingForCreatorRequest by argumentDelegate()

    /**
     * Looked up on each access; a page must be in fragmentContainer and implement Submittable,
     * otherwise the cast throws.
     */
    private val childPage: Submittable get() = childFragmentManager.findFragmentById(R.id.fragmentContainer) as Submittable

    lateinit var router: FinishingByCreatorPresenter

    @Inject
    override lateinit var controller: FinishingByCreatorController

    @Inject
    lateinit var exitDialog: InAppReviewManager

    /**
     * Holds the dependency component taken from the ViewModel, not the ViewModel itself.
     */
    lateinit var viewModel: FinishingByCreatorComponent

    private val binding: FragmentFinishingByCreatorBinding by viewBindingDelegate(FragmentFinishingByCreatorBinding::bind)

    companion object {
        fun newInstance(request: TaskFinishingForCreatorRequest) =
            FinishingByCreatorFragment().apply { this.request = request }
    }

    /**
     * Backed by router, which initViewModel assigns; reading it earlier fails on the uninitialised
     * lateinit.
     */
    override val lifecycleDelegate: FinishingByCreatorPresenter get() = router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that router and the injected fields exist before the base
        // class may use controller or lifecycleDelegate.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_finishing_by_creator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The action button starts hidden and disabled until the presenter shows and enables it.
        setButtonVisible(false)
        setButtonEnabled(false)
        binding.label.setOnClickListener(::onSubmitClick)
    }

    private fun onSubmitClick(view: View) {
        // The keyboard is hidden first; the current page then decides what submitting means.
        requireActivity().hideKeyboard()
        childPage.submit()
    }

    override fun setButtonText(text: String) {
        binding.label.text = text
    }

    private fun exitAfterConfirm() {
        // Called from the in-app review callback, after which the controller reloads its data.
        controller.reloadData()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.footer.setVisible(isVisible)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.label.isEnabled = isEnabled
    }

    override fun setButtonsVisible(isVisible: Boolean) {
        binding.container.setVisible(isVisible)
    }

    override fun setButtonVisible(isVisible: Boolean) {
        binding.label.setVisible(isVisible)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.animation.setVisible(isLoading)
        binding.hint.setInvisible(!isLoading)
        // While loading, the label stops taking clicks and focus.
        binding.label.isClickable = !isLoading
        binding.label.isFocusable = !isLoading
    }

    private fun initViewModel() {
        // ViewModelProvider returns the same ViewModel across configuration changes, and its
        // component is built lazily once. Only the first FinishingByCreatorModule assigned here
        // reaches the component; later assignments do not affect it.
        val vm = ViewModelProvider(this).get(FinishingByCreatorViewModel::class.java)
        // The ViewModel's SupervisorJob is passed as the module's job, tying dependent work to the
        // ViewModel's lifetime.
        vm.dependencies = FinishingByCreatorModule(request = request, job = vm.scope)
        viewModel = vm.component
        viewModel.inject(this)
        router = viewModel.getPresenterFactory().createPresenter(this)
    }

    private fun replaceChildFragment(fragment: Fragment) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        val transaction = childFragmentManager.beginTransaction()
        // The first page is added without animation or a back stack entry. Later pages animate and
        // push an entry, so after ChangeStatus then Feedback, one back press returns to
        // ChangeStatus.
        if (currentFragment != null) {
            transaction.setCustomAnimations(
                R.anim.page_enter,
                R.anim.page_exit,
                R.anim.page_pop_enter,
                R.anim.page_pop_exit
            )
            transaction.addToBackStack(null)
        }
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of any other type are ignored.
        if (request !is FinishingByCreatorEvent) return
        // Every page event builds a new fragment instance and replaces the current page.
        when (request) {
            FinishingByCreatorEvent.ChangeStatus -> replaceChildFragment(fragment = ChangeStatusFragment())
            FinishingByCreatorEvent.LorbeRex -> replaceChildFragment(fragment = LorbeRexFragment())
            FinishingByCreatorEvent.DalteLio -> replaceChildFragment(fragment = DalteLioFragment())
            FinishingByCreatorEvent.TormeBex -> replaceChildFragment(fragment = TormeBexFragment())
            FinishingByCreatorEvent.Feedback -> replaceChildFragment(fragment = FeedbackFragment())
            // ShowInAppReview launches the review flow and, once its callback runs, reloads data
            // through exitAfterConfirm.
            FinishingByCreatorEvent.ShowInAppReview -> exitDialog.requestReview(activity = requireActivity()) {
                exitAfterConfirm()
            }
        }
    }
}
