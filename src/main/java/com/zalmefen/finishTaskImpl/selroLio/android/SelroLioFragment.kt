/*
 * Shows the task finishing flow as page fragments in a container, under a shared finish button and
 * a progress overlay. Before the base onCreate runs, it fetches the view model's component,
 * injects the controller and review manager, and builds the presenter with itself as the view. The
 * button starts hidden and disabled until the view methods change it; a click hides the keyboard
 * and hands off to the page in the container. Navigation actions swap that page or start an in-app
 * review, after which the activity finishes with RESULT_OK.
 */
package com.zalmefen.finishTaskImpl.selroLio.android

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTask.TaskFinishingForExecutorRequest
import com.zalmefen.finishTaskImpl.R
import com.zalmefen.finishTaskImpl.databinding.FragmentSelroLioBinding
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android.ChangeStatusFragment
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.android.FeedbackFragment
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android.DalteLioFragment
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android.TormeBexFragment
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android.LorbeRexFragment
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingAction
import com.zalmefen.finishTaskImpl.selroLio.presentation.SelroLioController
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingView as SelroLioView
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingProgressPresenter
import com.zalmefen.utils.KeyboardUtils
import com.zalmefen.utils.setVisible
import app.brabeno.di.SelroLioComponent
import app.brabeno.di.SelroLioModule
import app.inappreview.impl.InAppReviewManager
import javax.inject.Inject
import actions.ViewAction
import navigation.finishWithResult

class SelroLioFragment :
    BaseFragment(),
    SelroLioView,
    FinishingView {

    companion object {
        fun newInstance(request: TaskFinishingForExecutorRequest): SelroLioFragment {
            val fragment = SelroLioFragment()
            // Set through the argument delegate rather than a constructor parameter, since the
            // system recreates fragments with the no-argument constructor.
            fragment.request = request
            return fragment
        }
    }

    private var request by argumentDelegate<TaskFinishingForExecutorRequest>()

    private val binding by viewBindingDelegate(FragmentSelroLioBinding::bind)
    /**
     * Looked up on every read, so it always targets the current page; it throws if the container
     * is empty or the page does not implement ActionListener.
     */
    private val actionListener: ActionListener
        get() = childFragmentManager.findFragmentById(R.id.container) as ActionListener

    /**
     * Assigned in initViewModel; reading it before onCreate throws, as with the other lateinit
     * fields.
     */
    override lateinit var lifecycleDelegate: FinishingProgressPresenter

    @Inject
    override lateinit var controller: SelroLioController

    /**
     * Taken from the view model, so the same component is reused after a configuration change.
     */
    lateinit var coordinator: SelroLioComponent

    @Inject
    lateinit var inAppReviewManager: InAppReviewManager

    override fun setButtonText(text: String) {
        binding.textLabel.text = text
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.frameThird.setVisible(isVisible)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.textLabel.isEnabled = isEnabled
    }

    /**
     * Despite its name, this toggles the visibility of frameFirst.
     */
    override fun setButtonsEnabled(isVisible: Boolean) {
        binding.frameFirst.setVisible(isVisible)
    }

    override fun setButtonVisible(isVisible: Boolean) {
        binding.textLabel.setVisible(isVisible)
    }

    // The component lives in the view model so it survives configuration changes
    private fun initViewModel() {
        // Scoped to this fragment, so the view model and its job live until the fragment is
        // finally destroyed.
        val viewModel = ViewModelProvider(this)
            .get(FinishingViewModel::class.java)
        val job = viewModel.job
        // The module has to be in place before interactor is read on the next line, which builds
        // the component from it.
        viewModel.module = SelroLioModule(request.taskId, job)
        coordinator = viewModel.interactor
        coordinator.inject(this)
        lifecycleDelegate = coordinator.presenter().createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the overridden lifecycleDelegate and controller are set
        // before the base class's onCreate can use them.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finishing_by_executor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button stays hidden and disabled until a view method call enables it.
        setButtonVisible(false)
        setButtonEnabled(false)
        binding.textLabel.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            actionListener.onFinishRequested()
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not FinishingAction are ignored here.
        if (request is FinishingAction) {
            when (request) {
                FinishingAction.ChangeStatus -> {
                    replaceContent(ChangeStatusFragment())
                }
                FinishingAction.LorbeRex -> {
                    replaceContent(LorbeRexFragment())
                }
                FinishingAction.DalteLio -> {
                    replaceContent(DalteLioFragment())
                }
                FinishingAction.TormeBex -> {
                    replaceContent(TormeBexFragment())
                }
                FinishingAction.Feedback -> {
                    replaceContent(FeedbackFragment())
                }
                FinishingAction.ShowInAppReview -> {
                    // The host activity is finished with RESULT_OK only when the review manager
                    // invokes this callback.
                    inAppReviewManager.requestReview(requireActivity()) {
                        // The review callback can arrive after the fragment is detached, when
                        // requireActivity would throw.
                        if (isAdded) {
                            (requireActivity() as BaseActivity).finishWithResult(Activity.RESULT_OK)
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, ChangeStatus followed by Feedback: the first call fills the empty container
     * with no animation or back stack entry. The second animates and records an entry, so back
     * returns to ChangeStatus, and back on the first page leaves the screen.
     */
    private fun replaceContent(fragment: Fragment) {
        val animIn = R.anim.enter
        val animOut = R.anim.exit
        val animBackIn = R.anim.pop_enter
        val animBackOut = R.anim.pop_exit
        val currentFragment = childFragmentManager.findFragmentById(R.id.container)
        val manager = childFragmentManager.beginTransaction().apply {
            // Animate and keep the previous page on the back stack only when one is shown
            if (currentFragment != null) {
                setCustomAnimations(animIn, animOut, animBackIn, animBackOut)
                addToBackStack(null)
            }
            replace(R.id.container, fragment)
        }
        manager.commit()
    }
}
