/*
 * Runs the circle crop screen: it shows the image in cropImageView and lets the user rotate, close
 * or confirm, passing choices to the controller. In onCreate it gets a CircleCropViewModel built
 * from the request, injects itself through that view model's repository and keeps the presenter
 * from its factory in component. The controller drives the screen through setVisible and
 * handleNavigationRequest, which either loads an image URI or opens the media picker; the picker's
 * results come back through onPhotoTaken and onSingleMediaSelected.
 */
package com.zalmefen.circleCropImpl.android

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get

import actions.ViewAction
import app.base.BaseFragment
import circleCropResources.R
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.circleCrop.CircleCropRequest
import com.zalmefen.circleCropImpl.presentation.CircleCropController
import com.zalmefen.circleCropImpl.presentation.CircleCropEvent
import com.zalmefen.circleCropImpl.presentation.CircleCropPresenter
import com.zalmefen.circleCropImpl.presentation.CircleCropView
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible

import java.io.Serializable

import databinding.FragmentCircleCropBinding

class CircleCropFragment : BaseFragment(),
    CircleCropView,
    MediaPickerFragment.SingleMediaCallback,
    MediaPickerFragment.PhotoCallback {

    override lateinit var controller: CircleCropController

    lateinit var component: CircleCropPresenter
    /**
     * Reads the lateinit component, so it throws UninitializedPropertyAccessException if read
     * before initViewModel has run.
     */
    override val lifecycleDelegate: CircleCropPresenter
        get() = component

    override fun setVisible(isVisible: Boolean) {
        binding.progressView.setVisible(isVisible)
    }

    private var request: CircleCropRequest by argumentDelegate()

    private val binding: FragmentCircleCropBinding by viewBindingDelegate(FragmentCircleCropBinding::bind)

    /**
     * Passes true to mark the image as a camera photo; the gallery path below passes false.
     */
    override fun onPhotoTaken(photoUri: Uri, requestCode: Int, payload: Serializable?) {
        controller.onNewImageSelected(true, photoUri.toString())
    }

    override fun onSingleMediaSelected(mediaUri: Uri, requestCode: Int, payload: Serializable?) {
        controller.onNewImageSelected(false, mediaUri.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that component is already set when the base class onCreate
        // runs and lifecycleDelegate can be read there.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_circle_crop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { requireActivity().finish() }
        binding.readyButton.setOnClickListener { controller.onReadyClick(binding.cropImageView.getCroppedBitmap()!!) }

        binding.rotateButton.setOnClickListener { binding.cropImageView.rotateImage() }

        binding.cropImageView.imageNotAvailableListener = { controller.onImageNotAvailable() }

        controller.onViewCreated()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only CircleCropEvent actions are handled here; any other ViewAction is ignored.
        if (request !is CircleCropEvent) {
            return
        }
        // Appending exhaustive uses the when as an expression, so any new CircleCropEvent subtype
        // fails to compile until it is handled here.
        when(request) {
            is CircleCropEvent.ShowImageUri -> binding.cropImageView.setImageURI(Uri.parse(request.imageUri))
            is CircleCropEvent.ShowMediaPicker ->
                MediaPickerFragment.show(
                    this,
                    0,
                    isMultipleAllowed = false,
                    openingSource = if (request.openCamera) MediaPickerFragment.OpeningSource.CAMERA else MediaPickerFragment.OpeningSource.GALLERY
                )
        }.exhaustive
    }

    private fun initViewModel() {
        // The view model survives configuration changes, so its repository and the request it was
        // built from outlive the fragment. inject and createPresenter are called again for each
        // new fragment instance.
        component = ViewModelProvider(
            this,
            CircleCropViewModel.createFactory(request)
        ).get<CircleCropViewModel>().repository.apply {
            inject(this@CircleCropFragment)
        }.getPresenterFactory().createPresenter(this@CircleCropFragment)
    }

    companion object {
        /**
         * The request is set at creation so that initViewModel can read it in onCreate.
         */
        fun newInstance(request: CircleCropRequest) =
            CircleCropFragment().apply { this.request = request }
    }
}
