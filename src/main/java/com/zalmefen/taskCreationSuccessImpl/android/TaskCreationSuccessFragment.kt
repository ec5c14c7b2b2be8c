/*
 * Shows the task creation success dialog and forwards taps on thirdText to the controller. In
 * onCreate, before the superclass call, a view model built from the request supplies a component
 * that injects the presenter factory and the controller. The factory then builds the presenter,
 * which serves as the lifecycle delegate. The layout is inflated in onCreateView and bound in
 * onViewCreated, where the click listener is attached.
 */
package com.zalmefen.taskCreationSuccessImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import com.zalmefen.taskCreationSuccessImpl.databinding.FragmentTaskCreationSuccessBinding
import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessController
import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessPresenter
import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessView
import di.taskcreationsuccess.TaskCreationSuccessPresenterFactory
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import resources.layouts.LayoutIds

class TaskCreationSuccessFragment : BaseFragment(), TaskCreationSuccessView {

    private var request by argumentDelegate<TaskCreationSuccessRequest>()

    @Inject
    lateinit var presenterFactory: TaskCreationSuccessPresenterFactory

    lateinit var presenter: TaskCreationSuccessPresenter

    @Inject
    override lateinit var controller: TaskCreationSuccessController

    /**
     * This is evaluated on every access. Reading it before setupViewModel has run throws, because
     * presenter is lateinit.
     */
    override val lifecycleDelegate
        get() = presenter

    private val binding by viewBindingDelegate(FragmentTaskCreationSuccessBinding::bind)

    private fun setupViewModel() {
        // The provider returns the existing view model if this fragment already has one, so its
        // component is reused across configuration changes. The factory, and therefore the
        // request, is only used the first time.
        ViewModelProvider(
            this,
            TaskCreationSuccessViewModel.createFactory(request)
        )
            .get(TaskCreationSuccessViewModel::class.java)
            .component
            .inject(this)

        // This must come after inject, because presenterFactory is only set by the component.
        presenter = presenterFactory.createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, so that presenter is already set if the base class
        // reads lifecycleDelegate during its own onCreate.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.layoutDialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            thirdText.setOnClickListener {
                controller.onTaskButtonClick()
            }
        }
    }

    companion object Factory {
        fun newInstance(request: TaskCreationSuccessRequest) =
            TaskCreationSuccessFragment().apply {
                this.request = request
            }
    }
}
