/*
 * Shows a task's details as a scrolling list plus a map of pins, inside a parent fragment that
 * must implement MainScreenView, since several methods cast parentFragment to it. In onCreate,
 * initViewModel takes the view model's DI component, injects this fragment's fields and creates
 * the presenter before the base class runs. The presenter then drives the view through the
 * DetailsView methods (setItems, showMapPins, scrollToItem, handleNavigationRequest). Taps in the
 * adapter are forwarded to the controller. showMapPins places markers on a child map fragment and
 * puts a snapshot of it into the adapter's header bitmap.
 */
package com.zalmefen.taskCardImpl.pages.details.android

import actions.ViewAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.HelpButton
import com.zalmefen.platform.map.BaseMapFragment
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.platform.map.PlatformLatLng
import com.zalmefen.platform.map.PlatformMapMarker
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.databinding.FragmentTaskDetailsBinding
import com.zalmefen.taskCardImpl.pages.details.android.recommendationsDialog.RecommendationsDialog
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsAction
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsController
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenter
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.taskCardImpl.pages.main.android.MainScreenView
import com.zalmefen.utils.doOnPreDraw
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.identity
import com.zalmefen.utils.setVisible
import formatting.MapPinIconFactory
import pages.details.holders.DetailsAdapter
import javax.inject.Inject
import app.ui.popup.LinkTextBalloon
import app.features2.LayoutIds
import app.features2.ViewIds

class DetailsFragment : BaseFragment(), DetailsView, RecommendationsDialog.Callbacks {
    @Inject
    override lateinit var controller: DetailsController

    /**
     * Assigned in initViewModel from the component's presenter factory, before super.onCreate
     * runs.
     */
    override lateinit var lifecycleDelegate: DetailsPresenter

    /**
     * Set by newInstance; initViewModel reads it to build the view model, so it must be set before
     * onCreate.
     */
    private var request: TaskCardRequest by argumentDelegate()

    private val binding: FragmentTaskDetailsBinding by viewBindingDelegate(FragmentTaskDetailsBinding::bind)
    /**
     * Created on first access because createAdapter needs a context through requireContext.
     */
    private val adapter: DetailsAdapter by lazy { createAdapter() }

    @Inject
    lateinit var bitmapFactory: MapPinIconFactory

    @Inject
    lateinit var mapFragmentFactory: FragmentProvider
    /**
     * Assigned in ensureMapFragment during onViewCreated; using it in showMapPins before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: BaseMapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the injected controller and lifecycleDelegate already
        // exist when BaseFragment.onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(LayoutIds.fragmentTaskDetails, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any showMapPins call, because that method uses mapFragment.
        ensureMapFragment()
        binding.listView.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Each vertical scroll delta goes to the parent, so the parent can move its own
                // layout together with the list.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (parentFragment as MainScreenView).scrollToDetails(dy)
                }
            })
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun ensureMapFragment() {
        // After recreation the child fragment manager may already hold the map fragment, so it is
        // reused; a new one is created and committed only when none is found, which avoids
        // stacking two maps in the container.
        mapFragment = childFragmentManager.findFragmentById(ViewIds.mapContainer) as? BaseMapFragment
            ?: mapFragmentFactory.createFragment().also {
                childFragmentManager.beginTransaction()
                    .replace(ViewIds.mapContainer, it)
                    .commit()
            }

        // Turns the location indicator off on every view creation, including when the map fragment
        // is reused.
        mapFragment.setMyLocationEnabled(false)
    }

    /**
     * Each item callback is turned into a single controller call; the final lambda sends external
     * URL requests to controller.openExternalUrl.
     */
    private fun createAdapter(): DetailsAdapter {
        return DetailsAdapter(
            MarkerDrawables(
                requireContext()
            ),
            object : DetailsAdapter.DetailsItemClickListener {
                override fun onMapClicked() {
                    controller.onTaskMapClick()
                }

                override fun onPhotoClicked(reviewId: Long, index: Int) {
                    controller.onReviewPhotoClick(reviewId, index)
                }

                override fun onDeleteClicked(reviewId: Long) {
                    controller.onEditReviewClick(reviewId)
                }

                override fun onVisibilityToggled(reviewId: Long, hideReview: Boolean) {
                    controller.onReviewVisibilityToggle(reviewId, hideReview)
                }

                override fun openUrl(url: String, openAsExternalBrowser: Boolean) {
                    controller.openUrl(url, openAsExternalBrowser)
                }

                override fun onCreateSimilarTaskClicked() {
                    controller.onCreateSimilarTaskClick()
                }

                override fun onHelpClicked(helpButton: HelpButton, text: String?) {
                    // The balloon is shown only while the fragment is resumed, so a tap handled
                    // after pausing opens no popup.
                    if (isResumed) {
                        // A null help text becomes an empty string before it reaches the balloon.
                        helpButton.showPopup(LinkTextBalloon(requireContext(), LinkTextBalloon.BalloonVO(text.orEmpty())))
                    }
                }

                override fun onCallClicked() {
                    controller.onCallToCreatorClick()
                }

                override fun onCancelTask() {
                    controller.onCancelTaskClick()
                }

                override fun onSimilarTaskClicked(id: Long) {
                    controller.onSimilarTaskClick(id)
                }

                override fun onWriteClicked() {
                    controller.onWriteToCreatorClick()
                }

                override fun onUserClicked(id: Long, isExecutor: Boolean) {
                    controller.onUserProfileClick(id, isExecutor)
                }

                // Unlike openUrl, this path always passes false for openAsExternalBrowser.
                override fun onUrlOpened(url: String) {
                    controller.openUrl(url, false)
                }
            },
            requireContext(),
            { url -> controller.openExternalUrl(url) }
        )
    }

