/*
 * Hosts a multi-step wizard screen that swaps step and phone child fragments in one container and
 * passes back presses, main button clicks, link clicks and keyboard changes to an injected
 * controller. The setters of the view interfaces it implements write straight into the view
 * binding. onCreate must build the view model first: it injects the controller and creates the
 * presenter, and both are lateinit. Two inner state holders recompute the layout whenever a field
 * changes: one sets footer padding from measured heights, the other decides card visibility from
 * keyboard and onboarding flags. A shared handler carries the delayed card update, and onStop
 * clears it.
 */
package com.zalmefen.ixsaRaImpl.legacy.android

import actions.ViewAction
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.FragmentProgressDelegate
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.app.navigation.TaskStackRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.ixsaRaImpl.databinding.BaseFragmentIxsaRaBinding
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.android.PhoneFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
import com.zalmefen.ixsaRaImpl.legacy.presentation.AdditionalRequest
import com.zalmefen.ixsaRaImpl.legacy.presentation.ExecutorsRange
import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaController
import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaPresenter
import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaView
import com.zalmefen.ixsaRaImpl.legacy.presentation.HintView
import com.zalmefen.ixsaRaImpl.legacy.presentation.SbrPriceView
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.taskCreationSuccess.CreationSource
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import com.zalmefen.utils.KeyboardUtils
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.applySecondaryAnimations
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setVisible
import di.AppComponentHolder
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import kotlin.properties.Delegates.observable
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Acts as wizard view, hint view, SBR price view and executors range, so the controller and
 * presenter drive the UI through these overrides.
 */
