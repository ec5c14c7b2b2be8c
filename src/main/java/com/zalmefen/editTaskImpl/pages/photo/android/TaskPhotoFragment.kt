/*
 * Shows the task photos in a three-column grid and hands user actions to a controller: picker
 * results, per-photo actions, menu taps, header and empty-text clicks, and back presses. A view
 * model owned by the fragment builds a presenter component once. Each fragment instance injects
 * itself from that component and creates its own presenter, so the component survives
 * configuration changes. The presenter calls back through the PhotoListView setters to toggle
 * containers and to push the list items.
 */
package com.zalmefen.editTaskImpl.pages.photo.android

import adapters.PhotoAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.MediaPickerFragment
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import com.zalmefen.editTaskImpl.pages.photo.presentation.PhotoListView
import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoController
import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenter
import com.zalmefen.utils.setVisible
import app.registration4.EditTaskLayouts
import app.registration4.LayoutIds
import app.registration4.ViewIds
import java.io.Serializable

class TaskPhotoFragment :
        BaseFragment(),
        PhotoListView,
        MediaPickerFragment.PhotoCallback,
        MediaPickerFragment.MultipleMediaCallback,
        PhotoAdapter.PhotoActionListener {

    /**
     * Set by newInstance before the fragment is attached and read in initViewModel, so a fragment
     * built without newInstance has no request.
     */
    private var request by argumentDelegate<TaskPhotoRequest>()

    private val binding by viewBindingDelegate(TaskPhotoFragmentBindingFunction)

    /**
     * Assigned by the component's inject call in initViewModel, not in this class.
     */
    override lateinit var controller: TaskPhotoController
    override lateinit var lifecycleDelegate: TaskPhotoPresenter

    private val adapter: PhotoAdapter = PhotoAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and lifecycleDelegate are already assigned
        // when the base class's onCreate runs.
        initViewModel()

        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(LayoutIds.ID_LAYOUT, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(EditTaskLayouts.TASK_PHOTO_FRAGMENT, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemsRecycler.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.headerText.setOnClickListener(::onAddPhotoClick)
        binding.emptyText.setOnClickListener(::onRetryClick)

        // Back presses go to the controller's finish instead of the default activity back
        // behaviour.
        requireActivity().onBackPressedDispatcher.addCallback { onBackPressed() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.MENU_ACTION) {
            controller.onCloseRequested()
            // Returning true consumes the menu tap. Any other item returns false so it can be
            // handled elsewhere.
            return true
        }
        return false
    }

    override fun onMultipleMediaSelected(uriList: List<Uri>, requestCode: Int, payload: Serializable?) {
        // Only results tagged with PHOTO_REQUEST_CODE reach the controller. Results with any other
        // code are dropped.
        when (requestCode) {
            PHOTO_REQUEST_CODE -> controller.onImagesPicked(uriList)
        }
    }

    override fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?) {
        when (requestCode) {
            PHOTO_REQUEST_CODE -> controller.onPhotoPicked(uri)
        }
    }

    override fun onPhotoSelected(id: Long) {
        controller.onTaskPhotoSelected(id)
    }

    override fun onPhotoDeleted(id: Long) {
        controller.onTaskPhotoClicked(id)
    }

    override fun setAddButtonVisible(isVisible: Boolean) {
        binding.linearContainer.setVisible(isVisible)
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        binding.bottomContainer.setVisible(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.topContainer.setVisible(isVisible)
    }

    override fun setDeleteVisible(isVisible: Boolean) {
        binding.emptyText.setVisible(isVisible)
    }

    override fun setSelectAllVisible(isVisible: Boolean) {
        binding.headerText.setVisible(isVisible)
    }

    override fun setItems(items: List<PhotoListView.PhotoItem>) {
        // The adapter is attached on the first setItems call rather than in onViewCreated, so the
        // grid has no adapter until the presenter sends items.
        if (binding.itemsRecycler.adapter == null) {
            binding.itemsRecycler.adapter = adapter
        }
        adapter.setItems(items)
    }

    private fun onAddPhotoClick(view: View) {
        // The picker is tagged with PHOTO_REQUEST_CODE so that its callbacks pass the checks in
        // onMultipleMediaSelected and onPhotoTaken.
        MediaPickerFragment.show(this, PHOTO_REQUEST_CODE, true)
    }

    private fun onRetryClick(view: View) {
        controller.showCancelDialog()
    }

    private fun onBackPressed() {
        controller.finish()
    }

    private fun initViewModel() {
        // The factory passes the request only when the view model is first created. Later calls
        // get the retained instance and its existing component.
        val presenterComponent = ViewModelProvider(this, TaskPhotoViewModel.createFactory(request))
                .get(TaskPhotoViewModel::class.java)
                .presenter
        presenterComponent.inject(this)
        presenterComponent.presenterFactory.createPresenter(this).also {
            lifecycleDelegate = it
        }
    }

    companion object {

        /**
         * Both picker callbacks match against this value, so it must match the code passed to
         * MediaPickerFragment.show.
         */
        private const val PHOTO_REQUEST_CODE = 0

        fun newInstance(request: TaskPhotoRequest): TaskPhotoFragment = TaskPhotoFragment().apply {
            this.request = request
        }
    }
}
