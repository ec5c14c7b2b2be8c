/*
 * Shows the safe-work recommendations screen as an MVP fragment whose only interactions close the
 * host activity. A component is built in onCreate; it injects the router and creates the presenter
 * bound to this view. Both are exposed to the base class through the overridden presenter and
 * controller properties.
 */
package com.zalmefen.taskCardImpl.features.safeWorkRecommendationsForExecutors.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import databinding.RecommendationsBinding
import javax.inject.Inject
import presentation.RecommendationsPresenter
import presentation.RecommendationsRouter
import presentation.RecommendationsView
import res.Layout

class SafeWorkRecommendationsForExecutorsFragment : BaseMvpFragment(), RecommendationsView {

    private val binding: RecommendationsBinding by viewBindingDelegate(RecommendationsBinding::bind)

    @Inject
    lateinit var router: RecommendationsRouter

    override lateinit var presenter: RecommendationsPresenter

    override val controller: RecommendationsRouter get() = router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter and router are set before the
        // base class's own onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(Layout.fragment_safe_work_recommendations_for_executors, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Toolbar navigation and the close button both finish the whole activity instead of
            // popping the fragment.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            closeButton.setOnClickListener { requireActivity().finish() }
        }
    }

    private fun injectDependencies() {
        ComponentHolder.instance.create(ComponentHolder::class.java)
            .build()
            .apply { inject(this@SafeWorkRecommendationsForExecutorsFragment) }
            .also { presenter = it.presenterFactory().create(this) }
    }

    companion object {

        fun newInstance() = SafeWorkRecommendationsForExecutorsFragment()
    }
}
