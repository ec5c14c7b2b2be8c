/*
 * Builds a vertical layout that shows either an empty-state container or a three-column photo
 * grid, along with an optional caption and an error label. Setting photoList, description or
 * errorText pushes the value into the inflated views, and the first two skip the work when the
 * value is unchanged. Taps on the empty container, on the grid's add cell and on photos, including
 * removals, go to the optional callback and are dropped while it is null.
 */
package app.wizard.photos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.viewbinding.RecyclerListBinding
import app.wizard.options.ErrorTextProvider
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PhotoUploadState
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import resourceids.R

class PhotoListView(context: Context)
    : LinearLayout(context), ErrorTextProvider {

    interface PhotoListViewCallback {
        fun onPhotoClick(imageId: Long)
        fun onAddClick()
        fun onPhotoRemove(imageId: Long)
    }

    /**
     * Binds to the first child, so it must be read only after initialize has inflated the layout;
     * read earlier, there would be no child.
     */
    private val binding: RecyclerListBinding by lazy { RecyclerListBinding.bind(getChildAt(0)) }

    private val inflater: LayoutInflater by lazyNone { LayoutInflater.from(context) }

    var photoList: List<PhotoUploadState> = listOf()
        set(value) {
            if (field != value) {
                field = value
                bindPhotoList()
            }
        }

    var description: String? = null
        set(value) {
            if (field != value) {
                field = value
                bindDescription()
            }
        }

    /**
     * Unlike the other properties, this rebinds on every set, even when the value is the same.
     */
    override var errorText: String? = null
        set(value) {
            field = value
            bindErrorText()
        }

    /**
     * Read at click time, so it can be set or replaced after construction.
     */
    var callback: PhotoListViewCallback? = null

    init {
        initialize()
    }

    private fun initialize() {
        orientation = LinearLayout.VERTICAL
        // Inflating with this view as root attaches the layout as child 0, which binding relies
        // on.
        inflater.inflate(R.layout.layout_recycler_list, this)
        // photoList starts empty, so this first shows the empty container and hides the grid.
        updateVisibility()

        binding.topContainer.setOnClickListener(::onAddClick)

        // Three columns, with the add cell taking the slot after the last photo.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = PhotoListAdapter(object : PhotoListAdapter.PhotoListCallback {
            override fun onPhotoClick(imageId: Long) {
                callback?.onPhotoClick(imageId)
            }

            override fun onPhotoRemove(imageId: Long) {
                callback?.onPhotoRemove(imageId)
            }

            override fun onAddClick() {
                callback?.onAddClick()
            }
        })
    }

    private fun onAddClick(view: View) {
        callback?.onAddClick()
    }

    private fun bindDescription() {
        binding.listCaption.setTextIfChanged(description.orEmpty())
        // Hidden for both null and empty text.
        binding.listCaption.setVisible(!description.isNullOrEmpty())
    }

    private fun bindErrorText() {
        // Only null counts as no error, so an empty string still shows the label, unlike the
        // description.
        val hasError = errorText != null
        if (hasError) {
            binding.labelText.text = errorText
        }
        binding.labelText.setVisible(hasError)
    }

    private fun bindPhotoList() {
        // An empty list shows the top container and hides the grid, so the grid's own add cell is
        // only seen once at least one photo exists.
        updateVisibility()
        (binding.recyclerView.adapter as PhotoListAdapter).submitPhotos(photoList)
    }

    private fun updateVisibility() {
        binding.topContainer.setVisible(photoList.isEmpty())
        binding.recyclerView.setVisible(photoList.isNotEmpty())
    }
}
