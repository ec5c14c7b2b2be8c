/*
 * Shows picked photos as a three-column grid backed by PhotoAdapter, and shows a tappable top
 * container in its place while the list is empty. Taps from that container and from the adapter go
 * to the optional callback and are dropped while it is null. The binding is lazy and binds child
 * 0, so setupViews inflates the layout before anything reads it. description and errorText drive a
 * caption and an error label.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.imagePicker

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.ErrorTextHolder
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import app.ui.viewbinding.RecyclerListBinding
import resourceids.R

internal class PickImageView(
    context: Context
) : LinearLayout(context), ErrorTextHolder {

    interface Callback {
        fun onPhotoClicked(imageId: Long)
        fun onAddClicked()
        fun onPhotoRemoved(imageId: Long)
    }

    private val inflater: LayoutInflater by lazyNone { LayoutInflater.from(context) }

    /**
     * Declared above init so that it already holds the empty list when setupViews calls
     * updateVisibility. Assigning an equal list skips the refresh.
     */
    var photoList: List<IxsaRaStepView.ImageState> = emptyList()
        set(value) {
            if (field != value) {
                field = value

                refreshPhotos()
            }
        }

    private val binding: RecyclerListBinding by lazy {
        RecyclerListBinding.bind(getChildAt(0))
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        orientation = VERTICAL

        // Attaches the inflated layout as child 0, which the lazy binding then binds.
        inflater.inflate(R.layout.layout_recycler_list, this)

        updateVisibility()

        binding.topContainer.setOnClickListener {
            callback?.onAddClicked()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = PhotoAdapter(object : PhotoAdapter.Listener {

            override fun onPhotoClicked(imageId: Long) {
                callback?.onPhotoClicked(imageId)
            }

            override fun onPhotoRemoved(imageId: Long) {
                callback?.onPhotoRemoved(imageId)
            }

            override fun onAddClicked() {
                callback?.onAddClicked()
            }
        })
    }

    var callback: Callback? = null

    var description: String? = null
        set(value) {
            if (field != value) {
                field = value

                updateDescription()
            }
        }

    override var errorText: String? = null
        set(value) {
            field = value

            updateErrorView()
        }

    private fun updateDescription() {
        binding.listCaption.setTextIfChanged(description.orEmpty())
        // A null or empty description blanks and hides the caption.
        binding.listCaption.setVisible(!description.isNullOrEmpty())
    }

    private fun updateErrorView() {
        // When errorText becomes null, the label is hidden but keeps its old text.
        val hasError = errorText != null

        if (hasError) {
            binding.labelText.text = errorText
        }

        binding.labelText.setVisible(hasError)
    }

    private fun refreshPhotos() {
        // The adapter cast holds because setupViews installs a PhotoAdapter.
        updateVisibility()

        (binding.recyclerView.adapter as PhotoAdapter).setItems(photoList)
    }

    private fun updateVisibility() {
        binding.topContainer.setVisible(photoList.isEmpty())
        binding.recyclerView.setVisible(photoList.isNotEmpty())
    }
}
