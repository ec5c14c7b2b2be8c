/*
 * Shows the success screen's texts from the request and finishes the parent task when the subtitle
 * is tapped. In onCreate it gets its view model, attaches itself to the presenter held there and
 * creates lifecycleDelegate, all before super.onCreate runs. Taps go to controller.finishTask
 * using the request's parentTaskId.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTask.TaskFinishedForCreatorSuccessRequest
import com.zalmefen.finishTaskImpl.R
import com.zalmefen.finishTaskImpl.databinding.FragmentFinishedByCreatorSuccessBinding
import javax.inject.Inject
import presentation.observer.ScreenLifecycle
import successdi.FinishedByCreatorSuccessPresenterFactory
import successpresentation.FinishedByCreatorController

class FinishedByCreatorSuccessFragment : BaseFragment() {

    @Inject override lateinit var controller: FinishedByCreatorController
    override lateinit var lifecycleDelegate: ScreenLifecycle

    private var request: TaskFinishedForCreatorSuccessRequest by argumentDelegate()
    private val binding by viewBindingDelegate(FragmentFinishedByCreatorSuccessBinding::bind)

    @Inject lateinit var presenterFactory: FinishedByCreatorSuccessPresenterFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the presenter exists and lifecycleDelegate is set before
        // the base class onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finished_by_creator_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitle.setOnClickListener { submitFinish() }
        binding.value.text = request.successScreenTitle
        binding.title.text = request.successScreenDescription
    }

    private fun initPresenter() {

        // Uses the default factory, which works here because the view model has a no-argument
        // constructor; it is scoped to this fragment.
        val viewModel =
            ViewModelProvider(this).get(FinishedByCreatorSuccessViewModel::class.java)

        // The presenter lives in the view model, so each new fragment instance attaches itself to
        // the same presenter.
        viewModel.presenter.attach(this)
        // presenterFactory is lateinit and is read right after attach, so it must be set by then
        // or the read throws.
        lifecycleDelegate = presenterFactory.create(this)
    }

    private fun submitFinish() {
        // The task finished is the one in parentTaskId, not any id entered on this screen.
        controller.finishTask(request.parentTaskId)
    }

    companion object {

        fun newInstance(request: TaskFinishedForCreatorSuccessRequest): FinishedByCreatorSuccessFragment {
            val fragment = FinishedByCreatorSuccessFragment()
            // Use newInstance to create this fragment, because request is set only here and is
            // read in onViewCreated.
            fragment.request = request
            return fragment
        }
    }
}
