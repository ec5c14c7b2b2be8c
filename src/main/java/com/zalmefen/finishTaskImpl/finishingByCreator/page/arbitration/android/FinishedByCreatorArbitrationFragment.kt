/*
 * Shows the arbitration screen for a task its creator finished and forwards user actions to an
 * injected controller. At creation it takes the DI component from ArbitrationViewModel, injects
 * the factory and controller, then builds the screen lifecycle object from the factory and the
 * request. The request comes from fragment arguments that newInstance sets. Tapping the icon or
 * pressing back calls showFinishedSuccess, and tapping the subtitle calls openZaldeMex. The
 * controller sends text back through showDescription and setTitle.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import nordeTec.NordeTecController
import nordeTec.NordeTecView
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.finishTaskImpl.R
import com.zalmefen.finishTaskImpl.databinding.FragmentFinishedByCreatorArbitrationBinding
import nordeTec.di.ArbitrationControllerFactory
import javax.inject.Inject
import presentation.observer.ScreenLifecycle

class FinishedByCreatorArbitrationFragment: BaseFragment(), NordeTecView {
    private val requestDelegate = argumentDelegate<TaskFinishedForCreatorArbitrationRequest>()
    private var request by requestDelegate
    private val bindingDelegate = viewBindingDelegate(FragmentFinishedByCreatorArbitrationBinding::bind)
    private val binding by bindingDelegate
    private lateinit var viewState: ScreenLifecycle

    @Inject
    lateinit var presenterFactory: ArbitrationControllerFactory

    @Inject
    lateinit var presenter: NordeTecController

    override val controller: NordeTecController
        get() = presenter

    override val lifecycleDelegate: ScreenLifecycle
        get() = viewState

    fun onSubmit() {
        presenter.openZaldeMex(request)
    }

    fun onBack() {
        presenter.showFinishedSuccess(request)
    }

    override fun showDescription(description: String) {
        binding.title.setText(description)
    }

    private fun setupPresenter() {
        // ViewModelProvider returns the same ArbitrationViewModel across configuration changes, so
        // the component and its job are reused.
        ViewModelProvider(this)[ArbitrationViewModel::class.java]
            .presenter
            .inject(this)
        // This assigns viewState, which lifecycleDelegate returns; reading it before this point
        // throws because the property is lateinit.
        viewState = presenterFactory.createController(this, request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenter and viewState are set before super.onCreate runs.
        setupPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_finished_by_creator_arbitration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.icon.setOnClickListener { onBack() }
        binding.subtitle.setOnClickListener { onSubmit() }
        // Back is intercepted and acts like tapping the icon, going to the success screen instead
        // of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback {
            onBack()
        }
    }

    override fun setTitle(title: String) {
        binding.value.setText(title)
    }

    companion object {

        fun newInstance(request: TaskFinishedForCreatorArbitrationRequest):FinishedByCreatorArbitrationFragment {
            // The request is set through argumentDelegate before the fragment is attached.
            return FinishedByCreatorArbitrationFragment().apply { this.request = request }
        }
    }
}