    override fun setItems(items: List<DetailsView.DetailsItem>) {
        // The adapter is attached on the first setItems call, so the list has no adapter until
        // items arrive; later calls only replace the items.
        if (binding.listView.adapter == null) {
            binding.listView.adapter = adapter
        }
        adapter.items = items
    }

    private fun initViewModel() {
        val factory = DetailsViewModel.DetailsViewModelFactory(
            (parentFragment as MainScreenView).offersBlock,
            request
        )
        ViewModelProvider(this, factory).get(DetailsViewModel::class.java).component
            .also { it.inject(this) }
            .let { lifecycleDelegate = it.presenter.createPresenter(this) }
    }

    override fun onSubcategoryClicked(
        position: Int,
        categoryId: Long,
        categoryName: String,
        subcategoryId: Long,
        subcategoryName: String
    ) {
        controller.onSubcategorySelect(position, categoryId, categoryName, subcategoryId, subcategoryName)
    }

    override fun handleNavigationRequest(action: ViewAction) {
        // Actions that are not DetailsAction are ignored.
        if (action !is DetailsAction) return
        // The when is an expression passed to identity, so the compiler demands a branch for every
        // DetailsAction case.
        when (action) {
            is DetailsAction.RequestTaskUpdate -> (parentFragment as MainScreenView).showError()
            is DetailsAction.ScrollToTop -> {
                (parentFragment as MainScreenView).expandSheet()
                (binding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
            is DetailsAction.ShowRecommendationsBottomSheetDialog -> showRecommendations(action.initInfo)
            is DetailsAction.ScrollToSimilarTasks -> {
                // indexOf returns -1 when the list has no similar-tasks header, and then no scroll
                // happens.
                val index = adapter.items.indexOf(DetailsView.DetailsItem.SimilarTaskHeaderItem)
                if (index >= 0) {
                    (binding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                }
                // Makes this block end with a value like the other branches of the expression.
                Unit
            }
        }.let { identity(it) }
    }

    private fun showRecommendations(initInfo: RecommendationsDialog.InitInfo) {
        // An existing dialog found by tag is reused and not shown again. In that case the new
        // initInfo is ignored and no second bottom sheet appears.
        val dialog = (childFragmentManager
            .findFragmentByTag(TAG_RECOMMENDATION_BOTTOM_SHEET_DIALOG) as? RecommendationsDialog)
            ?: RecommendationsDialog.newInstance(initInfo)
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, TAG_RECOMMENDATION_BOTTOM_SHEET_DIALOG)
        }
    }

    override fun showLoading() {
        // Hides firstFrame; clearMap shows it again.
        binding.firstFrame.setVisible(false)
    }

    override fun scrollToItem(itemIndex: Int) {
        (parentFragment as MainScreenView).hideOffers()
        // The scroll waits until just before the next draw, so it targets the list as laid out
        // with its current items; the controller is told only after the scroll.
        binding.listView.doOnPreDraw {
            (binding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(itemIndex, 0)
            controller.onItemFocused()
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // The progress indicator is the adapter's header.
        adapter.showHeader = isVisible
    }

    override fun clearMap() {
        binding.firstFrame.setVisible(true)
    }

    override fun showMapPins(items: List<DetailsView.MapPin>) {
        // Old markers are removed first so that repeated calls replace pins and do not add to
        // them.
        mapFragment.clearMarkers()
        items.forEach { item ->
            val icon = when (item) {
                is DetailsView.MapPin.CategoryPin -> bitmapFactory.createMapSinglePinIcon(
                    categoryId = item.categoryId,
                    mapIcon = item.categoryBitmap,
                    stateColor = item.stateColor,
                    isPressed = false
                )
                is DetailsView.MapPin.LetterPin -> bitmapFactory.createLetterPinIcon(item.pinLetter, item.stateColor)
            }

            mapFragment.addMarker(
                PlatformMapMarker(
                    position = PlatformLatLng(item.latitude, item.longitude),
                    icon = icon
                )
            )
        }

        // Example: at a density of 2, the top inset is 84 px and sideInset is 64 px, so each side
        // gets 32 px and the bottom gets 0.
        val extraTop = requireContext().dpToPixels(42)
        val sideInset = requireContext().dpToPixels(32)
        val horizontalInset = sideInset / 2
        mapFragment.setPadding(horizontalInset, extraTop, horizontalInset, 0)

        // With no pins the camera stays where it is. One pin moves the camera to that point, and
        // several pins fit the camera to their bounds.
        when {
            items.size == 1 -> {
                val item = items.single()
                mapFragment.moveCamera(item.latitude, item.longitude, false)
            }

            items.size > 1 -> {
                mapFragment.fitBounds(
                    items.map {
                        PlatformLatLng(it.latitude, it.longitude)
                    }
                )
            }
        }

        // A snapshot is taken only while resumed; the bitmap it returns becomes the list's header
        // image.
        if (isResumed) {
            mapFragment.takeSnapshot { bitmap -> adapter.headerBitmap = bitmap }
        }
    }

    override fun onNewTaskClicked() {
        controller.onCreateNewTaskClick()
    }

    companion object Factory {
        /**
         * Used both to find an existing recommendations dialog and to show a new one.
         */
        private const val TAG_RECOMMENDATION_BOTTOM_SHEET_DIALOG = "TAG_RECOMMENDATION_BOTTOM_SHEET_DIALOG"

        fun newInstance(request: TaskCardRequest) = DetailsFragment().apply {
            this.request = request
        }
    }
}
