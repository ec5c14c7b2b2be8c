/*
 * Runs a multi-step wizard screen whose child fragments are swapped in one container on
 * instructions from a controller, with view state set through a presenter. The presenter comes
 * from a view model's state store during onCreate, and initViewModel runs before super.onCreate.
 * handleResultRequest receives actions and adds or replaces step and phone fragments, finishes an
 * edit, or launches the task-created stack. Main button clicks, back presses and keyboard changes
 * go back to the controller, and clicks and back presses are throttled. Two inner helpers keep
 * layout state: one pads the footer by the main button's height, the other shows or hides the card
 * as the keyboard opens and closes.
 */
package com.zalmefen.ixsaRaImpl.android

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import actions.ViewAction
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.FragmentProgressDelegate
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.OnBackPressedListener
import com.zalmefen.android.util.ProgressView
import com.zalmefen.app.navigation.TaskStackRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.ixsaRaImpl.databinding.BaseFragmentIxsaRaBinding
import com.zalmefen.ixsaRaImpl.pages.phone.android.PhoneFragment
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.IxsaRaStepFragment
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaController
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaLayout
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaPresenter
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaAction
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaParent
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaScrollHost
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaView
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaViewEvent
import com.zalmefen.ixsaRaImpl.presentation.MaxSbrPriceHost
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.taskCreationSuccess.CreationSource
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import com.zalmefen.utils.applyReverseAnimations as withBackwardAnimation
import com.zalmefen.utils.applySecondaryAnimations as withForwardAnimation
import com.zalmefen.utils.getScreenY as getTopOffset
import com.zalmefen.utils.hideKeyboard
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class IxsaRaFragment : BaseMvpFragment(), IxsaRaView, ProgressView,
        IxsaRaLayout, IxsaRaParent, IxsaRaScrollHost, MaxSbrPriceHost, OnBackPressedListener {
    /**
     * Factory.create assigns this through argumentDelegate, and initViewModel reads it during
     * onCreate to build the view model factory.
     */
    private var request: IxsaRaRequest by argumentDelegate()
    /**
     * Assigning true shows the overlay and false hides it; onBackPressed does nothing while the
     * overlay is visible.
     */
    private var progressDelegate by FragmentProgressDelegate({ binding.overlay.isVisible = true }, { binding.overlay.isVisible = false })
    /**
     * Set through setHasPreviousStep; onBackPressed uses it to choose between moving back one step
     * and cancelling the wizard.
     */
    private var hasPreviousStep = false
    private val binding by viewBindingDelegate(BaseFragmentIxsaRaBinding::bind)
    private val buttonHeights = ButtonHeights()
    private val visibilityState = WizardVisibilityState()
    /**
     * Runs the delayed card visibility updates; onStop removes every pending callback so none runs
     * after the fragment stops.
     */
    private val handler = Handler()
    override lateinit var presenter: IxsaRaPresenter

    /**
     * Screen y of the progress bar's bottom edge, its top offset plus its height; a bar at 120
     * with height 8 gives 128.
     */
    override fun getVisibleTop(): Int {
        return binding.progress.getTopOffset() + binding.progress.height
    }

    override fun setSubtitle(text: String) {
        binding.subtitle.text = text
    }

    override fun setProgressShown(isVisible: Boolean) {
        progressDelegate = isVisible
    }

    override fun setTitle(title: String) {
        binding.subtitle.text = title
    }

    override fun updateToolbarTitle(title: String) {
        (requireActivity() as AppCompatActivity).supportActionBar?.title = title
    }

    override fun setProgress(value: Int) {
        binding.progress.progress = value
    }

    public override lateinit var controller: IxsaRaController

    /**
     * Only a step fragment in the container receives the continue click; an empty container or any
     * other child fragment is left untouched.
     */
    override fun notifyStepFragment() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is IxsaRaStepFragment) {
            fragment.onContinueClick()
        }
    }

    override fun setBubbleVisible(isVisible: Boolean) {
        binding.mainButton.bubbleVisibility = isVisible
    }

    override fun setBubbleText(text: String) {
        binding.mainButton.bubbleHtml = text
    }

    /**
     * Puts the price into the message string resource, then passes 3000L and 300L to
     * showWithDelay.
     */
    override fun setMaxSbrPrice(maxSbrPrice: Long) {
        binding.cloudMessage.apply {
            setMessage(resources.getString(R.string.maxSbrPriceMessage, maxSbrPrice))
            showWithDelay(3000L, 300L)
        }
    }

    /**
     * Launches two requests as one stack in this order: the navigation menu with its back stack
     * cleared and a create-new-task action, then the task creation success screen for the given
     * ids.
     */
    private fun openCreateTaskStack(projectId: Long, taskId: Long) {
        // The success screen takes the subcategory first (the controller sends it as projectId).
        activityRouter.launchFromFragment(
                this,
                null,
                TaskStackRequest(
                        arrayOf<ActivityRequest>(
                                NavigationMenuRequest(
                                        clearBackStack = true,
                                        navigationAction = NavigationAction.CreateNewTask(
                                                NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                                        )
                                ),
                                TaskCreationSuccessRequest(
                                        projectId,
                                        taskId,
                                        CreationSource.TASK_WIZARD
                                )
                        )
                ),
                null
        )
    }

    /**
     * Picks a branch by action type; any type not listed here falls through and does nothing.
     */
    override fun handleResultRequest(request: ViewAction) {
        when (request) {
            is IxsaRaAction.OpenStep -> {
                val stepFragment = IxsaRaStepFragment.create(request.step)
                // The first step goes in with add, without animation or a back stack entry, so
                // popping the child back stack never leaves the container empty.
                if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
                    childFragmentManager.beginTransaction()
                            .add(R.id.fragmentContainer, stepFragment)
                            .commit()
                } else {
                    // isMoveBack only picks the reverse animation; the transaction still goes onto
                    // the back stack just like a forward step.
                    if (request.step.isMoveBack) {
                        childFragmentManager.beginTransaction().withBackwardAnimation()
                                .replace(R.id.fragmentContainer, stepFragment)
                                .addToBackStack(null)
                                .commit()
                    } else {
                        childFragmentManager.beginTransaction().withForwardAnimation()
                                .replace(R.id.fragmentContainer, stepFragment)
                                .addToBackStack(null)
                                .commit()
                    }
                }
            }
            is IxsaRaAction.TaskCreated -> {
                openCreateTaskStack(request.projectId, request.taskId)
            }
            is IxsaRaAction.OpenPhoneScreen -> {
                // The phone screen always replaces the current child with the forward animation
                // and adds a back stack entry.
                val phoneFragment = PhoneFragment.newInstance(request.phoneInfo)
                childFragmentManager.beginTransaction().withForwardAnimation()
                        .replace(R.id.fragmentContainer, phoneFragment)
                        .addToBackStack(null)
                        .commit()
            }
            is IxsaRaAction.EditCompleted -> controller.finishWithSuccess()
            is IxsaRaAction.EditError -> controller.showTaskEditError(request)
            is IxsaRaViewEvent.ShowStepValidation -> notifyStepFragment()
            is IxsaRaAction.ProgressDialogState -> {
                // Goes through the WizardVisibilityState setter, which updates the card visibility
                // at once.
                visibilityState.isKeyboardShown = request.keyboardShown
            }
        }
    }

    override fun setMainButtonEnabled(isEnabled: Boolean) {
        // Only clickability changes, so the button can look unchanged while it ignores taps.
        binding.mainButton.isClickable = isEnabled
    }

    override fun setMainButtonLabel(title: String) {
        binding.mainButton.mainButtonLabel = title
    }

    override fun setOnboardingAvailable(isVisible: Boolean) {
        visibilityState.isOnboardingAvailable = isVisible
    }

    override fun setHasPreviousStep(hasPreviousStep: Boolean) {
        this.hasPreviousStep = hasPreviousStep
    }

    /**
     * Each setter stores the new height and then calls applyPadding, so the footer padding follows
     * every layout change reported by the view listeners.
     */
    private inner class ButtonHeights {
        var heightMainButton = 0
            set(value) {
                field = value
                applyPadding()
            }
        var heightGradientMainButton = 0
            set(value) {
                field = value
                applyPadding()
            }

        fun applyPadding() {
            // The footer's bottom padding equals the main button height; a 56 px button gives 56
            // px of bottom padding.
            binding.footer.setPadding(0, 0, 0, heightMainButton)
        }

    }

    /**
     * The visible area ends where the image starts on screen, so its top offset is the bottom
     * limit.
     */
    override fun getVisibleBottom(): Int {
        return binding.image.getTopOffset()
    }

    /**
     * The presenter is assigned before super.onCreate, so the base class creation code already has
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
    }

    /**
     * setHasOptionsMenu makes onCreateOptionsMenu inflate the done menu. The toolbar in the
     * inflated layout becomes the activity's support action bar, which updateToolbarTitle writes
     * to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val adapter: View = inflater.inflate(R.layout.base_fragment_flexible_task_wizard, container, false)
        val toolbar: Toolbar = adapter.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        return adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The done item cancels through the controller in the same way as back on the first step.
        return if (item.itemId == R.id.action_done) {
            controller.onCancelClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // System back, bound to the view lifecycle, and the toolbar navigation icon both go
        // through onBackPressed, so both are throttled and ignored while the overlay shows.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        binding.toolbar.setNavigationOnClickListener { v -> onBackPressed() }

        // Throttled, and the keyboard is hidden before the controller handles the click.
        binding.mainButton.onMainButtonClickListener = {
            runThrottled {
                requireActivity().hideKeyboard()
                controller.onMainButtonClick()
            }
        }

        binding.mainButton.onHtmlLinkClickListener = { link ->
            controller.openUrl(link)
        }

        // Each layout pass copies the current height of the main button and the image into
        // ButtonHeights, which pads the footer again.
        binding.mainButton.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            buttonHeights.heightMainButton = binding.mainButton.height
        }

        binding.image.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            buttonHeights.heightGradientMainButton = binding.image.height
        }

        // The listener is bound to the view lifecycle and reports every keyboard open or close to
        // the controller.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                controller.sendProgressDialogState(isOpen)
            }
        })
    }

    /**
     * Always returns true, so back is consumed even when throttling or the visible overlay means
     * nothing is done.
     */
    override fun onBackPressed(): Boolean {
        runThrottled {
            if (!binding.overlay.isVisible) {
                requireActivity().hideKeyboard()
                if (hasPreviousStep) {
                    controller.moveBack()
                } else {
                    controller.onCancelClick()
                }
            }
        }
        return true
    }

    private fun initViewModel() {
        // The factory is built from the request argument; ViewModelProvider returns the same view
        // model for this fragment across recreation.
        val factory = IxsaRaViewModel.factory(request)
        val viewModel = ViewModelProvider(this, factory).get(IxsaRaViewModel::class.java)
        with(viewModel.stateStore) {
            // The fragment registers with the store, then the presenter is obtained from the
            // store's current value for this fragment.
            register(this@IxsaRaFragment)
            presenter = viewModel.stateStore.current.get(this@IxsaRaFragment)
        }
    }

    /**
     * Only a PhoneFragment in the container receives the back press; any other child is left
     * untouched.
     */
    override fun notifyPhoneStep() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is PhoneFragment) {
            fragment.onBackPressed()
        }
    }

    /**
     * Each setter stores its value and reapplies the card visibility, so keyboard and onboarding
     * changes use the same rule.
     */
    private inner class WizardVisibilityState {
        var isKeyboardShown = false
            set(value) {
                field = value
                updateButtonVisibility()
            }
        var isOnboardingAvailable = false
            set(value) {
                field = value
                updateButtonVisibility()
            }

        fun updateButtonVisibility() {
            // An open keyboard hides the card at once. Otherwise a callback runs after 200 and
            // reads isOnboardingAvailable at that moment, so a keyboard that closes while
            // onboarding is available shows the card 200 later.
            if (isKeyboardShown) {
                binding.card.isVisible = false
            } else {
                handler.postDelayed(Runnable { binding.card.isVisible = isOnboardingAvailable }, 200)
            }
        }
    }

    companion object Factory {
        /**
         * Builds the fragment and sets the request before it is attached, so initViewModel can
         * read it in onCreate.
         */
        fun create(request: IxsaRaRequest): IxsaRaFragment = IxsaRaFragment().apply {
            this.request = request
        }
    }
}
