/*
 * Shows a cluster's task list in a bottom sheet dialog and serves as ClusterDetailsView for its
 * presenter. onCreate wires up the presenter through a fragment-scoped ClusterDetailsViewModel,
 * built from the parent LansaTorFragment's navigator. The presenter then drives the sheet through
 * setItems, setProgressVisible and setAdVisible, and scrolling near the end asks the controller
 * for more. Once the dialog is shown, the sheet's behavior is captured: hiding the sheet dismisses
 * the fragment, sliding redraws the chevron, and task taps go up to the parent fragment.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.torteDor.databinding.FragmentClusterDetailsBottomSheetBinding
import com.zalmefen.torteDor.pages.map.android.LansaTorFragment
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsController
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsPresenter
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsView
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.addLoadMoreListener
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import app.resources5.ViewIds
import javax.inject.Inject
import resourceids.DimenResources
import app.resourceids.LayoutRes
import resourceids.StyleResources

/**
 * The parent fragment must be a LansaTorFragment that implements TaskSelectionListener;
 * otherwise the casts below throw ClassCastException.
 */
internal class ClusterDetailsBottomSheetDialogFragment :
    BaseBottomSheetDialog(),
    ClusterDetailsView {

    interface TaskSelectionListener {
        fun onTaskSelected(taskId: Long, taskTitle: String)
    }

    private val binding by viewBindingDelegate(FragmentClusterDetailsBottomSheetBinding::bind)

    private val arrowDrawable by lazyNone { ClusterDetailsChevronDrawable(requireContext()) }

    override lateinit var lifecycleDelegate: ClusterDetailsPresenter

    @Inject
    override lateinit var controller: ClusterDetailsController

    /**
     * Null until the dialog's show listener runs, so before that the close button does nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Casts parentFragment on each click, so a parent lacking TaskSelectionListener fails only
     * when a task is tapped.
     */
    private val adapter = ClusterDetailsAdapter { taskItem ->
        (parentFragment as TaskSelectionListener).onTaskSelected(
            taskItem.id,
            taskItem.title
        )
    }

    override fun setProgressVisible(isVisible: Boolean) {
        adapter.setLoadingVisible(isVisible)
    }

    override fun setItems(items: List<ClusterDetailsView.ListItem>) {
        // The adapter is attached on the first setItems call, so the list has no adapter until
        // items arrive.
        if (binding.itemsList.adapter == null)
            binding.itemsList.adapter = adapter

        adapter.setItems(items)
    }

    override fun setAdVisible(isVisible: Boolean) {
        binding.adBanner.setVisible(isVisible)
    }

    /**
     * ViewModelProvider keyed to this fragment returns the same view model when the fragment is
     * re-created, so the store and presenter component are reused. The parent's navigator serves
     * as the LansaTorComponent that the factory needs.
     */
    private fun initViewModel() {
        val parentFragment = parentFragment as LansaTorFragment
        val factory = ClusterDetailsViewModel.createFactory(parentFragment.navigator)
        val viewModel = ViewModelProvider(this, factory).get(ClusterDetailsViewModel::class.java)
        val fragmentComponent = viewModel.presenter
        viewModel.presenter.bind(this)
        lifecycleDelegate = fragmentComponent.presenter.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate and before any view exists, so lifecycleDelegate is set before
        // the view callbacks.
        initViewModel()

        setStyle(STYLE_NORMAL, StyleResources.bottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di -> onDialogShown(dialog, this, di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(LayoutRes.clusterDetailsSheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setImageDrawable(arrowDrawable)
        binding.closeButton.setOnClickListener { onCloseClick(this, it) }

        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        // Passes 5 to addLoadMoreListener, whose callback forwards to
        // controller.onLoadMoreRequest.
        binding.itemsList.addLoadMoreListener(5) { onLoadMore(this) }
    }

    private class ClusterDetailsSheetCallback(
        private val fragment: ClusterDetailsBottomSheetDialogFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(view: View, state: Int) {
            // Swiping the sheet fully down dismisses the dialog fragment rather than leaving a
            // hidden sheet.
            if (state == BottomSheetBehavior.STATE_HIDDEN)
                fragment.dismiss()
        }

        override fun onSlide(view: View, slideOffset: Float) {
            // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1
            // (expanded). Only the collapsed-to-expanded range moves the chevron, so dragging
            // below the peek height leaves it at its last value.
            if (slideOffset >= 0)
                fragment.arrowDrawable.setProgress(slideOffset)
        }
    }

    companion object {

        fun newInstance(): ClusterDetailsBottomSheetDialogFragment =
            ClusterDetailsBottomSheetDialogFragment()

        private fun onDialogShown(
            dialog: Dialog,
            fragment: ClusterDetailsBottomSheetDialogFragment,
            dialogInterface: DialogInterface
        ) {
            // BottomSheetBehavior.from throws IllegalArgumentException unless the container sits
            // in a CoordinatorLayout with a BottomSheetBehavior in its layout params.
            fragment.bottomSheetBehavior =
                BottomSheetBehavior.from<View>(dialog.findViewById<FrameLayout>(ViewIds.bottomSheetContainer))
            // setBottomSheetCallback replaces any callback set before.
            fragment.bottomSheetBehavior?.setBottomSheetCallback(
                ClusterDetailsSheetCallback(fragment)
            )
            fragment.bottomSheetBehavior?.peekHeight =
                ResourceUtils.getPixelSize(fragment.requireContext(), DimenResources.peekHeight)
        }

        private fun onLoadMore(fragment: ClusterDetailsBottomSheetDialogFragment) {
            fragment.controller.onLoadMoreRequest()
        }

        private fun onCloseClick(fragment: ClusterDetailsBottomSheetDialogFragment, v: View) {
            // Closes only from the expanded state; in any other state the click is ignored.
            if (fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED)
                fragment.dismiss()
        }
    }
}
