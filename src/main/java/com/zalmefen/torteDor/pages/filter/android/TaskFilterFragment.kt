/*
 * Hosts the task filter as a full-height bottom sheet dialog whose body is a stack of child
 * fragments sharing one container. On first creation it picks the starting child from the request
 * page. Navigation actions from the presenter replace the container content and push a back-stack
 * entry, while the back button and system back pop that stack before dismissing. The presenter is
 * built from a component kept in a ViewModel. Child pages drive the header title, icon, expanded
 * state and count button through the view interfaces implemented here.
 */
package com.zalmefen.torteDor.pages.filter.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.torteDor.databinding.FragmentTaskFilterBinding
import com.zalmefen.torteDor.pages.filter.navigation.TaskFilterRequest
import com.zalmefen.torteDor.pages.filter.pages.address.android.FilterAddressFragment
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.android.CategoriesFragment
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android.SubcategoriesFragment
import com.zalmefen.torteDor.pages.filter.pages.map.android.SettingsMapFragment
import com.zalmefen.torteDor.pages.filter.pages.settings.android.SettingsFragment
import com.zalmefen.torteDor.pages.filter.presentation.FilterAction
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterController
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterPresenter
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterView
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.dpToPixelsFloat
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import app.taskfilter.di.TaskFilterComponent
import app.base.BaseBottomSheetDialog
import resources.ViewIds
import resources.LayoutIds
import resources.StyleIds
import actions.ViewAction

internal class TaskFilterFragment : BaseBottomSheetDialog(), TaskFilterView, TaskFilterScreen, ExpandableFilterView {

    /**
     * Set only through newInstance via storeRequest, and read in onCreate and popChildBackStack.
     */
    private var request: TaskFilterRequest by argumentDelegate<TaskFilterRequest>()
    private val binding by viewBindingDelegate(FragmentTaskFilterBinding::bind)

    lateinit var component: TaskFilterComponent
    override lateinit var lifecycleDelegate: TaskFilterPresenter
    override lateinit var controller: TaskFilterController

    override fun getTheme(): Int = StyleIds.bottomSheetDialogTheme

