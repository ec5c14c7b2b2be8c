/*
 * Shows the score page inside a parent EvlaViaFragment, with a rating bar, two clickable
 * containers, a horizontal tag list and a title that acts as the main button. In onCreate it gets
 * a view model scoped to this fragment and built from the parent's store, then injects the
 * controller and creates the presenter from that view model's component. The click, rating and tag
 * listeners pass user input to the controller. The EvlaViaScoreView methods write values into the
 * bound views, and navigation requests of type ScoreEffect show the cloud message.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLioImpl.R
import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaFragment
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScoreController
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScorePresenter
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScoreView
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.ScoreEffect
import com.zalmefen.pelvaLioImpl.completed.types.TagType
import com.zalmefen.pelvaLioImpl.databinding.FragmentEvlaViaScoreBinding
import com.zalmefen.utils.exhaustive
import actions.ViewAction
import belsarel.list.ScoreAdapter

class EvlaViaScoreFragment : BaseFragment(), EvlaViaScoreView {

    private val binding: FragmentEvlaViaScoreBinding by viewBindingDelegate(FragmentEvlaViaScoreBinding::bind)

    /**
     * The callback reads controller only when a tag is clicked, and by then initComponent has
     * injected it in onCreate.
     */
    private val adapter = ScoreAdapter(object : ScoreAdapter.ScoreAdapterCallback {

        override fun onTagClick(type: TagType) = controller.onTagClick(type)
    })

    override lateinit var controller: EvlaViaScoreController

    override lateinit var lifecycleDelegate: EvlaViaScorePresenter

    /**
     * Despite the method and parameter names, this sets the check state of secondCheckBox.
     */
    override fun setTagsVisible(isSelected: Boolean) {
        binding.secondCheckBox.isChecked = isSelected
    }

    override fun setSubmitEnabled(isSelected: Boolean) {
        binding.checkBox.isChecked = isSelected
    }

    override fun showRating(rating: Int) {
        binding.ratingBar.rating = rating.toFloat()
    }

    override fun setTitle(title: String) {
        binding.comment.text = title
    }

    /**
     * The adapter receives the list object as given, and the order of items is the order in which
     * tags appear in the horizontal list.
     */
    override fun showTags(items: List<EvlaViaScoreView.TagItem>) {
        adapter.items = items
    }

    private fun initComponent() {
        // The cast throws unless this fragment is hosted by EvlaViaFragment, whose
        // store feeds the component.
        val parentFragment = parentFragment as EvlaViaFragment

        // With this fragment as the owner, the factory runs only when no EvlaViaScoreViewModel
        // exists yet, so a recreated fragment reuses the same contentComponent.
        ViewModelProvider(
            this,
            EvlaViaScoreViewModel.createFactory(parentFragment.store)
        ).get(EvlaViaScoreViewModel::class.java)
            .contentComponent
            .let {
                it.inject(this)
                lifecycleDelegate = it.getPresenter().createPresenter(this)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so controller and lifecycleDelegate are set before the
        // base class's onCreate runs.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_finish_task_completed_score, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as EvlaViaFragment).setNavigationIcon(R.drawable.ic_navigation)

        // The fromUser check keeps programmatic changes, such as those made by showRating, from
        // being reported back to the controller. toInt truncates the value, so 3.5 becomes 3.
        binding.ratingBar.onRatingBarChangeListener = android.widget.RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                controller.onRatingChanged(rating.toInt())
            }
        }

        binding.container.setOnClickListener { controller.onNotRecommendClick() }
        binding.secondContainer.setOnClickListener { controller.onWasAnotherExecutorClick() }

        // The list scrolls horizontally and is not reversed.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        binding.title.setOnClickListener { controller.onMainButtonClick() }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only requests of this screen are handled here
        if (request !is ScoreEffect) return
        when (request) {
            is ScoreEffect.ShowEmptyRatingMessage -> {
                binding.cloudMessage.show()
            }
        }.exhaustive
    }

    companion object {

        /**
         * The method takes no arguments because the fragment gets its data from the parent
         * fragment's store.
         */
        fun createFragment(): EvlaViaScoreFragment =
            EvlaViaScoreFragment()
    }
}
