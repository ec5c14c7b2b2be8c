/*
 * Shows the completed-task screen: a toolbar, a progress indicator and a page container that holds
 * either the review page or the score page, as chosen by navigation actions from the presenter. In
 * onCreate, initialize runs before super.onCreate. It takes the component from a ViewModel owned
 * by this fragment, lets the component inject into the fragment and builds the presenter with this
 * fragment as its view. Back presses pop a shown child page first and finish the activity once the
 * child back stack is empty.
 */
package com.zalmefen.pelvaLioImpl.completed.main.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLioImpl.R
import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaAction
import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaController
import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaPresenter
import com.zalmefen.pelvaLioImpl.completed.main.presentation.ProgressView
import com.zalmefen.pelvaLioImpl.completed.pages.review.android.EvlaViaReviewFragment
import com.zalmefen.pelvaLioImpl.completed.pages.score.android.EvlaViaScoreFragment
import com.zalmefen.pelvaLioImpl.databinding.FragmentEvlaViaMainBinding
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.exhaustive
import evlaVia.EvlaViaComponent
import actions.ViewAction

class EvlaViaFragment : BaseFragment(), ProgressView {
    companion object Factory {
        fun create(
            request: EvlaViaRequest,
        ): EvlaViaFragment = EvlaViaFragment().apply {
            this.request = request
            }
    }

    /**
     * Set by create before the fragment is attached; initialize reads it during onCreate to build
     * the ViewModel factory.
     */
    private var request: EvlaViaRequest by argumentDelegate()

    private val binding by viewBindingDelegate(FragmentEvlaViaMainBinding::bind)

    override lateinit var controller: EvlaViaController
    override lateinit var lifecycleDelegate: EvlaViaPresenter

    lateinit var store: EvlaViaComponent

    /**
     * Calling initialize first assigns store and lifecycleDelegate before the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initialize()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_finish_task_completed_main, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.finish_task_completed_title)
        // The toolbar button goes through the activity's dispatcher, so it takes the same path as
        // the system back button and reaches the callback below.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // With one or more pages on the child back stack, back returns to the previous page; with
        // none, it closes the activity.
        requireActivity().onBackPressedDispatcher.addCallback {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }

    fun setNavigationIcon(@DrawableRes icon: Int) {
        binding.toolbar.setNavigationIcon(icon)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progress.setVisible(isVisible)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Any other ViewAction is ignored. Using the when as the receiver of exhaustive makes it
        // an expression, so the compiler requires every case to be covered.
        if (request !is EvlaViaAction) return
        when (request) {
            is EvlaViaAction.ShowReviewAction -> showChildFragment(EvlaViaReviewFragment.newInstance())
            is EvlaViaAction.ShowScoreAction -> showChildFragment(EvlaViaScoreFragment.createFragment())
        }.exhaustive
    }

    private fun initialize() {
        // The ViewModel survives configuration changes, so after recreation the same component is
        // reused and the factory is not called again.
        val component = let {
            ViewModelProvider(
                owner = this,
                factory = EvlaViaViewModel.createFactory(request),
            ).get(EvlaViaViewModel::class.java)
        }
        store = component.store
        store.injectInto(fragment = this)
        // The fragment is passed as the view that the presenter drives through setProgressVisible
        // and handleNavigationRequest.
        lifecycleDelegate = store.getPresenter().createPresenter(this)
    }

    private fun showChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .let { if (childFragmentManager.findFragmentById(R.id.pages_container) != null)
                it.applyReverseAnimations().addToBackStack(null)
            else it }
            .replace(R.id.pages_container, fragment)
            .commit()
    }
}