class IxsaRaFragment :
    BaseFragment(),
    IxsaRaView,
    HintView,
    SbrPriceView,
    ExecutorsRange {

    companion object Factory {
        /**
         * The request is assigned before the fragment is attached, so initViewModel can read it in
         * onCreate.
         */
        fun create(request: IxsaRaRequest): IxsaRaFragment {
            val fragment = IxsaRaFragment()
            fragment.request = request
            return fragment
        }
    }

    /**
     * Read only by initViewModel, which hands it to the view model factory; it must be set through
     * create before onCreate runs.
     */
    private var request by argumentDelegate<IxsaRaRequest>()

    /**
     * Filled by the component's inject call in initViewModel; reading controller earlier throws
     * because the property is lateinit.
     */
    @Inject
    lateinit var controllerInstance: IxsaRaController

    /**
     * Created by the router with this fragment as its view and exposed as lifecycleDelegate.
     */
    lateinit var presenter: IxsaRaPresenter

    /**
     * Chooses what back does: true calls controller.moveBack, false calls
     * controller.onCancelClick.
     */
    private var previousStepVisible = false

    /**
     * The two lambdas show and hide the overlay, and the back callback ignores presses while that
     * overlay is visible.
     */
    private val progressHelper = FragmentProgressDelegate(
        { binding.overlay.setVisible(true) },
        { binding.overlay.setVisible(false) }
    )
    /**
     * Assigning this property passes the value to progressHelper, which toggles the overlay.
     */
    private var progressDelegate by progressHelper

    private val buttonHeightState = ButtonHeightState()

    /**
     * Layout listeners write measured heights here, and every assignment re-runs
     * updateFooterPadding.
     */
    private inner class ButtonHeightState {

        var heightMainButton by observable(0) { _, _, _ -> updateFooterPadding() }

        var heightGradientMainButton by observable(0) { _, _, _ -> updateFooterPadding() }

        // Only the bottom padding is set; for example, a main button 120 px tall gives the footer
        // padding of 0, 0, 0, 120.
        fun updateFooterPadding() {
            binding.footer.setPadding(0, 0, 0, heightMainButton)
        }
    }

    private val keyboardState = KeyboardState()

    /**
     * The card hides at once when the keyboard opens and reappears 200 ms after it closes, but
     * only if onboarding is available.
     */
    private inner class KeyboardState {

        var isKeyboardShown by observable(false) { _, _, _ -> update() }

        var isOnboardingAvailable by observable(false) { _, _, _ -> update() }

        private fun update() {
            // Cancels any pending delayed show; if the keyboard closes and reopens within 200 ms,
            // the queued show is dropped and the card stays hidden.
            handler.removeCallbacksAndMessages(null)
            if (isKeyboardShown) {
                binding.card.setVisible(false)
            } else {
                handler.postDelayed({
                    // isOnboardingAvailable is read when the post runs, but any change to it
                    // re-enters update and reposts anyway.
                    binding.card.setVisible(isOnboardingAvailable)
                }, 200L)
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * KeyboardState posts to it and onStop clears it.
     */
    private val handler = Handler()

    /**
     * ViewModelProvider returns the same view model for this fragment across recreation, so its
     * component and injected controller persist. The presenter is recreated with the new fragment
     * instance.
     */
    private fun initViewModel() {
        val viewModel =
            ViewModelProvider(
                this,
                IxsaRaViewModel2.createFactory(request)
            )[IxsaRaViewModel2::class.java]
        viewModel.getComponent().inject(this)
        presenter = viewModel.getComponent().getRouter().createController(this)
    }

    private fun openTaskCreationSuccess(taskId: Long, subcategoryId: Long) {
        // Launches two requests as one task stack: a navigation menu that clears the back stack
        // with the create-new-task action, then the success screen for this task and subcategory.
        activityNavigator
            .launchFromFragment(
                this,
                null,
                TaskStackRequest(
                    arrayOf<ActivityRequest>(
                        NavigationMenuRequest(
                            clearBackStack = true,
                            navigationAction =
                                NavigationAction.CreateNewTask(
                                    NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                                )
                        ),
                        TaskCreationSuccessRequest(
                            subcategoryId,
                            taskId,
                            CreationSource.TASK_WIZARD
                        )
                    )
                ),
                null
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate so both lateinit fields exist before the base class's
        // onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_done, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this flag onCreateOptionsMenu is not called and the done action never appears.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.base_fragment_flexible_task_wizard, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. While the
        // overlay is visible, back presses are consumed and nothing happens.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                throttleClick {
                    if (!binding.overlay.isVisible) {
                        KeyboardUtils.hideKeyboard(requireActivity())
                        if (previousStepVisible) {
                            controller.moveBack()
                        } else {
                            controller.onCancelClick()
                        }
                    }
                }
            }
        // Toolbar navigation goes through the dispatcher, so it follows the same rules as the
        // system back button.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.mainButton.onMainButtonClickListener = {
            throttleClick {
                KeyboardUtils.hideKeyboard(requireActivity())
                controller.onMainButtonClick()
            }
        }
        binding.mainButton.onHtmlLinkClickListener = {
            controller.openUrl(it)
        }
        // A new height is stored on every layout pass; ButtonHeightState then updates the footer
        // padding.
        binding.mainButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            buttonHeightState.heightMainButton = binding.mainButton.height
        }
        binding.image.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            buttonHeightState.heightGradientMainButton = binding.image.height
        }
        // Keyboard changes go only to the controller; keyboardState changes only when an
        // OnKeyboardVisibilityChanged request reaches handleNavigationRequest.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {

                override fun onVisibilityChanged(isOpen: Boolean) {
                    controller.onKeyboardVisibilityChanged(isOpen)
                }
            }
        )
    }

    /**
     * Dispatches controller requests: child fragment swaps, success screen launch, edit results
     * and keyboard state; any other request type is ignored.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is AdditionalRequest.InitStepFragmentAdditionalRequest -> {
                val fragment =
                    IxsaRaStepFragment.newInstance(request.navRequest)
                val id = R.id.fragmentContainer
                // The first step is added to an empty container with no animation and no back
                // stack entry; every later step replaces it and is pushed onto the back stack.
                if (childFragmentManager.findFragmentById(id) == null) {
                    childFragmentManager
                        .beginTransaction()
                        .add(id, fragment)
                        .commit()
                } else {
                    // A step forward and a step back differ only in the transition animation; both
                    // branches replace the step and push it on the back stack the same way.
                    if (!request.navRequest.isMoveBack) {
                        childFragmentManager
                            .beginTransaction()
                            .applySecondaryAnimations()
                            .replace(id, fragment)
                            .addToBackStack(null)
                            .commit()
                    } else {
                        childFragmentManager
                            .beginTransaction()
                            .applyReverseAnimations()
                            .replace(id, fragment)
                            .addToBackStack(null)
                            .commit()
                    }
                }
            }
            is AdditionalRequest.LaunchSuccessScreenAdditionalRequest -> {
                openTaskCreationSuccess(request.taskId, request.subcategoryId)
            }
            is AdditionalRequest.LaunchPhoneScreenAdditionalRequest -> {
                // The phone screen always enters with reverse animations and is pushed onto the
                // back stack like a step.
                val fragment = PhoneFragment.newInstance(request.navRequest)
                childFragmentManager
                    .beginTransaction()
                    .applyReverseAnimations()
                    .replace(R.id.fragmentContainer, fragment)
                    .addToBackStack(null)
                    .commit()
            }
            is AdditionalRequest.OnTaskEditSuccessAdditionalRequest -> {
                controller.onEditSuccess()
            }
            is AdditionalRequest.LegacyError -> {
                controller.onTaskEditError(request)
            }
            is AdditionalRequest.OnKeyboardVisibilityChanged -> {
                keyboardState.isKeyboardShown = request.isOpened
            }
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The done action cancels the same way back does when no previous step is visible.
            R.id.action_done -> {
                controller.onCancelClick()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops a queued card update so it does not run after the fragment stops.
        handler.removeCallbacksAndMessages(null)
    }

    override val controller: IxsaRaController
        get() = controllerInstance

    override val lifecycleDelegate: IxsaRaPresenter get() = presenter

    override fun showExecutorsCount(text: String) {
        binding.subtitle.text = text
    }

    override fun setCountVisible(isVisible: Boolean) {
        keyboardState.isOnboardingAvailable = isVisible
    }

    /**
     * The bottom edge of the progress bar in screen coordinates; for example, a bar at y 200 and 8
     * px tall gives 208.
     */
    override fun getMinCount(): Int =
        binding.progress.getScreenY() + binding.progress.height

    /**
     * The top edge of the image in screen coordinates, so the range runs from below the progress
     * bar to the image.
     */
    override fun getMaxCount(): Int = binding.image.getScreenY()

    override fun setStepIndex(value: Int) {
        binding.progress.setProgress(value)
    }

    override fun setPreviousStepVisible(hasPreviousStep: Boolean) {
        // Only stored here; the back callback reads it at press time.
        previousStepVisible = hasPreviousStep
    }

    override fun setProgressVisible(isVisible: Boolean) {
        progressDelegate = isVisible
    }

    override fun setContentEnabled(isEnabled: Boolean) {
        // Only the main button's clickability changes; the child fragment content is untouched.
        binding.mainButton.isClickable = isEnabled
    }

    override fun setTitle(title: String) {
        (requireActivity() as AppCompatActivity)
            .supportActionBar
            ?.title = title
    }

    override fun setExecutorsCountText(title: String) {
        binding.subtitle.text = title
    }

    /**
     * Asks the current step to submit; if the container holds another fragment type, or nothing,
     * the cast yields null and nothing happens.
     */
    override fun showValidationError() {
        (childFragmentManager.findFragmentById(R.id.fragmentContainer) as? IxsaRaStepFragment)
            ?.submit()
    }

    /**
     * Works only when the container currently holds the phone screen; otherwise it does nothing.
     */
    override fun showExecutorsHint() {
        (childFragmentManager.findFragmentById(R.id.fragmentContainer) as? PhoneFragment)?.submitPhone()
    }

    override fun setMaxSbrPrice(maxSbrPrice: Long) {
        binding.cloudMessage.apply {
            // The price fills the maxSbrPriceMessage format string before the cloud message is
            // shown with its two delays.
            setMessage(resources.getString(R.string.maxSbrPriceMessage, maxSbrPrice))
            showWithDelay(3000L, 300L)
        }
    }

    override fun setHintTitle(title: String) {
        binding.mainButton.mainButtonLabel = title
    }

    override fun setHintText(text: String) {
        binding.mainButton.bubbleHtml = text
    }

    override fun setHintVisible(isVisible: Boolean) {
        binding.mainButton.bubbleVisibility = isVisible
    }

    /**
     * Binds the already inflated root, and every binding access in the setters and listeners goes
     * through this delegate.
     */
    private val binding by viewBindingDelegate(BaseFragmentIxsaRaBinding::bind)
}
