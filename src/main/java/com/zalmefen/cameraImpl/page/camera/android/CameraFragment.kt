/*
 * Shows a live camera preview on the layout's camera view. Capture and switch-camera taps go to an
 * injected CameraController, and the controller's presenter calls showOrientation back to pick the
 * front or rear lens. In onCreate the fragment gets a CameraViewModel built from the parent host
 * fragment's component, which injects the controller and makes the presenter kept as
 * lifecycleDelegate. The Fotoapparat instance is built only in onViewCreated and is then started
 * and stopped in onStart and onStop.
 */
package com.zalmefen.cameraImpl.page.camera.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.cameraImpl.R
import com.zalmefen.cameraImpl.android.CameraHostFragment
import databinding.CameraVerificationBinding
import com.zalmefen.cameraImpl.page.camera.presentation.CameraController
import com.zalmefen.cameraImpl.page.camera.presentation.CameraResultPresenter
import com.zalmefen.cameraImpl.page.camera.presentation.CameraView2
import com.zalmefen.cameraImpl.types.CameraOrientationType
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front

class CameraFragment : BaseFragment(), CameraView2 {

    companion object {
        fun create(): CameraFragment = CameraFragment()
    }

    private val binding: CameraVerificationBinding by viewBindingDelegate(CameraVerificationBinding::bind)

    /**
     * Assigned in setupViews; onStart, onStop, showOrientation and capture clicks read it, so
     * reaching any of them before onViewCreated throws for an uninitialized lateinit.
     */
    private lateinit var fotoapparat: Fotoapparat

    // Controller
    override lateinit var controller: CameraController

    // View State
    private lateinit var viewState: CameraResultPresenter

    private fun setupViews() {
        // Init Fotoapparat
        fotoapparat = Fotoapparat
            .with(requireContext())
            .into(binding.cameraView)
            .build()

        with(binding) {
            // Capture
            actionImage.setOnClickListener(::onCaptureClick)

            // Toggle
            helpImage.setOnClickListener(::onToggleClick)

            // Back btn
            iconImage.setOnClickListener(::onBackClick)
        }
    }

    private fun onCaptureClick(view: View) {
        // The Fotoapparat instance itself is handed over, so the controller takes the picture from
        // the preview that is currently running.
        controller.onSaveClick(fotoapparat)
    }

    private fun onToggleClick(view: View) {
        controller.onSwitchCameraClick()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun initViewModel() {
        // Only works when this fragment is a child of CameraHostFragment; any other parent, or
        // none, makes the cast throw.
        val factory = CameraViewModel.create((parentFragment as CameraHostFragment).viewModel)
        // Keyed to this fragment, so a recreated fragment gets the same CameraViewModel, and with
        // it the same presenter component and coroutine scope.
        val viewModel = ViewModelProvider(this, factory).get(CameraViewModel::class.java)
        viewModel.presenterComponent.inject(this)
        // Each call builds a new presenter bound to this fragment instance, even when the view
        // model is reused.
        setViewState(viewModel.presenterComponent.presenterFactory.createPresenter(this))
    }

    // Region - CameraView2
    override val lifecycleDelegate: CameraResultPresenter get() = viewState
    fun setViewState(presenter: CameraResultPresenter) {
        viewState = presenter
    }

    override fun showOrientation(orientation: CameraOrientationType) {
        val selector = when (orientation) {
            CameraOrientationType.FRONTAL -> front()
            CameraOrientationType.REAR -> back()
        }

        val config = CameraConfiguration.default()
        // Switching always applies the default configuration, so any earlier custom settings are
        // not carried over to the new lens.
        fotoapparat.switchTo(selector, config)
    }

    // Region - Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so controller and viewState are already assigned when the
        // base class's onCreate executes.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        fotoapparat.start()
    }

    override fun onStop() {
        super.onStop()
        fotoapparat.stop()
    }
}
