/*
 * Shows the task-creating screen as a list. It builds its dependency component through a ViewModel
 * and gets the presenter and controller from it. The adapter forwards list clicks and
 * placeholder-width requests to the controller, and the presenter updates the screen through
 * showItems and setProgressVisible. Setup runs in order: component and presenter in onCreate,
 * toolbar and layout manager in onViewCreated, and the adapter only when the first items arrive.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.android

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.bootstrap.StyleIds
import app.bootstrap.LayoutRes
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskController
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskPresenter
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView
import com.zalmefen.createTaskImpl.telroVanCreating.types.TelroVanCreatingTaskStatus
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.TextAppearanceApplier
import com.zalmefen.utils.setVisible
import databinding.FragmentTelroVanCreatingBinding
import app.telrovan.TelroVanCreatingAdapter

class TelroVanCreatingTaskFragment : BaseFragment(),
    TelroVanCreatingTaskView {
    companion object {
        fun newInstance(request: CreateTaskRequest): TelroVanCreatingTaskFragment {
            return TelroVanCreatingTaskFragment()
                .apply { this.request = request }
        }

    }

    /**
     * Set by newInstance before the fragment is added; initPresenter reads it when it builds the
     * ViewModel factory.
     */
    private var request by argumentDelegate<CreateTaskRequest>()
    private val binding by viewBindingDelegate(FragmentTelroVanCreatingBinding::bind)
    override lateinit var controller: TelroVanCreatingTaskController
    /**
     * Created on first use, which is the first showItems call; each callback only forwards to the
     * controller, so controller must be injected by then.
     */
    private val adapter by lazy {
        TelroVanCreatingAdapter(object : TelroVanCreatingAdapter.ItemClickListener {
            override fun onTaskClick(taskId: Long) {
                controller.onTaskClick(taskId)
            }

            override fun onAddClick() {
                controller.onShowMyTasksClick()
            }

            override fun onAddTaskClick() {
                controller.onCreateTaskManualClick()
            }

            // Both width callbacks call the same controller method, so a width change and a
            // request for the next placeholder are handled alike.
            override fun onWidthChanged(width: Int) {
                controller.onNextPlaceholderRequested(width)
            }

            override fun onRequestNextPlaceholder(width: Int) {
                controller.onNextPlaceholderRequested(width)
            }

            override fun onPlaceholderClick() {
                controller.onPlaceholderClick()
            }

            override fun onTaskStatusClick(
                taskId: Long,
                taskStatus: TelroVanCreatingTaskStatus
            ) {
                controller.onTaskStatusChanged(taskId, taskStatus)
            }
        })
    }
    override lateinit var lifecycleDelegate: TelroVanCreatingTaskPresenter

    override fun showItems(items: List<TelroVanCreatingTaskView.TelroVanCreatingTaskItem>) {
        // The adapter is attached on the first call only; later calls just replace its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.frameLayout.setVisible(isVisible)
    }

    private fun initPresenter() {
        val placeholderPaint = Paint().apply {
            TextAppearanceApplier.applyTextAppearance(
                requireContext(),
                this,
                StyleIds.placeholderTextAppearance
            )
        }
        // ViewModelProvider returns the ViewModel already kept for this fragment if there is one,
        // so the factory with this new Paint and the request is used only the first time; after
        // recreation the existing component is reused.
        val component = ViewModelProvider(
            this,
            TelroVanCreatingViewModel.createFactory(
                placeholderPaint,
                request
            )
        )[TelroVanCreatingViewModel::class.java].component


        // inject fills the fragment's injected members before the presenter is created with this
        // fragment as its view.
        component.inject(this)
        lifecycleDelegate = component
            .presentation()
            .create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so controller and lifecycleDelegate are already set when
        // BaseFragment's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutRes.fragment_white_start_creating, container, false)

    /**
     * Reports the open menu screen each time this fragment resumes; nothing happens if the parent
     * is not a NavigationMenuCurrentScreenHost.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(
            NavigationScreen.CREATE_TASK
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Removes any child fragment still registered under this tag, such as one restored by the
        // fragment manager.
        childFragmentManager.findFragmentByTag("placeholder_tag")?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        (parentFragment as NavigationMenuToolbarHost).setToolbar(binding.toolbar)
        // The line above needs the parent to implement NavigationMenuToolbarHost, or the cast
        // throws. Item animations are off, so list changes are applied without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager =
            TelroVanCreatingTaskLayoutManager(requireContext(), binding.recyclerView)
    }

}
