/*
 * Shows a form where the user enters a reason for cancelling a task, plus a confirm button. On
 * creation it gets a CancelTaskViewModel built with the request from its arguments and passes
 * itself to the component's inject call. The component's controller then creates a
 * CancelTaskPresenter for this view, which is stored as lifecycleDelegate. Text edits and button
 * clicks are forwarded to controller. setProgressVisible and setSubmitEnabled are its
 * CancelTaskView methods for the progress overlay and the submit button.
 */
package com.zalmefen.cancelTaskImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.cancelTask.CancelTaskRequest
import com.zalmefen.cancelTaskImpl.R
import com.zalmefen.cancelTaskImpl.databinding.FragmentCancelTaskBinding
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskController
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskPresenter
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskView
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.ui.listeners.EditableTextWatcher

class CancelTaskFragment : BaseFragment(), CancelTaskView {

    private val binding by viewBindingDelegate(FragmentCancelTaskBinding::bind)

    private var request by argumentDelegate<CancelTaskRequest>()

    private lateinit var presenter: CancelTaskPresenter

    @Inject
    override lateinit var controller: CancelTaskController

    /**
     * The request given to the factory is used only when the ViewModel is first created; a later
     * fragment instance gets the existing ViewModel with its original request.
     */
    private fun initComponent() {
        setComponent(
            ViewModelProvider(this, CancelTaskViewModel.factory(request))
                .get(CancelTaskViewModel::class.java)
                .presenter
                .apply { inject(fragment = this@CancelTaskFragment) }
                .getController()
                .createPresenter(this)
        )
    }

    override val lifecycleDelegate: CancelTaskPresenter get() = presenter

    fun setComponent(presenter: CancelTaskPresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // presenter is lateinit and must be set before super.onCreate, because lifecycleDelegate
        // reads it.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cancel_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(::onConfirmClick)
        binding.cancelText.addTextChangedListener(object : EditableTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit sends the full current text, not just the part that changed.
                controller.onCancelReasonChanged(s.toString())
            }
        })
    }

    private fun onConfirmClick(view: View) {
        controller.onCancelClick()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progressLayout.setVisible(visible)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    companion object {
        fun newInstance(request: CancelTaskRequest): CancelTaskFragment =
            CancelTaskFragment().apply {
                this.request = request
            }
    }
}
