/*
 * Shows the arbitration screen and passes the user's choices to a controller. On creation it asks
 * the view model's component to inject its fields, then uses the injected factory to build the
 * lifecycle object from this view and the request. Icon clicks and the back button both submit,
 * and subtitle clicks decline. The controller fills the two text views through the NordeTecView
 * setters.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import com.zalmefen.finishTaskImpl.databinding.FragmentGarleVelArbitrationBinding
import obralia.di.ArbitrationPresenterFactory
import finishtask.LayoutIds
import presentation.observer.ScreenLifecycle
import taskfinish.NordeTecView
import taskfinish.TaskFinishedController

class GarleVelArbitrationFragment : BaseFragment(), NordeTecView {

    private var request by argumentDelegate<TaskFinishedForExecutorArbitrationRequest>()
    lateinit var state: ScreenLifecycle

    lateinit var presenter: TaskFinishedController
    override val controller: TaskFinishedController
        get() = presenter
    lateinit var interactor: ArbitrationPresenterFactory

    override val lifecycleDelegate: ScreenLifecycle
        get() = state

    private fun initViewModel() {
        // Injection has to happen before the next line reads interactor. The view model, and so
        // its component, is kept when this fragment is recreated.
        ViewModelProvider(this)[ArbitrationViewModel::class.java].interactor.inject(this)
        state = interactor.createPresenter(this, request)
    }

    private val binding: FragmentGarleVelArbitrationBinding by viewBindingDelegate(FragmentGarleVelArbitrationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so state is already set while the base class creates.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentGarleVelArbitration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setOnClickListener {
            submit()
        }
        binding.subtitle.setOnClickListener {
            decline()
        }
        // Back is intercepted while the view exists and treated as submit, so pressing back does
        // not simply close the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            submit()
        }
    }

    fun decline() {
        controller.openZaldeMex(request)
    }

    fun submit() {
        controller.showSuccessScreen(request)
    }

    /**
     * The description goes into the title view.
     */
    override fun setDescription(description: String) {
        binding.title.text = description
    }

    /**
     * The title goes into the value view.
     */
    override fun setTitle(title: String) {
        binding.value.text = title
    }

    companion object {
        fun newInstance(request: TaskFinishedForExecutorArbitrationRequest) =
            GarleVelArbitrationFragment().also { it.request = request }
    }
}
