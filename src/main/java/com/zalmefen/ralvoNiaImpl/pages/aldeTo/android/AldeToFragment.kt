/*
 * Shows the executor feedback text of the review being edited inside the edit-review parent
 * fragment, and passes taps and the parent's submit action to AldeToController. In onCreate it
 * gets FeedbackViewModel, injects itself from the view model's store and builds its presenter.
 * Each onResume then sets the parent's title and the activity's navigation icon for this page.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.EditReviewScreens
import ralvoNiaResources.EditReviewStrings
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.ralvoNiaImpl.android.EditReviewActivity
import com.zalmefen.ralvoNiaImpl.android.EditReviewFragment
import com.zalmefen.ralvoNiaImpl.android.EditReviewView
import com.zalmefen.ralvoNiaImpl.android.Submittable
import screen.binding.ScrollDisclosureBinding as FragmentEditReviewAldeToBinding
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToController
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToPresenter
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToView
import javax.inject.Inject

class AldeToFragment : BaseFragment(), AldeToView, Submittable {

    private val binding by viewBindingDelegate(FragmentEditReviewAldeToBinding::bind)

    @Inject
    override lateinit var controller: AldeToController

    /**
     * The cast runs on every access, so the parent fragment must implement EditReviewView;
     * otherwise onResume throws ClassCastException.
     */
    private val editReviewView: EditReviewView
        get() = parentFragment as EditReviewView

    override lateinit var lifecycleDelegate: AldeToPresenter

    /**
     * This must run in onCreate, before onViewCreated or submit use controller. The parent must be
     * an EditReviewFragment. ViewModelProvider returns the same FeedbackViewModel across
     * configuration changes, so the lazily built store is reused rather than rebuilt.
     */
    private fun initViewModel() {
        val factory = FeedbackViewModel.createFactory((parentFragment as EditReviewFragment).component)

        val model = ViewModelProvider(this, factory).get(FeedbackViewModel::class.java)
        model.store.inject(this)

        lifecycleDelegate = model.store.getController().createPresenter(this)
    }

    override fun showFeedback(feedback: String) {
        binding.disclosure.text = feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(EditReviewLayouts.FEEDBACK_FOR_EXECUTOR, container, false)

    override fun onResume() {
        super.onResume()
        // These are set on every resume rather than once, so the parent's title and the activity's
        // navigation icon match this page whenever it is shown again.
        editReviewView.setText(getString(EditReviewStrings.FEEDBACK_FOR_EXECUTOR_TITLE))
        (activity as EditReviewActivity).setNavigationIcon(EditReviewScreens.BACK)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.disclosure.setOnClickListener {
            controller.onExecutorFeedbackClicked()
        }
    }

    /**
     * Called through Submittable, this hands the main button action to the controller.
     */
    override fun submit() {
        controller.onMainButtonClicked()
    }

    companion object Factory {

        fun newInstance(): AldeToFragment = AldeToFragment()
    }
}
