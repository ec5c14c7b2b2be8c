/*
 * Shows tasks on a map inside a child map fragment and connects that map to an injected controller
 * and presenter. onCreate first builds the dependencies through a retained view model, and
 * onViewCreated then sets up the loading animation, the map and the two floating buttons. The
 * presenter drives the screen through the LansaTorView methods, which set pins, cluster markers,
 * the search-area circle and the overlay. MapEvent navigation requests select, fill or remove
 * markers and switch the loading icon. A cluster-details dialog request is shown here as a bottom
 * sheet.
 */
package com.zalmefen.torteDor.pages.map.android

import actions.ViewAction
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.map.cluster.BaseMapFragment
import app.map.cluster.BaseMapFragment.CircleOptions
import app.map.cluster.CircleHandle
import app.map.cluster.MapFragmentFactory
import app.map.cluster.MarkerInfoRenderer
import app.map.cluster.RendererFactory
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.platform.map.LatLng2
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.android.TellaNexFragment
import com.zalmefen.torteDor.databinding.FragmentTellaNexLansaTorBinding
import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsBottomSheetDialogFragment
import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsBottomSheetDialogFragment.TaskSelectionListener
import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsDialogRequest
import com.zalmefen.torteDor.pages.map.presentation.MapEvent
import com.zalmefen.torteDor.pages.map.presentation.MapPresenter
import com.zalmefen.torteDor.pages.map.presentation.LansaTorView
import com.zalmefen.torteDor.pages.map.presentation.LansaTorView.MapCluster
import com.zalmefen.torteDor.pages.map.presentation.LansaTorView.MapPin
import com.zalmefen.torteDor.pages.map.presentation.LansaTorController
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.getDrawable
import com.zalmefen.utils.identity
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import formatting.MapPinIconFactory
import app.time.DataLockResult
import javax.inject.Inject
import navigation.NavigationCommand
import taskmap.di.LansaTorComponent

/**
 * Serves as the presenter's view and as the task-selection callback of the cluster-details bottom
 * sheet, which it shows as a child fragment.
 */
