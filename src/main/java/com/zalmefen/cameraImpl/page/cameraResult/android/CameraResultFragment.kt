/*
 * Shows a captured image from a URI and lets the user close, go back or confirm it. On creation
 * the fragment gets a DI component from a CameraResultViewModel and passes itself to that
 * component's inject call. It then builds a LorreVikViewHolder from the component's presenter
 * factory and exposes it as lifecycleDelegate. Once the view exists, the buttons are wired and the
 * bitmap is loaded from resultUri, with a dialog from controller if loading fails. Confirming ends
 * the activity with RESULT_OK and the URI wrapped in a CameraResult.
 */
package com.zalmefen.cameraImpl.page.cameraResult.android

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.camera.CameraResult
import com.zalmefen.cameraImpl.R
import com.zalmefen.cameraImpl.databinding.FragmentCameraResultBinding
import com.zalmefen.utils.BitmapLoader
import javax.inject.Inject
import app.lorreVik.LorreVikController
import lorreVik.LorreVikView
import app.lorreVik.LorreVikViewHolder

class CameraResultFragment : BaseFragment(), LorreVikView {

    private val binding by viewBindingDelegate(FragmentCameraResultBinding::bind)

    private var resultUri by argumentDelegate<Uri>()

    private lateinit var component: LorreVikViewHolder

    @Inject
    override lateinit var controller: LorreVikController

    /**
     * ViewModelProvider returns the same ViewModel, and so the same component, when this fragment
     * is recreated; only the presenter is rebuilt for each new fragment instance.
     */
    private fun initComponent() {
        setComponent(
            ViewModelProvider(this, CameraResultViewModel.factory())
                .get(CameraResultViewModel::class.java)
                .getController()
                .apply { inject(fragment = this@CameraResultFragment) }
                .getPresenterFactory()
                .create(cameraResultFragment = this)
        )
    }

    override val lifecycleDelegate: LorreVikViewHolder get() = component

    fun setComponent(component: LorreVikViewHolder) {
        this.component = component
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // component is lateinit, so it is set before super.onCreate; reading lifecycleDelegate
        // before that point would throw UninitializedPropertyAccessException.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_camera_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.backButton.setOnClickListener(::onBackClick)
        binding.doneButton.setOnClickListener(::onDoneClick)
        loadBitmap()
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onDoneClick(view: View) {
        (activity as BaseActivity).finish(Activity.RESULT_OK, CameraResult(resultUri.toString()))
    }

    private fun loadBitmap() {
        val bitmap = BitmapLoader.loadOrientedBitmap(resultUri, requireContext())
        // A null bitmap leaves resultImage empty and shows an info dialog through controller
        // instead.
        if (bitmap == null) {
            controller.showInfoDialog()
            return
        }
        binding.resultImage.setImageBitmap(bitmap)
    }

    companion object {
        /**
         * resultUri is stored through argumentDelegate, and loadBitmap and onDoneClick read it
         * from there.
         */
        fun newInstance(resultUri: Uri) = CameraResultFragment().apply {
            this.resultUri = resultUri
        }
    }
}
