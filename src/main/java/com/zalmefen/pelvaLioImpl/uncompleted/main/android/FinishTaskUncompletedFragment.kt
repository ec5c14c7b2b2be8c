/*
 * The main screen of the uncompleted-task flow gets a FinishTaskUncompletedComponent from a
 * ViewModel, injects its controller and creates its presenter, then shows one child page at a time
 * in R.id.child_container. Navigation actions from the presentation layer reach
 * handleNavigationRequest, which maps each to one of three page fragments. Back presses from both
 * the toolbar and the system go through one dispatcher callback that pops child pages before
 * finishing the activity. bindViewModel runs before super.onCreate, so controller, store and
 * lifecycleDelegate are set before BaseFragment's onCreate runs.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get

import app.base.BaseFragment

import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.databinding.FragmentFinishTaskUncompletedMainBinding
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedAction
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedController
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedPresenter
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedView
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android.FinishTaskUncompletedReviewFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android.FinishTaskLannoNorFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android.PrivoNixFragment
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible

import pelvaLio.FinishTaskUncompletedComponent
import pelvaLio.navigation.R

import javax.inject.Inject

import actions.ViewAction

class FinishTaskUncompletedFragment : BaseFragment(), FinishTaskUncompletedView {

    @Inject
    override lateinit var controller: FinishTaskUncompletedController

    /**
     * This is not injected. bindViewModel assigns it from the component's presenter factory, with
     * this fragment as the view.
     */
    override lateinit var lifecycleDelegate: FinishTaskUncompletedPresenter

    lateinit var store: FinishTaskUncompletedComponent

    /**
     * createInstance sets this before the fragment is attached, and bindViewModel reads it when
     * the ViewModel is first created.
     */
    private var request by argumentDelegate<FinishTaskUncompletedRequest>()

    private val binding by viewBindingDelegate(FragmentFinishTaskUncompletedMainBinding::bind)

    private fun bindViewModel() {
        // ViewModelProvider returns the same ViewModel for this fragment across recreation, so the
        // component is reused and the factory's request is only used the first time.
        store = ViewModelProvider(
            this,
            FinishTaskUncompletedViewModel.factory(request)
        ).get<FinishTaskUncompletedViewModel>().store
        store.inject(this)
        lifecycleDelegate = store.presenterFactory.createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        bindViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_finish_task_uncompleted_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setTitle(R.string.finish_task_uncompleted_title)
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The toolbar button also calls onBackPressed, so both back paths pop child pages first.
        // For example, with two entries on the back stack, three presses pop, pop, then finish the
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }

    fun setNavigationIcon(resId: Int) {
        binding.toolbar.setNavigationIcon(resId)
    }

    override fun handleNavigationRequest(action: ViewAction) {
        // Actions of other types are ignored. Calling exhaustive on the result makes the when an
        // expression, so the compiler requires a branch for every FinishTaskUncompletedAction.
        when (action as? FinishTaskUncompletedAction ?: return) {
            FinishTaskUncompletedAction.ShowLorbeRex ->
                showChildFragment(PrivoNixFragment.create())

            FinishTaskUncompletedAction.ShowScore ->
                showChildFragment(FinishTaskLannoNorFragment.newInstance())

            FinishTaskUncompletedAction.ShowReview ->
                showChildFragment(FinishTaskUncompletedReviewFragment.newInstance())
        }.exhaustive
    }

    override fun showProgress(isVisible: Boolean) {
        binding.endContainer.setVisible(isVisible)
    }

    private fun showChildFragment(fragment: Fragment) {
        childFragmentManager.commit {
            // Only animate and keep history when a page is already shown
            if (childFragmentManager.findFragmentById(R.id.child_container) != null) {
                applyReverseAnimations()
                addToBackStack(null)
            }
            // The first page replaces nothing and is not recorded, so backing out of it finishes
            // the activity instead of leaving an empty container.
            replace(R.id.child_container, fragment)
        }
    }

    companion object {
        fun createInstance(request: FinishTaskUncompletedRequest) =
            FinishTaskUncompletedFragment().apply {
                this.request = request
            }
    }
}