internal class LansaTorFragment :
    BaseFragment(),
    LansaTorView,
    TaskSelectionListener {

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be recreated.
         */
        fun create(): LansaTorFragment {
            return LansaTorFragment()
        }
    }

    /**
     * Assigned in initViewModel from the component's presenter factory, not injected.
     */
    override lateinit var lifecycleDelegate: MapPresenter

    /**
     * Filled by navigator.inject in initViewModel, so it is ready from the first line of onCreate
     * onwards.
     */
    @Inject
    override lateinit var controller: LansaTorController

    /**
     * Taken from the view model, so the same component survives a configuration change while the
     * fragment is rebuilt.
     */
    lateinit var navigator: LansaTorComponent

    @Inject
    lateinit var mapProvider: MapFragmentFactory

    /**
     * Assigned in setupMap during onViewCreated. Because it is lateinit, any view method that
     * reaches it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var clusterManager: BaseMapFragment<TaskOnMapItem>

    @Inject
    lateinit var builderFactory: RendererFactory

    /**
     * Holds the search-area circle handle once showCircle's callback delivers it. hideSearchArea
     * sets it back to null.
     */
    private var radiusCircle: CircleHandle? = null


    /**
     * One drawable instance, which setupLottieAnimation configures and updateLoadingState puts on
     * or takes off the primary button.
     */
    private val lottieDrawable: LottieDrawable by lazyNone { LottieDrawable() }

    private val placeholderDrawable: Drawable by lazyNone {
        // The !! throws if the resource cannot be loaded. The primary button shows this icon while
        // nothing is loading.
        requireContext().getDrawable(R.drawable.ic_location)!!
    }

    /**
     * One renderer serves both clusterRenderer and showClusters. Its layout is inflated without a
     * parent.
     */
    private val clusterIconBuilder: MarkerInfoRenderer by lazyNone {
        builderFactory.getRenderer().apply {
            renderIcon(null)
            renderLayout(
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.map_cluster_marker, null)
            )
        }
    }

    /**
     * Keeps the category bitmaps that showPins passes in for drawing individual pins.
     */
    private val clusterRenderer: LansaTorClusterRenderer by lazyNone {
        LansaTorClusterRenderer(
            iconGenerator = MapPinIconFactory(requireContext()),
            clusterIconGenerator = clusterIconBuilder
        )
    }

    private val binding: FragmentTellaNexLansaTorBinding by viewBindingDelegate(FragmentTellaNexLansaTorBinding::bind)

    /**
     * Each pin becomes a TaskOnMapItem with null info. showMarkers fills in the details later for
     * a single marker.
     */
    override fun showPins(mapPins: List<MapPin>, categoryPinBitmaps: Map<Long, Bitmap>) {
        clusterRenderer.setCategoryIcons(categoryPinBitmaps)
        val list = mapPins.map {
            TaskOnMapItem(it.taskId, it.latitude, it.longitude, it.categoryCode, null)
        }
        clusterManager.setItems(list)
    }

    override fun onTaskSelected(taskId: Long, taskTitle: String) {
        controller.onTaskClick(taskId, taskTitle)
    }

    override fun showClusters(mapClusters: List<MapCluster>) {
        // Clears the map first and then adds one marker per cluster, labelled with its count. A
        // cluster with count 12 gets a bitmap reading "12".
        clusterManager.clearMap()
        mapClusters.forEach {
            clusterManager.addMarker(
                LatLng2(it.latitude, it.longitude),
                clusterIconBuilder.createTextBitmap(it.count.toString())
            )
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.secondaryFrame.setVisible(isVisible)
    }

    override fun setMapVisible(isVisible: Boolean) {
        binding.secondaryFab.setVisible(isVisible)
    }

    override fun showSearchArea(latitude: Double, longitude: Double, radiusMeters: Double) {
        // Moves and resizes an existing circle. Otherwise it asks the map for a new one and stores
        // the handle when the callback returns it.
        radiusCircle?.let {
            it.setCenter(latitude, longitude)
            it.setRadius(radiusMeters)
        } ?: clusterManager.showCircle(
            CircleOptions(
                center = LatLng2(latitude, longitude),
                radius = radiusMeters,
                strokeColor = ContextCompat.getColor(requireContext(), R.color.search_area_fill),
                strokeWidth = requireContext().dpToPixels(3).toFloat()
            )
        ) { radiusCircle = it }
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        clusterManager.animateCamera(latitude, longitude, zoom)
    }

    override fun hideSearchArea() {
        // Clearing the handle makes the next showSearchArea build a new circle instead of updating
        // the removed one.
        radiusCircle?.remove()
        radiusCircle = null
    }

    override fun setOverlayTransparent(isTransparent: Boolean) {
        binding.secondaryFrame.setBackgroundColor(
            when {
                isTransparent -> Color.TRANSPARENT
                else -> ContextCompat.getColor(requireContext(), R.color.overlay_background)
            }
        )
    }

    private fun setupMap() {
        // Creates the map fragment and places it in mapContainer through the child fragment
        // manager, so it follows this fragment's lifecycle.
        clusterManager = mapProvider.createFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.mapContainer, clusterManager)
            .commit()
        // The buttons appear only once the map is ready, and showMapControls also requires this
        // fragment to be resumed.
        clusterManager.setOnMapReadyListener {
            showMapControls()
        }
        // Each listener registers the next one from inside its callback: camera start, then zoom,
        // then map click, then camera move. The controller is called only after all four have
        // fired, with the click point as position and the two camera points as northEast and
        // southWest.
        clusterManager.setOnCameraStartListener {
            clusterManager.setOnZoomChangedListener { zoom ->
                clusterManager.setOnMapClickListener { click ->
                    clusterManager.setOnCameraMoveListener { cameraFrom, cameraTo ->
                        controller.onCameraIdle(
                            position = DataLockResult(click.latitude, click.longitude),
                            zoom = zoom,
                            northEast = DataLockResult(cameraFrom.latitude, cameraFrom.longitude),
                            southWest = DataLockResult(cameraTo.latitude, cameraTo.longitude)
                        )
                    }
                }
            }
        }
        // Passes the selected marker's identifier and its task id to the controller.
        clusterManager.setOnMarkerSelectedListener { s, item ->
            controller.onMarkerClicked(s, item.taskId)
        }
        // Zooms in one level around the long-pressed point
        clusterManager.setOnMapLongClickListener {
            clusterManager.setOnZoomChangedListener { newZoom ->
                clusterManager.moveCamera(it.latitude, it.longitude, newZoom + 1)
            }
        }
        // Runs after the map fragment and its listeners exist, because all three helpers call
        // clusterManager.
        setupPadding()
        setupClusterListeners()
        setupInfoWindow()
    }

    private fun updateLoadingState(isVisible: Boolean) {
        // While loading, the button shows the looping animation. Otherwise it shows the static
        // icon, and the animation is cancelled so it stops running.
        if (isVisible) {
            binding.primaryFab.setImageDrawable(lottieDrawable)
            lottieDrawable.playAnimation()
        } else {
            binding.primaryFab.setImageDrawable(placeholderDrawable)
            lottieDrawable.cancelAnimation()
        }
    }

    private fun showMapControls() {
        // If the map becomes ready while the fragment is not resumed, the buttons keep their
        // earlier visibility.
        if (isResumed) {
            binding.secondaryFab.setVisible(true)
            binding.primaryFab.setVisible(true)
        }
    }

    private fun setupClusterListeners() {
        clusterManager.apply {
            // Reports the clicked marker to the controller and returns false to the map's click
            // handling.
            setOnMarkerClickListener {
                controller.onClusterClick(it)
                false
            }
            // Opens the task whose info window was tapped, using the item's id and title.
            setOnMarkerInfoClickListener { taskOnMapItem ->
                controller.onTaskClick(taskOnMapItem.taskId, taskOnMapItem.getTitle())
            }
            setRenderer(clusterRenderer)
        }
    }


    private fun setupInfoWindow() {
        clusterManager.setAdapter(
            TaskOnMapInfoWindowAdapter(requireContext())
        )
    }

    private fun setupPadding() {
        // getDimension returns pixels as a float, and toInt truncates them. For example, 60.5
        // becomes 60 and is halved to 30.
        val topPadding = resources.getDimension(R.dimen.map_top_padding).toInt()
        val bottomPadding = resources.getDimension(R.dimen.map_bottom_padding).toInt()
        clusterManager.setPadding(bottomPadding / 2, topPadding / 2, bottomPadding / 2, topPadding / 2)
    }


    private fun showMarkers(request: MapEvent.MapContent) {
        // Looks up the marker by id without blocking, attaches the task details from the event,
        // and then hides that marker.
        clusterManager.requestMarkerAsync(request.markerId) {
            it.info = TaskOnMapItem.Info(
                title = request.title,
                address = request.address,
                categoryCode = request.categoryCode,
                price = request.price,
                bonusesText = request.bonusesText,
                isBonusesVisible = request.isBonusesVisible,
                textVariants = request.textVariants,
                isSbr = request.isSbr,
                isRecommended = request.isRecommended,
                isParcelWorth = request.isParcelWorth,
                isB2b = request.isB2b,
                isPreferInsuredExecutor = request.isPreferInsuredExecutor,
                tags = request.tags.map {
                    // Copies each tag's text and colour into the map item's own tag type.
                    TaskOnMapItem.Tag(it.text, it.color)
                },
                isOffered = request.isOffered
            )
            clusterManager.hideMarker(request.markerId)
        }
    }

    private fun selectMarker(markerId: String) {
        // Hides the marker and then marks it as selected.
        clusterManager.hideMarker(markerId)
        clusterManager.selectMarker(markerId)
    }

    private fun clearMarkerSelection(markerId: String) {
        // Removes the marker with this id from the map.
        clusterManager.removeMarker(markerId)
    }


    private fun initViewModel() {
        // The double cast needs this fragment to sit two levels below a TellaNexFragment.
        // Otherwise it throws, and the same holds in onResume and the secondaryFab click.
        val component = (parentFragment?.parentFragment as TellaNexFragment).viewModel
        // Keyed to this fragment, so the same LansaTorViewModel and its navigator component come
        // back after a configuration change.
        val viewModel = ViewModelProvider(
            this,
            LansaTorViewModel.createFactory(component)
        ).get(LansaTorViewModel::class.java)
        // Injection fills controller, mapProvider and builderFactory before the presenter is
        // created from the same component.
        viewModel.navigator.inject(this)
        navigator = viewModel.navigator
        lifecycleDelegate = viewModel.navigator.getPresenterFactory().create(this)
    }


    private fun setupLottieAnimation() {
        // The loading animation loops until updateLoadingState cancels it.
        lottieDrawable.repeatCount = ValueAnimator.INFINITE

        // Redraws the button on every animation frame, but only while the fragment is resumed.
        lottieDrawable.addAnimatorUpdateListener {
            if (isResumed) {
                binding.primaryFab.invalidate()
            }
        }
        // Loads the composition asynchronously from the asset named by a string resource. A parse
        // failure throws from the failure listener.
        LottieCompositionFactory.fromAsset(
            requireContext(),
            getString(R.string.map_loading_animation)
        )
            .addListener { lottieDrawable.setComposition(it) }
            .addFailureListener { throw IllegalStateException("Unable to parse composition", it) }

    }


    //<editor-fold desc="ui setup">

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the injected fields and the presenter already exist for
        // anything the base class does in onCreate.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_task_browser_tasks_on_map, container, false)
    }

    override fun onResume() {
        super.onResume()
        (parentFragment?.parentFragment as TellaNexFragment).showScreen(TaskShowMode.MAP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The animation is set up before the map, so the drawable already has its listeners when
        // loading events arrive.
        setupLottieAnimation()
        setupMap()
        binding.primaryFab.setOnClickListener {
            // Each tap registers a zoom listener. The location request is sent with the zoom level
            // that this listener reports.
            clusterManager.setOnZoomChangedListener {
                controller.requestLocation(it)
            }
        }
        binding.secondaryFab.setOnClickListener {
            (parentFragment?.parentFragment as TellaNexFragment).onFilterClosed()
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Requests other than MapEvent are ignored here.
        if (request !is MapEvent) return
        // Passing the when to a function makes it an expression, so the compiler requires every
        // MapEvent case to be handled without an else branch.
        identity(
            when (request) {
                is MapEvent.PinDeselected -> {
                    selectMarker(request.markerId)
                }
                is MapEvent.PinSelected -> {
                    clearMarkerSelection(request.markerId)
                }
                is MapEvent.MapContent -> {
                    showMarkers(request)
                }
                is MapEvent.LocationAvailable -> {
                    // Deferred to the view's message queue. If the view is already gone, view is
                    // null and zoom is not enabled.
                    view?.post {
                        clusterManager.setZoomEnabled(true)
                    }
                    // Gives this branch the same Unit result as the others.
                    Unit
                }
                is MapEvent.ProgressStarted -> updateLoadingState(true)
                is MapEvent.ProgressStopped -> updateLoadingState(false)
            }
        )
    }

    override fun shouldInterceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
        // Only a cluster-details dialog request is handled here, by showing the bottom sheet
        // tagged with its class name and returning true. Every other command returns false.
        return when (navigationCommand) {
            is NavigationCommand.RequestDialog -> when (navigationCommand.request) {
                is ClusterDetailsDialogRequest -> {
                    ClusterDetailsBottomSheetDialogFragment.newInstance()
                        .show(childFragmentManager, ClusterDetailsBottomSheetDialogFragment::class.java.simpleName)
                    true
                }
                else -> false
            }
            else -> false
        }
    }
//</editor-fold>
}
