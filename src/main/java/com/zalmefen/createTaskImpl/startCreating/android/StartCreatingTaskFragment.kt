/*
 * Shows the first task-creation screen: a confirm button that starts manual creation through the
 * controller, and a SuggestPlaceholdersFragment child built from the CreateTaskRequest given to
 * create. Dependencies come from a component held by a StartCreatingTaskDependenciesViewModel and
 * are set up in onCreate. The parent fragment receives this screen's toolbar, and is told on each
 * resume that the create-task screen is current.
 */
package com.zalmefen.createTaskImpl.startCreating.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.FragmentArgumentDelegateFactory
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTaskImpl.R
import com.zalmefen.createTaskImpl.databinding.FragmentStartCreatingTaskBinding
import com.zalmefen.createTaskImpl.startCreating.padges.placeholder.android.SuggestPlaceholdersFragment
import com.zalmefen.createTaskImpl.startCreating.presentation.StartCreatingTaskController
import com.zalmefen.createTaskImpl.startCreating.presentation.StartCreatingTaskViewModel
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import navigationHost.ScreenHost

class StartCreatingTaskFragment : BaseMvpFragment<StartCreatingTaskController, StartCreatingTaskViewModel>() {

    /**
     * Assigned in create and read when the placeholder child is first added.
     */
    private var request: CreateTaskRequest by FragmentArgumentDelegateFactory()

    private val binding by viewBinding(FragmentStartCreatingTaskBinding::bind)

    override lateinit var viewModel: StartCreatingTaskViewModel
    override lateinit var controller: StartCreatingTaskController

    private fun initDependencies() {
        // The component lives in a ViewModel, so it survives configuration changes; inject fills
        // this fragment's injected members, then the component's factory builds viewModel for this
        // fragment.
        val viewModel = ViewModelProvider(this, StartCreatingTaskDependenciesViewModel.factory())
            .get<StartCreatingTaskDependenciesViewModel>()
        viewModel.component.inject(this)
        this.viewModel = viewModel.component.viewModelFactory().create(this)
    }

    private fun addSuggestPlaceholders() {
        childFragmentManager.commit {
            replace(R.id.placeholdersContainer, SuggestPlaceholdersFragment.create(request))
        }
    }

    /**
     * The view parameter is unused; it lets this method serve as an OnClickListener reference.
     */
    private fun onConfirmClicked(view: View) {
        controller.onCreateTaskManuallyClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModel and controller are already assigned when the
        // base class's onCreate runs.
        initDependencies()

        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the FragmentManager restores the child itself,
        // and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            addSuggestPlaceholders()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_start_creating_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unchecked cast: the parent must implement NavigationMenuToolbarHost, or this throws
        // ClassCastException.
        val host = parentFragment as NavigationMenuToolbarHost

        binding.confirmButton.setOnClickListener(this::onConfirmClicked)

        host.setupToolbar(binding.toolbar)
    }

    /**
     * Safe cast: if the parent is not a ScreenHost, the screen update is skipped.
     */
    override fun onResume() {
        super.onResume()

        (parentFragment as? ScreenHost)?.setCurrentScreen(NavigationScreen.CREATE_TASK)
    }

    companion object Factory {

        fun create(request: CreateTaskRequest): StartCreatingTaskFragment {
            val fragment = StartCreatingTaskFragment()

            fragment.request = request

            return fragment
        }
    }
}
