/*
 * Hosts the close-task pages in a child container and switches between them on navigation effects
 * from the presenter. In onCreate, dependencies are built first: the component comes from a
 * retained view model, the fragment is injected, and the presenter is created, all before the base
 * class runs. handleNavigationRequest maps each CloseTaskEffect to a page fragment. The first page
 * replaces an empty container without a back stack entry. Later pages are animated and pushed onto
 * the back stack, so back presses pop pages until none are left and then finish the activity.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.android

import actions.ViewAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import elroNix.CloseTaskComponent
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.databinding.FragmentCloseTaskBinding
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskController
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskEffect
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskPresenter
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskView
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android.CloseTaskNeedAnotherExecutorFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android.CloseTaskReasonFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android.CloseTaskPrinoRioFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android.CloseTaskWorkStateFragment
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.exhaustive
import app.features2.LayoutIds
import app.features2.ViewIds

class CloseTaskFragment : BaseFragment(), CloseTaskView {

    private val binding: FragmentCloseTaskBinding by viewBindingDelegate(FragmentCloseTaskBinding::bind)
    /**
     * Set only through newInstance. It must hold a value before onCreate, because initDependencies
     * reads it to build the view-model factory.
     */
    private var request: CloseTaskRequest by argumentDelegate()

    override lateinit var lifecycleDelegate: CloseTaskPresenter
    /**
     * Not assigned in this class. Reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: CloseTaskController
    lateinit var component: CloseTaskComponent

    private fun initDependencies() {
        // The view model is taken from a ViewModelProvider so it is retained across recreation.
        component = ViewModelProvider(this, CloseTaskViewModel.provideFactory(request))
            .get(CloseTaskViewModel::class.java)
            .controller
        // Injection happens before the presenter is created, so the presenter factory works with
        // an already injected fragment.
        component.inject(this)
        lifecycleDelegate = component.getControllerFactory().createPresenter(this)
    }

    private fun handleBackPress() {
        // With one pushed page, for example, a back press returns to the first page. The next
        // press finds zero entries and finishes the activity.
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack()
        else requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calling this ahead of super.onCreate means component and lifecycleDelegate are already
        // set while the base class's onCreate runs.
        initDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragmentWithFrame, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This callback handles every back press through the activity's dispatcher, including
        // toolbar navigation clicks.
        requireActivity().onBackPressedDispatcher.addCallback {
            handleBackPress()
        }
    }

    private fun showChildFragment(fragment: Fragment) {
        var action = childFragmentManager.beginTransaction()
        // Sequence example: ShowReasons on an empty container commits a plain replace. A following
        // ShowWorkState finds that page, adds reverse animations, and records back stack entry 1.
        if (childFragmentManager.findFragmentById(ViewIds.pageContainer) != null) {
            action = action.applyReverseAnimations().addToBackStack(null)
        }
        action
            .replace(ViewIds.pageContainer, fragment)
            .commit()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // View actions of any other type are ignored here.
        if (request !is CloseTaskEffect) return
        when (request) {
            CloseTaskEffect.ShowReasons -> showChildFragment(CloseTaskReasonFragment.newInstance())
            CloseTaskEffect.ShowWorkState -> showChildFragment(CloseTaskWorkStateFragment.createFragment())
            CloseTaskEffect.ShowPrinoRio -> showChildFragment(CloseTaskPrinoRioFragment.newInstance())
            CloseTaskEffect.ShowNeedAnotherExecutor -> showChildFragment(CloseTaskNeedAnotherExecutorFragment.create())
        }.exhaustive
    }

    companion object FragmentFactory {

        fun newInstance(request: CloseTaskRequest): CloseTaskFragment {
            return CloseTaskFragment().apply { this.request = request }
        }
    }
}
