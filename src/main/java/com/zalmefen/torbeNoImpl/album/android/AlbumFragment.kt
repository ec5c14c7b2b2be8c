/*
 * Shows an editable album as a toolbar, title and description fields and a three-column image
 * grid, forwarding edits and clicks to AlbumController and receiving display updates from
 * AlbumPresenter through the AlbumView methods. Both come from a component held by
 * AlbumRetainObject, so the component survives configuration changes while a new presenter is
 * bound to each fragment instance. Injection must happen in onCreate, before any listener can call
 * controller, and menuItem exists only after onViewCreated. Images picked or photographed in
 * MediaPickerFragment come back through the two callbacks and reach the controller as URI lists.
 */
package com.zalmefen.torbeNoImpl.album.android

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.designSystem.view.setDebouncedTextListener
import com.zalmefen.utils.setVisible
import com.zalmefen.torbeNoImpl.R
import com.zalmefen.torbeNoImpl.album.navigation.AlbumRequest
import com.zalmefen.torbeNoImpl.album.presentation.AlbumController
import com.zalmefen.torbeNoImpl.album.presentation.AlbumPresenter
import com.zalmefen.torbeNoImpl.album.presentation.AlbumView
import com.zalmefen.torbeNoImpl.databinding.FragmentAlbumBinding
import java.io.Serializable

class AlbumFragment : BaseMvpFragment(),
    AlbumView,
    MediaPickerFragment.MultipleMediaCallback,
    MediaPickerFragment.PhotoCallback {

    companion object Factory {
        /**
         * Tags picker requests so the callbacks act only on results this fragment asked for, and
         * the when blocks ignore any other code.
         */
        private const val REQUEST_CODE_ADD_FILE = 3205

        fun newInstance(
            request: AlbumRequest
        ): AlbumFragment {
            return AlbumFragment()
                .apply { this.request = request }
        }
    }

    /**
     * Returns true only above one item: 1 gives false and 2 gives true.
     */
    private class ItemCountCheck : AlbumAdapter.AdapterItemCountCheck {
        override fun hasMultipleItems(itemCount: Int): Boolean {
            return itemCount > 1
        }
    }

    /**
     * Set by newInstance before the fragment is attached, and read when building the retain
     * object's factory.
     */
    private var request: AlbumRequest by argumentDelegate()

    private val binding: FragmentAlbumBinding by viewBindingDelegate(FragmentAlbumBinding::bind)

    /**
     * Assigned in onViewCreated, so calling setMenuItemVisible before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuItem: MenuItem

    override lateinit var presenter: AlbumPresenter

    override lateinit var controller: AlbumController

    /**
     * Built at construction, before controller is injected. The callbacks read controller only
     * when an item is tapped, by which time onCreate has set it, and they pass just the image id.
     */
    private val adapter: AlbumAdapter =
        AlbumAdapter(
            object : AlbumAdapter.Callbacks {
                override fun onImageSelect(item: AlbumView.Image) {
                    controller.onImageItemSelect(imageId = item.id)
                }

                override fun onImageClick(item: AlbumView.Image) {
                    controller.onImageItemClick(imageId = item.id)
                }
            },
            ItemCountCheck()
        )

    /**
     * Fetches the AlbumRetainObject for this fragment or creates it. The factory is used only when
     * none exists yet, so on later calls the request given here is not used again. It then injects
     * the fragment and builds a new presenter bound to this view.
     */
    private fun initRetainObject() {
        val component = ViewModelProvider(
            this,
            AlbumRetainObject.createFactory(request)
        ).get(AlbumRetainObject::class.java).component

        component.inject(this)
        presenter = component.presenterBuilder().create(this)
    }

    /**
     * Injection runs before super.onCreate, so presenter and the injected members are already set
     * while the base class continues its lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initRetainObject()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.toolbar_title)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.fragment_album_menu)
        menuItem = binding.toolbar.menu.findItem(R.id.menuAction)
        // Stays hidden until the presenter calls setMenuItemVisible, and the click handler returns
        // true to mark the event consumed.
        menuItem.isVisible = false
        menuItem.setOnMenuItemClickListener {
            controller.onSaveButtonClick()
            true
        }
        binding.titleInput.setDebouncedTextListener { controller.onTitleChange(text = it) }
        binding.descriptionInput.setDebouncedTextListener { controller.onDescriptionChange(text = it) }
        binding.recycler.apply {
            isNestedScrollingEnabled = false
            adapter = this@AlbumFragment.adapter
            // Three images per row.
            layoutManager = GridLayoutManager(this@AlbumFragment.context, 3)
        }
        binding.pickMediaButton.setOnClickListener { openMediaPicker() }
        binding.submitButton.setOnClickListener { controller.onRemoveButtonClick() }
    }

    private fun openMediaPicker() {
        MediaPickerFragment.show(this, REQUEST_CODE_ADD_FILE, true)
    }

    override fun setSearchError(error: Boolean) {
        binding.titleInput.hasError = !error
    }

    override fun setEmptyVisible(visible: Boolean) {
        binding.emptyView.setVisible(visible)
    }

    override fun showSearchHint(text: String) {
        binding.titleInput.hintText = text
    }

    override fun setRetryVisible(visible: Boolean) {
        binding.retryButton.setVisible(visible)
    }

    override fun showProgress(visible: Boolean) {
        binding.submitButton.setVisible(visible)
    }

    override fun showTitleHint(text: String) {
        binding.descriptionInput.hintText = text
    }

    override fun showItems(items: List<AlbumView.Image>) {
        adapter.submitList(items)
    }

    override fun setMenuItemVisible(visible: Boolean) {
        menuItem.isVisible = visible
    }

    override fun setSubmitVisible(visible: Boolean) {
        binding.pickMediaButton.setVisible(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_album, container, false)
    }

    /**
     * A multiple selection and a single photo end in the same controller call, with the photo
     * wrapped into a one-element list.
     */
    override fun onMultipleMediaSelected(uriList: List<Uri>, requestCode: Int, payload: Serializable?) {
        when (requestCode) {
            REQUEST_CODE_ADD_FILE -> controller.onExternalImagesPick(data = uriList)
        }
    }

    override fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?) {
        when (requestCode) {
            REQUEST_CODE_ADD_FILE -> controller.onExternalImagesPick(data = listOf(uri))
        }
    }
}
