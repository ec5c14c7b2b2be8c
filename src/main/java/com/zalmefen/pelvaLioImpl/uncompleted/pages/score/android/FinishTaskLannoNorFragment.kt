/*
 * Shows the score page of an uncompleted-task flow: a rating bar and two tappable rows whose input
 * goes to the controller, while the presenter pushes state back through setScore,
 * setNotRecommended and setWasAnotherExecutor. initDependencies must run first; it gets a
 * component from a view model built on the parent fragment's store, injects the controller, then
 * builds the presenter. The fragment must sit inside a FinishTaskUncompletedFragment, since both
 * onCreate and onViewCreated cast parentFragment to it and would throw otherwise.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLioImpl.databinding.FragmentFinishTaskLannoNorBinding
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorController
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorPresenter
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorView
import navigation.FinishTaskNavigationIcons
import navigation.FinishTaskNavigationLayouts

class FinishTaskLannoNorFragment : BaseFragment(), FinishTaskLannoNorView {

    companion object {
        fun newInstance(): FinishTaskLannoNorFragment =
            FinishTaskLannoNorFragment()
    }

    /**
     * Set by component.inject in initDependencies; reading it earlier throws, as it is lateinit.
     */
    override lateinit var controller: FinishTaskLannoNorController

    /**
     * BaseFragment gets the presenter through this getter, so it only works once initDependencies
     * has assigned presenter.
     */
    override val lifecycleDelegate: FinishTaskLannoNorPresenter
        get() = presenter

    lateinit var presenter: FinishTaskLannoNorPresenter

    /**
     * The second checkbox mirrors "another executor" and the first mirrors "not recommended".
     */
    override fun setWasAnotherExecutor(isSelected: Boolean) {
        binding.secondCheckBox.isChecked = isSelected
    }

    override fun setNotRecommended(isSelected: Boolean) {
        binding.checkBox.isChecked = isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenter, returned by lifecycleDelegate, is already
        // assigned when the base class's onCreate runs.
        initDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        FinishTaskNavigationLayouts.fragmentFinishTaskLannoNor, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as FinishTaskUncompletedFragment)
            .setNavigationIcon(FinishTaskNavigationIcons.scoreNavigationIcon)

        // The fromUser filter drops changes made by setScore, so pushing a score into the bar
        // sends nothing back to the controller.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                // toInt truncates, so a half-star value of 3.5 is reported as 3.
                controller.onRatingChanged(rating.toInt())
            }
        }

        // The whole row takes the tap; the checkbox changes only when setNotRecommended is called
        // back.
        binding.container.setOnClickListener {
            controller.onNotRecommendClick()
        }

        binding.secondContainer.setOnClickListener {
            controller.onWasAnotherExecutorClick()
        }

        // The title view serves as the page's main button.
        binding.titleView.setOnClickListener {
            controller.onMainButtonClick()
        }
    }

    override fun setScore(score: Int) {
        binding.ratingBar.setRating(score.toFloat())
    }

    private fun initDependencies() {
        // ViewModelProvider returns the same view model for this fragment across re-creation, so
        // the component outlives it and is only re-injected.
        val component =
            androidx.lifecycle.ViewModelProvider(
                this,
                FinishTaskLannoNorViewModel.createFactory((parentFragment as FinishTaskUncompletedFragment).store)
            ).get(FinishTaskLannoNorViewModel::class.java).component.apply {
                inject(this@FinishTaskLannoNorFragment)
            }
        presenter = component.getPresenterFactory().createPresenter(this)
    }

    /**
     * Binds the layout inflated in onCreateView; usable only while the fragment has a view.
     */
    private val binding: FragmentFinishTaskLannoNorBinding by viewBindingDelegate(
        FragmentFinishTaskLannoNorBinding::bind
    )
}
