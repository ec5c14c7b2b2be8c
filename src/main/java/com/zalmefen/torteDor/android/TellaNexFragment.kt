/*
 * Hosts a search screen that sends user input (search text, focus, the keyboard's search action,
 * clear and filter clicks, and the toolbar mode button) to an injected controller, and exposes
 * view setters. In onCreate it gets a TellaNexComponent from a ViewModel, which keeps it across
 * configuration changes. That component injects the controller and builds lifecycleDelegate. A
 * child container first holds the tab fragment, and a search history fragment can be put over it
 * on the back stack. Navigation commands push, pop or switch these children. The filter
 * animation's progress is set directly or driven by a single ValueAnimator that cancels the one
 * before it.
 */
package com.zalmefen.torteDor.android

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.tellaNex.TellaNexRequest
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.databinding.FragmentTellaNexBinding
import com.zalmefen.torteDor.pages.searchHistory.android.TellaNexSearchHistoryFragment
import com.zalmefen.torteDor.pages.tab.tellaNexTab.android.TellaNexTabFragment
import com.zalmefen.torteDor.presentation.TellaNexCommand
import com.zalmefen.torteDor.presentation.TellaNexController
import com.zalmefen.torteDor.presentation.TellaNexPresenter
import com.zalmefen.torteDor.presentation.TellaNexView
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.hideKeyboard
import androidx.core.view.isVisible
import com.zalmefen.utils.setRightPadding
import com.zalmefen.utils.setTextPreservingCursor
import com.zalmefen.utils.setVisible
import app.tellanex.di.TellaNexComponent
import app.flags.FlagSource
import javax.inject.Inject
import actions.ViewAction
import app.ui.listeners.EditableTextWatcher
import androidx.transition.TransitionManager

/**
 * Implements TellaNexView for the setter and navigation calls, and FlagSource, whose isEnabled is
 * passed to the current child when it is one.
 */
class TellaNexFragment : BaseFragment(), TellaNexView, FlagSource {

    /**
     * Set only through newInstance, and read in initViewModel and showScreen.
     */
    private var request by argumentDelegate<TellaNexRequest>()

    private val binding: FragmentTellaNexBinding by viewBindingDelegate(FragmentTellaNexBinding::bind)

    /**
     * Holds the DI component returned by the ViewModel, not the ViewModel itself.
     */
    internal lateinit var viewModel: TellaNexComponent

    /**
     * Filled by injectFragment inside initViewModel, so it can't be used before onCreate.
     */
    @Inject
    override lateinit var controller: TellaNexController

    override lateinit var lifecycleDelegate: TellaNexPresenter

    /**
     * Kept so that a new filter animation can cancel the one still running.
     */
    private var progressAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so controller and lifecycleDelegate are assigned before the
        // base class's onCreate starts.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_task_browser, container, false)
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(NavigationScreen.TASK_BROWSER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment must be a NavigationMenuToolbarHost, or the cast in setupToolbar
        // throws.
        setupToolbar()
        setupSearchField()
        setupCardClick()
        // Adds the tab fragment only when the container is empty, so a child restored after
        // recreation isn't added twice.
        addTabFragment()

        // Consumes every touch on the inner layout.
        binding.innerLayout.setOnTouchListener { _, _ -> true }
    }

    private fun resetCardElevation() {
        binding.cardView.elevation = requireContext().dpToPixels(0).toFloat()
        val animation = AnimationUtils.loadAnimation(getContext(), R.anim.filter_card_hide)
        binding.cardView.startAnimation(animation)
    }

    private fun raiseCardElevation() {
        binding.cardView.elevation = requireContext().dpToPixels(4).toFloat()
        val animation = AnimationUtils.loadAnimation(getContext(), R.anim.filter_card_show)
        binding.cardView.startAnimation(animation)
    }

    /**
     * The button comes from the menu that setupToolbar inflates, so it can only be found after
     * that call.
     */
    private fun viewModeButton(): View = binding.toolbar.findViewById(R.id.showModeButton)

