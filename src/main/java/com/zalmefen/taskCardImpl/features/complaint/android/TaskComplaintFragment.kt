/*
 * Shows the complaint reasons list and the free-text other-reason form, forwarding user input to
 * the injected controller and applying the controller's view updates through the TaskComplaintView
 * methods. newInstance stores the request through the argument delegate, and it is read back when
 * the view model is created. In onCreate the view model's component injects the controller and
 * builds the presenter before the base class runs. The reasons adapter takes the fragment as its
 * click listener and is attached to the list on the first setItems call.
 */
package com.zalmefen.taskCardImpl.features.complaint.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.field.attachMultilineWatcher
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCard.TaskComplaintRequest
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.FragmentTaskComplaintBinding
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintController
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintPresenter
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintView
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setVisible
import complaint.list.ComplaintReasonsAdapter

class TaskComplaintFragment :
    BaseFragment(),
    TaskComplaintView,
    ComplaintReasonsAdapter.ComplaintItemClickListener {

    companion object {
        fun newInstance(request: TaskComplaintRequest): TaskComplaintFragment {
            return TaskComplaintFragment().apply {
                initWithRequest(request)
            }
        }

        private fun TaskComplaintFragment.initWithRequest(request: TaskComplaintRequest) {
            this.request = request
        }
    }

    private var request: TaskComplaintRequest by argumentDelegate()
    private val binding by viewBindingDelegate(FragmentTaskComplaintBinding::bind)

    override lateinit var controller: TaskComplaintController
    override lateinit var lifecycleDelegate: TaskComplaintPresenter

    private val adapter = ComplaintReasonsAdapter(this)

    /**
     * setupViewModel comes before super.onCreate so that controller and lifecycleDelegate are
     * assigned before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_task_complaint, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.multilineField.attachMultilineWatcher(listener = ::onSearchChanged)
        binding.titleText.setOnClickListener(::onActionClick)
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed and a recreated view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(owner = viewLifecycleOwner, onBackPressed = ::onBackPressedCallback)
    }

    private fun setupViewModel() {
        // ViewModelProvider keeps one view model per fragment across configuration changes, so the
        // factory and its request are used only when none exists yet, and later fragment instances
        // share the same component.
        val viewModel = ViewModelProvider(this, TaskComplaintViewModel.createFactory(request))[TaskComplaintViewModel::class.java]
        val component = viewModel.component
        component.inject(this)
        lifecycleDelegate = component.presenterFactory.createPresenter(fragment = this)
    }

    private fun onSearchChanged(text: String) {
        controller.onOtherReasonChanged(text)
    }

    private fun onActionClick(v: View) {
        controller.onMainButtonClick()
    }

    private fun onBackPressedCallback(callback: OnBackPressedCallback) {
        // While the other-reason form is shown, back goes to the controller; otherwise it closes
        // the whole activity.
        if (binding.formRow.isVisible)
            controller.handleOnBackPressed()
        else
            requireActivity().finish()
    }

    override fun setOtherReasonVisible(isVisible: Boolean) {
        binding.formRow.setVisible(isVisible)
        // Hiding the form also closes the keyboard left open from typing in it.
        if (!isVisible) requireActivity().hideKeyboard()
    }

    override fun setReasonListVisible(isVisible: Boolean) {
        binding.recyclerView.setVisible(isVisible)
    }

    override fun setSubmitEnabled(isVisible: Boolean) {
        binding.captionText.setVisible(isVisible)
    }

    override fun setItems(items: List<TaskComplaintView.ReasonItem>) {
        // Attached only once, on the first batch of items; later calls just replace the adapter's
        // contents.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.frameContainer.setVisible(isVisible)
    }

    override fun setLoading(isVisible: Boolean) {
        binding.container.setVisible(isVisible)
    }

    override fun setCommentText(text: String) {
        binding.multilineField.setText(text)
    }

    override fun setSubmitButtonEnabled(isEnabled: Boolean) {
        binding.titleText.isEnabled = isEnabled
    }

    override fun onOtherReasonClick() {
        controller.onOtherReasonClick()
    }

    override fun onReasonSelected(code: String) {
        controller.onReasonClick(code)
    }
}
