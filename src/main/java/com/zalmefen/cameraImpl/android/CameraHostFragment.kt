/*
 * Host fragment for the camera flow. It builds its dependency component from a retained view
 * model, shows CameraFragment in a child container, and swaps in CameraResultFragment when a
 * ShowCameraResult action arrives. Back presses pop the child back stack first and reach the
 * activity only when that stack is empty. setupViewModel runs before super.onCreate, so controller
 * and lifecycleDelegate are assigned before the base class's onCreate runs.
 */
package com.zalmefen.cameraImpl.android

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import actions.ViewAction
import app.base.BaseFragment
import camera.CameraIds
import camera.CameraLayouts
import camera.capture.CameraController2
import camera.capture.CameraResult2
import camera.capture.CameraStateHolder
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.camera.CameraRequest
import com.zalmefen.cameraImpl.page.camera.android.CameraFragment
import com.zalmefen.cameraImpl.page.cameraResult.android.CameraResultFragment
import com.zalmefen.cameraImpl.types.CameraOrientationType
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.exhaustive
import app.camera.di.CameraComponent
import javax.inject.Inject

class CameraHostFragment : BaseFragment() {

    companion object CameraHostFragmentFactory {

        fun createInstance(request: CameraRequest): CameraHostFragment {
            val fragment = CameraHostFragment()
            fragment.request = request
            return fragment
        }
    }

    private var request: CameraRequest by argumentDelegate()

    /**
     * Holds the CameraComponent rather than a ViewModel; setupViewModel obtains it from
     * CameraViewModel.
     */
    lateinit var viewModel: CameraComponent

    // Set by the component's member injection
    @Inject
    override lateinit var controller: CameraController2

    /**
     * Built in setupViewModel by the component's controllerFactory, with this fragment as the
     * argument.
     */
    override lateinit var lifecycleDelegate: CameraStateHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(CameraLayouts.fragmentLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the first child only on a fresh start; after recreation the child fragment manager
        // restores its own fragments.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(CameraIds.containerId, CameraFragment.create())
                .commit()
        }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When there is no child entry to pop, the callback disables itself so that
                // re-dispatching reaches the next enabled handler, then re-enables itself for
                // later presses.
                if (!childFragmentManager.popBackStackImmediate()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not CameraResult2 are ignored here.
        if (request is CameraResult2) {
            when (request) {
                is CameraResult2.ShowCameraResult -> showCameraResult(request.uri)
            }.exhaustive
        }
    }

    private fun setupViewModel() {
        // Maps the public request orientation one-to-one onto the internal CameraOrientationType.
        val orientation = when (request.orientation) {
            CameraRequest.Orientation.FRONTAL -> CameraOrientationType.FRONTAL
            CameraRequest.Orientation.REAR -> CameraOrientationType.REAR
        }
        // ViewModelProvider returns the same CameraViewModel across configuration changes, so the
        // component and its job persist; the factory is used only when the view model is first
        // created.
        viewModel = ViewModelProvider(
            this,
            CameraViewModel.createFactory(orientation)
        )[CameraViewModel::class.java].getPresenter()
        // Fills the @Inject controller field, and the lifecycle delegate is then built from the
        // same component.
        viewModel.inject(this)
        lifecycleDelegate = viewModel.controllerFactory.create(this)
    }

    /**
     * Pushes the result screen onto the child back stack with reversed animations, so a back press
     * pops it and shows the camera again.
     */
    private fun showCameraResult(uri: Uri) {
        childFragmentManager.beginTransaction()
            .applyReverseAnimations()
            .replace(CameraIds.containerId, CameraResultFragment.newInstance(uri))
            .addToBackStack(null)
            .commit()
    }
}