    private fun addTabFragment() {
        with(childFragmentManager) {
            if (findFragmentById(R.id.tabContainer) == null) {
                // The tag is how handleNavigationRequest later finds this fragment to switch tabs.
                childFragmentManager.beginTransaction()
                    .add(R.id.tabContainer, TellaNexTabFragment.newInstance(), "TAB_FRAGMENT_TAG")
                    .commit()
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, TellaNexViewModel.createFactory(request))
            .get(TellaNexViewModel::class.java)
            .getController().also { dagger -> dagger.injectFragment(fragment = this) }
        // Built after injection, from the same component.
        lifecycleDelegate = viewModel.presenterFactory.create(fragment = this)
    }

    private fun setupCardClick() {
        binding.cardView.run {
            setOnClickListener { controller.onFilterClicked() }
            clipToOutline = false
        }
    }

    private fun setupSearchField() {
        binding.searchField.setOnFocusChangeListener { _, focused ->
            controller.onSearchFocusChanged(hasFocus = focused)
        }

        binding.searchField.addTextChangedListener(
            object : EditableTextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    controller.onSearchTextChanged(text = s.toString())
                }
            })

        binding.clearButton.setOnClickListener {
            controller.onClearSearchClicked()
        }

        // Returns true for every action, so all editor actions are consumed, not only search.
        binding.searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                controller.onSearchClicked()
            }
            true
        }
    }

    private fun setupToolbar() {
        (parentFragment as NavigationMenuToolbarHost).setToolbar(binding.toolbar)
        binding.toolbar.inflateMenu(R.menu.task_browser_toolbar)
        viewModeButton().setOnClickListener { controller.onToggleMenuButtonClick() }
    }

    /**
     * show=true gives a 4dp right margin and a visible mode button. show=false uses
     * defaultRightMargin and hides the button. The delayed transition animates the change.
     */
    private fun applyViewMode(show: Boolean) {
        TransitionManager.beginDelayedTransition(binding.toolbar)
        val layoutParams = binding.searchContainer.layoutParams as ViewGroup.MarginLayoutParams
        with(layoutParams) {
            rightMargin = when (show) {
                true -> requireContext().dpToPixels(4)
                false -> resources.getDimensionPixelSize(R.dimen.defaultRightMargin)
            }
        }
        // Setting layoutParams again is what applies the edited margin to the layout.
        binding.searchContainer.layoutParams = layoutParams
        viewModeButton().setVisible(show)
    }

    private fun showSearchHistory() {
        // Does nothing if history is already shown, so it isn't stacked twice. addToBackStack lets
        // CloseSearchHistory pop back to the previous child.
        if (childFragmentManager.findFragmentById(R.id.tabContainer) !is TellaNexSearchHistoryFragment) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.search_history_enter,
                    R.anim.search_history_exit,
                    R.anim.search_history_pop_enter,
                    R.anim.search_history_pop_exit
                )
                .replace(R.id.tabContainer, TellaNexSearchHistoryFragment.create())
                .addToBackStack(null)
                .commit()
        }
    }

    override fun setAnimationEnabled(isAnimated: Boolean) {
        // Shows either the animated view or the static icon, never both.
        binding.filterAnimation.setVisible(isAnimated)
        binding.filterIcon.setVisible(!isAnimated)
    }

    override fun setClearButtonVisible(isVisible: Boolean) {
        binding.clearButton.setVisible(isVisible)
    }

    override fun setFilterHighlighted(highlight: Boolean) {
        binding.filterIcon.isSelected = highlight
    }

    override fun setTextColor(color: Int) {
        binding.titleText.setTextColor(color)
    }

    override fun setSearchText(searchText: String) {
        binding.searchField.setTextPreservingCursor(searchText)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.loadingAnimation.setVisible(isVisible)
    }

    override fun animateFilterState(
        filterAnimationState: TellaNexView.FilterAnimationState,
        withAnimation: Boolean
    ) {

        // Progress 0 is the start state and 1 is the end state.
        val target: Float = when (filterAnimationState) {
            TellaNexView.FilterAnimationState.TO_START -> 0.0f
            TellaNexView.FilterAnimationState.TO_END -> 1.0f
        }

        val start = binding.filterAnimation.progress

        // Exact match: if progress already equals the target, nothing changes and no running
        // animator is cancelled.
        if (target == start) return

        if (!withAnimation) {
            binding.filterAnimation.progress = target
            return
        }

        progressAnimator?.cancel()
        // Starts from the current progress, so a reversal continues from where it is. For example,
        // at 0.4 a TO_START call animates from 0.4 to 0 over a fixed 1000 ms, whatever the
        // distance.
        progressAnimator = ValueAnimator.ofFloat(start, target).apply {
            duration = 1000
        }
        progressAnimator?.addUpdateListener {
            // Frames that arrive while the fragment isn't resumed are dropped, not replayed.
            if (isResumed) {
                with(binding.filterAnimation) { progress = it.animatedValue as Float }
            }
        }
        progressAnimator?.start()
    }

    fun onFilterClosed() {
        controller.onFilterMapOnlyClicked()
    }

    fun showScreen(screen: TaskShowMode) {
        // The controller hears of the mode change before the toolbar and focus are updated.
        controller.onShowModeChanged(showMode = screen)
        val isMapEnabled = request.forMapPresentation
        // LIST shows the mode button only when the request is for map presentation. MAP always
        // shows it, selected. SEARCH hides it and switches the icon to an arrow.
        when (screen) {
            TaskShowMode.LIST -> {
                viewModeButton().isSelected = false
                applyViewMode(show = isMapEnabled)

                (parentFragment as NavigationMenuToolbarHost)
                    .setIconType(iconType = NavigationMenuToolbarHost.ToolbarIconType.BURGER)
                requireActivity().hideKeyboard()
                // Moving focus to the inner layout takes it off the search field, whose focus
                // listener then reports the loss if it had focus.
                binding.innerLayout.requestFocus()
            }
            TaskShowMode.MAP -> {
                viewModeButton().isSelected = true
                applyViewMode(show = true)

                (parentFragment as NavigationMenuToolbarHost)
                    .setIconType(iconType = NavigationMenuToolbarHost.ToolbarIconType.BURGER)
                requireActivity().hideKeyboard()
                binding.innerLayout.requestFocus()
            }
            TaskShowMode.SEARCH -> {
                applyViewMode(show = false)

                (parentFragment as NavigationMenuToolbarHost)
                    .setIconType(iconType = NavigationMenuToolbarHost.ToolbarIconType.ARROW)
            }
        }
    }

    fun showNextPage() {
        // The flipper wraps from the last child back to the first.
        binding.viewFlipper.showNext()
    }

    fun showPreviousPage() {
        binding.viewFlipper.showPrevious()
    }

    override fun setMapButtonVisible(isVisible: Boolean) {
        // The early return keeps the show or hide animation from replaying when visibility doesn't
        // change.
        if (binding.cardView.isVisible == isVisible) return

        binding.cardView.setVisible(isVisible)
        if (isVisible) {
            raiseCardElevation()
        } else {
            resetCardElevation()
        }
    }

    /**
     * Requests that are not TellaNexCommand are ignored.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        if (request !is TellaNexCommand) return
        // exhaustive makes the compiler require every TellaNexCommand case.
        when (request) {
            is TellaNexCommand.ShowSearchHistory -> showSearchHistory()
            is TellaNexCommand.CloseSearchHistory -> childFragmentManager.popBackStackImmediate()
            TellaNexCommand.ShowListScreen -> {
                val tabFragment =
                    childFragmentManager.findFragmentByTag("TAB_FRAGMENT_TAG") as TellaNexTabFragment
                tabFragment.showTaskListTab()
            }
            TellaNexCommand.ShowMapScreen -> {
                val tabFragment =
                    childFragmentManager.findFragmentByTag("TAB_FRAGMENT_TAG") as TellaNexTabFragment
                tabFragment.showMapTab()
            }
        }.exhaustive
    }

    override fun isEnabled(): Boolean {
        // If the current child isn't a FlagSource, this call pops the child back stack and returns
        // whether anything was popped, so reading the flag can change the screen.
        return when (val fragment = childFragmentManager.findFragmentById(R.id.tabContainer)) {
            is FlagSource -> fragment.isEnabled()
            else -> childFragmentManager.popBackStackImmediate()
        }
    }

    override fun setFilterCount(count: Int) {
        binding.filterCount.text = count.toString()
        // A count of 3 shows "3", while 0 or less hides the badge.
        binding.filterCount.setVisible(count > 0)
    }

    override fun setSearchTextPadding(padding: Int) {
        binding.searchField.setRightPadding(padding)
    }

    override fun setAccentColor(color: Int) {
        binding.cardView.setCardBackgroundColor(color)
    }

    companion object {
        /**
         * Sets request on the new instance before it is attached, which initViewModel needs in
         * onCreate.
         */
        fun newInstance(request: TellaNexRequest): TellaNexFragment =
            TellaNexFragment().apply {
                this.request = request
            }
    }
}