    /**
     * initPresenter runs before super.onCreate so component and lifecycleDelegate are already
     * assigned when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initPresenter()
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the child fragment manager restores its own
        // children, and adding again would stack a duplicate page.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .apply {
                    // The starting page is added without a back-stack entry, so pressing back on
                    // it dismisses the dialog instead of emptying the container.
                    when (request.page) {
                        TaskFilterRequest.Page.SETTINGS -> add(ViewIds.fragmentContainer, SettingsFragment.newInstance(), TAG_SETTINGS_FRAGMENT)
                        TaskFilterRequest.Page.SETTINGS_MAP_ONLY -> add(ViewIds.fragmentContainer, SettingsMapFragment.newInstance(), TAG_MAP_FRAGMENT)
                        TaskFilterRequest.Page.SETTINGS_CATEGORY_ONLY -> add(ViewIds.fragmentContainer, CategoriesFragment.newInstance(), TAG_CATEGORIES_FRAGMENT)
                    }.exhaustive
                }
                .commit()
        }
    }

    private fun initPresenter() {
        // The provider is scoped to this fragment, so a recreated fragment gets the same
        // TaskFilterViewModel and reuses its component.
        val vm = ViewModelProvider(this, ViewModelFactory())[TaskFilterViewModel::class.java]
        component = vm.component
        component.injectFragment(this)
        // A new presenter is created on every onCreate, with this fragment as its view.
        lifecycleDelegate = component.getFilterPresenterFactory().createPresenter(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // System back first pops a child page and dismisses the dialog only when popChildBackStack
        // reports nothing was popped.
        dialog.onBackPressedDispatcher.addCallback { if (!popChildBackStack()) dismiss() }
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Full-parent height, expanded state and zero peek height make the sheet open at full
            // height with no collapsed resting position.
            bottomSheet.layoutParams = bottomSheet.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet into a collapsed, half-expanded or hidden state closes
                    // the whole dialog, but only while the fragment is resumed.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        if (isResumed) dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(LayoutIds.fragmentTaskFilter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Bottom padding equals the system bar inset, so bottom content such as greenButton stays
        // above the navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Requests that are not FilterAction are ignored; each FilterAction kind opens one child
        // page through replaceContent.
        val action = request as? FilterAction ?: return
        when (action) {
            is FilterAction.SelectCategories -> showCategories()
            is FilterAction.SelectSubcategory -> showSubcategories(action)
            is FilterAction.OpenMap -> showSettingsMap()
            is FilterAction.Address -> showAddress()
        }.exhaustive
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener { if (!popChildBackStack()) dismiss() }
        // Forwards to whichever child is currently in the container; if it does not implement
        // FilterActionListener the click does nothing.
        binding.titleText.setOnClickListener {
            (childFragmentManager.findFragmentById(ViewIds.fragmentContainer) as? FilterActionListener)?.applyFilter()
        }
        binding.greenButton.setOnClickListener { controller.onShowTasksClick() }
    }

    private fun showCategories() {
        replaceContent(TAG_CATEGORIES_FRAGMENT, CategoriesFragment.newInstance())
    }

    private fun showAddress() {
        // The address page is registered under the same tag as the map page.
        replaceContent(TAG_MAP_FRAGMENT, FilterAddressFragment.create())
    }

    private fun showSettingsMap() {
        replaceContent(TAG_MAP_FRAGMENT, SettingsMapFragment.newInstance(SettingsMapFragment.OpenFrom.Address))
    }

    private fun showSubcategories(request: FilterAction.SelectSubcategory) {
        replaceContent(TAG_SUBCATEGORIES_FRAGMENT, SubcategoriesFragment.newInstance(request.id))
    }

    private fun popChildBackStack(): Boolean {
        // In SETTINGS_MAP_ONLY mode nothing is popped, so back always dismisses; for example,
        // opened map-only and then moved to the address page, one back press closes the dialog.
        return if (childFragmentManager.backStackEntryCount > 0 && request.page != TaskFilterRequest.Page.SETTINGS_MAP_ONLY) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    private fun replaceContent(tag: String, fragment: Fragment) {
        // Each replacement pushes an unnamed back-stack entry, which is what lets
        // popChildBackStack step back one page at a time.
        childFragmentManager.beginTransaction()
            .addToBackStack(null)
            .run { applyReverseAnimations() }
            .replace(ViewIds.fragmentContainer, fragment, tag)
            .commit()
    }

    override fun setTitle(title: String) {
        binding.captionText.setText(title)
    }

    override fun setIconRes(iconResId: Int) {
        binding.iconImage.setImageResource(iconResId)
    }

    /**
     * Cloning keeps every other constraint in the container and only rewires the end edge of the
     * title container.
     */
    override fun setExpanded(show: Boolean) {
        ConstraintSet().apply {
            clone(binding.constraintContainer)
            if (show) {
                // Expanded: the title container ends at the action button and titleText becomes
                // visible.
                connect(
                    ViewIds.titleContainer,
                    ConstraintSet.END,
                    ViewIds.actionButton,
                    ConstraintSet.START,
                    0
                )
            } else {
                // Collapsed: the title container ends 48 dp before the parent's end and titleText
                // is hidden.
                connect(
                    ViewIds.titleContainer,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    requireContext().dpToPixels(48)
                )
            }
        }.applyTo(binding.constraintContainer)
        binding.titleText.setVisible(show)
    }

    override fun setCountText(countText: String) {
        binding.greenButton.setButtonText(countText)
    }

    /**
     * Toggles the progress indicator inside greenButton.
     */
    override fun setContentVisible(isVisible: Boolean) {
        binding.greenButton.setProgressVisibility(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // The standalone progressView, separate from the indicator inside greenButton.
        binding.progressView.setVisible(isVisible)
    }

    fun setButtonVisible(isVisible: Boolean) {
        binding.greenButton.setVisible(isVisible)
    }

    /**
     * Slides greenButton 80 dp down over 500 ms to hide it and back to zero offset to show it; its
     * visibility flag is left unchanged.
     */
    fun animateButtonVisibility(isVisible: Boolean) {
        val value = if (isVisible) {
            requireContext().dpToPixelsFloat(0)
        } else {
            requireContext().dpToPixelsFloat(80)
        }
        binding.greenButton.animate().setDuration(500).translationY(value).start()
    }

    private fun storeRequest(request: TaskFilterRequest) {
        this.request = request
    }

    companion object {

        /**
         * Tags identify the children in childFragmentManager.
         */
        private const val TAG_SETTINGS_FRAGMENT = "TAG_SETTINGS_FRAGMENT"
        private const val TAG_MAP_FRAGMENT = "TAG_MAP_FRAGMENT"
        private const val TAG_CATEGORIES_FRAGMENT = "TAG_CATEGORIES_FRAGMENT"
        private const val TAG_SUBCATEGORIES_FRAGMENT = "TAG_SUBCATEGORIES_FRAGMENT"

        /**
         * The request is stored before the fragment is returned, so it is in place when onCreate
         * reads it.
         */
        internal fun newInstance(request: TaskFilterRequest): TaskFilterFragment = TaskFilterFragment().apply { storeRequest(request) }
    }

    private class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a TaskFilterViewModel, so it only suits requests
         * for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return TaskFilterViewModel() as T
        }
    }
}
