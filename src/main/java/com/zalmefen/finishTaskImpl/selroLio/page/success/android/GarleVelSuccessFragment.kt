/*
 * Displays the text carried by the request and closes its activity when the subtitle is tapped.
 * newInstance stores the request through argumentDelegate. onCreate fetches a component from a
 * retained view model, injects this fragment, and asks the injected factory for the lifecycle
 * presenter.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.success.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTask.TaskFinishedForExecutorSuccessRequest
import com.zalmefen.finishTaskImpl.databinding.FragmentGarleVelSuccessBinding
import controllers.TaskFinishingController
import finishtask.LayoutIds
import presentation.observer.ScreenLifecycle
import garlevel.success.di.FragmentPresenterFactory

class GarleVelSuccessFragment : BaseFragment() {

    companion object {

        fun newInstance(request: TaskFinishedForExecutorSuccessRequest): GarleVelSuccessFragment {
            return GarleVelSuccessFragment()
                .apply { this.request = request }
        }
    }

    override lateinit var lifecycleDelegate: ScreenLifecycle

    private var request: TaskFinishedForExecutorSuccessRequest by argumentDelegate()

    override lateinit var controller: TaskFinishingController

    lateinit var viewModelFactory: FragmentPresenterFactory

    private fun inject() {
        // The component lives in the view model, so it is shared across configuration changes
        // while each fragment instance is injected again.
        val component = ViewModelProvider(this).get(GarleVelSuccessViewModel::class.java)
            .interactor
        component.inject(this)
        // viewModelFactory must be filled by component.inject above, since it is read here.
        lifecycleDelegate = viewModelFactory.createPresenter(this)
    }

    private fun close() {
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so lifecycleDelegate is already set when the base
        // class's onCreate runs.
        inject()
        super.onCreate(savedInstanceState)
    }

    private val binding: FragmentGarleVelSuccessBinding by viewBindingDelegate(FragmentGarleVelSuccessBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentGarleVelSuccess, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitle.setOnClickListener { close() }
        binding.value.text = (request.successScreenTitle)
        binding.title.text = (request.successScreenDescription)
    }
}
