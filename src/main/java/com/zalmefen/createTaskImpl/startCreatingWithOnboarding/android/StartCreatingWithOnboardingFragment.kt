/*
 * Runs the onboarding screen for creating a task as a fragment that also implements the screen's
 * view interface. In onCreate it builds a dependency component through a view model factory,
 * injects the controller and creates the presenter, all before the base class's onCreate runs.
 * Clicks from the placeholder view, the hint view and the onboarding list adapter go to the
 * controller, and the presenter updates the screen through showItems and the visibility and
 * placeholder setters. Measured layout sizes give the list height and content width used for
 * sizing the adapter's items and placeholders.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingController
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingPresenter
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingView
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.types.StartCreatingWithOnboardingTaskStatus
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.TextAppearanceApplier
import com.zalmefen.utils.ResourceUtils.dpToPixels
import com.zalmefen.utils.setVisible
import databinding.FragmentStartCreatingWithOnboardingBinding
import javax.inject.Inject
import onboarding.OnboardingAdapter
import app.bootstrap.StyleIds
import app.bootstrap.LayoutRes

class StartCreatingWithOnboardingFragment : BaseFragment(), StartCreatingWithOnboardingView {

    companion object {

        fun newInstance(
            request: CreateTaskRequest
        ): StartCreatingWithOnboardingFragment {
            return StartCreatingWithOnboardingFragment().apply {
                this.request = request
            }
        }
    }

    /**
     * newInstance assigns this right after construction, and initComponent reads it in onCreate,
     * so it must be set before the fragment is created.
     */
    private var request: CreateTaskRequest by argumentDelegate()

    /**
     * Built on first use and given binding.recyclerView, so it must first be touched only after
     * the view exists, as showItems does.
     */
    private val adapter: OnboardingAdapter by lazy { OnboardingAdapter(TaskCreationListener(this), binding.recyclerView) }

    private val binding: FragmentStartCreatingWithOnboardingBinding by viewBindingDelegate(FragmentStartCreatingWithOnboardingBinding::bind)

    @Inject
    override lateinit var controller: StartCreatingWithOnboardingController
    override lateinit var lifecycleDelegate: StartCreatingWithOnboardingPresenter

    /**
     * Height left for the list: the root's measured height minus the measured heights of the
     * toolbar, title, separator and hint, and minus the vertical margins of all but the toolbar. A
     * margin counts as 0 when layout params are not MarginLayoutParams. With root 1000, toolbar
     * 56, title 40 (margins 16+8), separator 1 and hint 48 (margins 8+8), the result is 815.
     * Before measurement all heights are 0.
     */
    private fun computeListHeight(): Int {
        return binding.root.measuredHeight
            .minus(binding.toolbar.measuredHeight)
            .minus(binding.titleView.measuredHeight)
            .minus((binding.titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            .minus((binding.titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            .minus(binding.separator.measuredHeight)
            .minus((binding.separator.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            .minus((binding.separator.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            .minus(binding.hintView.measuredHeight)
            .minus((binding.hintView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            .minus((binding.hintView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    }

    /**
     * Fixed minimum item width of 320 dp in pixels, handed to the adapter.
     */
    private fun computeMinWidth(): Int {
        return dpToPixels(requireContext(), 320)
    }

    /**
     * Root width minus 24 dp and 32 dp on each side. For a 1080 px root where 48 dp is 144 px and
     * 64 dp is 192 px, this gives 744 px.
     */
    private fun computeContentWidth(): Int {
        return binding.root.measuredWidth
            .minus(dpToPixels(requireContext(), 24 * 2))
            .minus(dpToPixels(requireContext(), 32 * 2))
    }

    /**
     * The Paint gets the placeholder text appearance so the component can work with placeholder
     * text in that style.
     */
    private fun initComponent() {
        val placeholderPaint = Paint()

        TextAppearanceApplier.applyTextAppearance(
            context = requireContext(),
            paint = placeholderPaint,
            fontStyle = StyleIds.placeholderTextAppearance
        )

        val component = StartCreatingWithOnboardingViewModel.create(
            placeholderPaint = placeholderPaint,
            request = request,
        )
            .create(StartCreatingWithOnboardingViewModel::class.java)
            .component

        // Fills the injected controller field.
        component.inject(this)

        // The presenter receives this fragment as its view.
        lifecycleDelegate = component
            .presentation()
            .createPresenter(this)
    }

    // StartCreatingWithOnboardingView

    override fun showItems(items: List<StartCreatingWithOnboardingView.Item>) {
        // The adapter is attached only on the first call, and later calls just replace its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.contentFrame.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.motionLayout.setVisible(isVisible)
    }

    override fun setPlaceholder(placeholder: String) {
        binding.placeholderView.placeholder = placeholder
    }

    // BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component, controller and presenter are set up before super.onCreate.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching, and the binding delegate binds to it.
        return inflater.inflate(LayoutRes.fragment_start_creating_with_onboarding, container, false)
    }

    override fun onResume() {
        // Parents that do not implement the host interface are skipped.
        super.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(NavigationScreen.CREATE_TASK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as NavigationMenuToolbarHost).setToolbar(binding.toolbar)

        binding.placeholderView.onPlaceholderClickListener = {
            controller.onPlaceholderClick()
        }
        // Each new placeholder is requested for the current content width.
        binding.placeholderView.requestNextPlaceholderListener = {
            controller.onNextPlaceholderRequested(computeContentWidth())
        }
        // Only width changes trigger a new placeholder, and height-only changes are ignored. On
        // the first layout the old width is 0, so a request is made once the view has a width.
        binding.root.addOnLayoutChangeListener { v, _, _, _, _, oldLeft, _, oldRight, _ ->
            val oldWidth = oldRight - oldLeft
            if (v.width != oldWidth) {
                controller.onNextPlaceholderRequested(computeContentWidth())
            }
        }
        binding.hintView.setOnClickListener {
            controller.onCreateTaskClick()
        }

        binding.recyclerView.apply {
            // No item animator, so setItems updates appear without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Passes adapter callbacks to the fragment's controller and answers size queries with the
     * fragment's measurements.
     */
    private class TaskCreationListener(
        private val fragment: StartCreatingWithOnboardingFragment
    ) : OnboardingAdapter.OnboardingClickListener {

        override fun onTaskCreated(taskId: Long) {
            fragment.controller.onTaskClick(taskId)
        }

        override fun onCancel() {
            fragment.controller.onMyTasksClicked()
        }

        override fun onTaskStatusChanged(taskId: Long, taskStatus: StartCreatingWithOnboardingTaskStatus) {
            fragment.controller.onTaskStatusClicked(taskId, taskStatus)
        }

        override fun getListHeight(): Int {
            return fragment.computeListHeight()
        }

        override fun getMinWidth(): Int {
            return fragment.computeMinWidth()
        }

        /**
         * The adapter's general click opens the FAQ.
         */
        override fun onClick() {
            fragment.controller.onFaqClick()
        }
    }
}
