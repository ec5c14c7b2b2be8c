/*
 * Shows a task's locations as pins on a platform map fragment and lets the user zoom, go back, ask
 * for a route and center the map on their own location. TaskMapViewModel supplies the DI
 * component, which injects the controller and the icon and map factories and creates the presenter
 * with this fragment as its view. Clicks and map events go to the controller, and the TaskMapView
 * overrides are the screen's inputs. showPins and the location callbacks use the lateinit mapView,
 * so setupMapFragment must have run in onViewCreated before they are called.
 */
package com.zalmefen.taskCardImpl.features.map.android

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.base.BaseFragment
import app.features2.DetailsColors
import app.features2.LayoutIds
import app.features2.ViewIds
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.RequestCurrentLocationFragment
import com.zalmefen.platform.map.BaseMapFragment
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.platform.map.LatLng2
import com.zalmefen.platform.map.PlatformMapMarker
import com.zalmefen.taskCard.TaskMapRequest
import com.zalmefen.taskCardImpl.databinding.FragmentTaskMapBinding
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapController
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapPresenter
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setVisible
import formatting.MapPinIconFactory
import java.io.Serializable
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class TaskMapFragment
    : BaseFragment(),
    TaskMapView,
    RequestCurrentLocationFragment.Callback {

    companion object {
        fun newInstance(request: TaskMapRequest): TaskMapFragment =
            TaskMapFragment().also {
                it.request = request
            }
    }

    private val binding: FragmentTaskMapBinding by viewBindingDelegate(FragmentTaskMapBinding::bind)
    private var request: TaskMapRequest by argumentDelegate()

    @Inject
    override lateinit var controller: TaskMapController
    lateinit var presenter: TaskMapPresenter
    // Returns the presenter, so presenter must be assigned before anything reads this property.
    override val lifecycleDelegate: TaskMapPresenter get() = presenter

    @Inject
    lateinit var pinIconFactory: MapPinIconFactory

    @Inject
    lateinit var mapViewFactory: FragmentProvider
    private lateinit var mapView: BaseMapFragment
    // Holds the last pin list drawn. It starts as null, so the first showPins call always draws,
    // even when it gets an empty list.
    private var renderedPins: List<TaskMapView.MapPinItem>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields and the presenter are set before the
        // base onCreate runs, because reading an unassigned lateinit throws.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated here, and the binding delegate binds to this view afterwards.
        return inflater.inflate(LayoutIds.taskMapFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            titleText.setOnClickListener { controller.onCreateRouteClick() }
            iconOne.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            iconTwo.setOnClickListener { mapView.zoomOut() }
            iconThree.setOnClickListener { mapView.zoomIn() }

            avatarImage.setOnClickListener {
                // A new location request starts only if one has not already been made from this
                // fragment, so repeated taps don't start more requests.
                if (!RequestCurrentLocationFragment.hasRequestedLocation(this@TaskMapFragment)) {
                    RequestCurrentLocationFragment.requestCurrentLocation(this@TaskMapFragment)
                }
            }
        }
        setupMapFragment()
        // Top margin follows systemBars.top. The title and avatar bottom margins are keyboard.bottom plus
        // a fixed 32 dp and 24 dp. With keyboard.bottom at 0, only the fixed gap remains.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val keyboard = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

            binding.iconOne.updateLayoutParams<MarginLayoutParams> { topMargin = systemBars.top }

            binding.titleText.updateLayoutParams<MarginLayoutParams> {
                // For example, with a 600 px keyboard inset the bottom margin becomes 600 plus the
                // pixel value of 32 dp.
                val margin = requireContext().dpToPixels(32)
                bottomMargin = keyboard.bottom + margin
            }
            binding.avatarImage.updateLayoutParams<MarginLayoutParams> {
                val margin = requireContext().dpToPixels(24)
                bottomMargin = keyboard.bottom + margin
            }
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    override fun onLocationReceived(
        requestCode: Int,
        extra: Serializable?,
        latitude: Double,
        longitude: Double,
    ) {
        // The camera animates to the received position, and only then is the my-location layer
        // turned on.
        mapView.moveCamera(latitude = latitude, longitude = longitude, isAnimated = true)
        mapView.setMyLocationEnabled(true)
    }

    override fun onLocationDisabled(requestCode: Int) {
        // When device location is off, the cloud message is shown. The permission-rejected and
        // unavailable cases below only turn the layer off.
        binding.cloudMessage.show()
        mapView.setMyLocationEnabled(false)
    }

    override fun onPermissionRejected(requestCode: Int) {
        mapView.setMyLocationEnabled(false)
    }

    override fun onLocationUnavailable(requestCode: Int) {
        mapView.setMyLocationEnabled(false)
    }

    override fun setMapVisible(visible: Boolean) {
        // This toggles footerFrame, not the map fragment itself.
        binding.footerFrame.setVisible(visible)
    }

    override fun setProgressVisible(visible: Boolean) {
        // The inverse of the flag: while progress is visible, the whole container is hidden.
        binding.container.setVisible(!visible)
    }

    private fun setupMapFragment() {
        val containerView = ViewIds.mapContainer
        // After recreation the child fragment manager already holds the map fragment, so it is
        // reused. A new one is created and added only when none is found.
        mapView = childFragmentManager.findFragmentById(containerView)
            as? BaseMapFragment ?: mapViewFactory.createFragment().also {
            childFragmentManager.beginTransaction().add(containerView, it).commit()
        }
        mapView.apply {
            // An available map reports onMapLoadingsStart to the controller, and an unavailable
            // one reports onMapLoadingFinished.
            checkMapAvailable { mapAvailable ->
                if (mapAvailable) {
                    controller.onMapLoadingsStart()
                } else {
                    controller.onMapLoadingFinished()
                }
            }
            // The my-location layer starts enabled only when both coarse and fine location are
            // already granted.
            setMyLocationEnabled(getMissingPermissions().isEmpty())
            setOnMarkerClickListener { controller.openDirections(it.latitude, it.longitude) }
        }
    }

    private fun showMultiplePins(pins: List<TaskMapView.MapPinItem>) {
        // выставляем отступы от рамок карты
        val paddingTop = resources.getDimension(DetailsColors.mapPaddingTop).toInt()
        val paddingBottom = resources.getDimension(DetailsColors.mapPaddingBottom).toInt()
        // The action bar height from the theme is added to mapPaddingTop for the top padding.
        val toolbarHeight = com.zalmefen.utils.ThemeUtils.resolveAttr(requireContext(), android.R.attr.actionBarSize)
        // Left and right each get half of mapPaddingBottom, and bottom gets 0. For example, a
        // mapPaddingBottom of 48 px gives 24 px on each side.
        mapView.setPadding(
            paddingBottom / 2,
            paddingTop + toolbarHeight,
            paddingBottom / 2,
            0,
        )

        val points: List<LatLng2> = pins.map {
            LatLng2(it.latitude, it.longitude)
        }
        // The padding is set first so the fitted bounds account for it.
        mapView.fitBounds(points)
    }

    private fun showSinglePin(mapPin: TaskMapView.MapPinItem) {
        // Without animation, the camera jumps straight to the pin.
        mapView.moveCamera(mapPin.latitude, mapPin.longitude, false)
    }

    override fun showPins(pins: List<TaskMapView.MapPinItem>) {
        // List equality compares the elements with their equals, so an equal list skips clearing
        // and redrawing all markers.
        if (renderedPins != pins) {
            renderedPins = pins

            mapView.clearMarkers()
            pins.forEachIndexed { index, mapPin ->
                val isClusterPin = pins.size > 1
                mapView.addMarker(
                    PlatformMapMarker(
                        position = LatLng2(mapPin.latitude, mapPin.longitude),
                        icon = createPinBitmap(mapPin, index, isClusterPin),
                        title = mapPin.placeName,
                    )
                )
            }

            // An empty list only clears the markers and leaves the camera where it is.
            if (pins.size == 1) {
                showSinglePin(pins.single())
            } else if (pins.size > 1) {
                showMultiplePins(pins)
            }
        }
    }

    private fun createPinBitmap(
        mapPin: TaskMapView.MapPinItem,
        pinIndex: Int,
        isClusterPin: Boolean,
    ): Bitmap {
        return if (isClusterPin) {
            // The state color is a resource id, resolved to a color int before drawing.
            pinIconFactory.createLetterPinIcon(
                letter = pinLetter(pinIndex),
                color = mapPin.taskStateColor.stateColorId
                    .let { colorRes -> ContextCompat.getColor(requireContext(), colorRes) },
            )
        } else {
            pinIconFactory.createMapCategoryPinIcon(
                categoryId = mapPin.taskCategoryId,
                mapIcon = mapPin.taskCategoryBitmap,
                taskStateColor = mapPin.taskStateColor,
                isPressed = false,
            )
        }
    }

    // заглавная буква кириллицы по индексу метки, за пределами алфавита — '?'
    private fun pinLetter(index: Int): Char {
        val letter = 'А' + index
        // Adding the index shifts the code point. Index 0 gives 'А', 31 gives 'Я' (U+042F), and 32
        // reaches U+0430, which is outside the range, so it gives '?'. A negative index also gives
        // '?', and 'Ё' (U+0401) is never produced.
        return if (letter in '\u0410' until '\u0430') letter else '?'
    }

    @SuppressLint("MissingPermission")
    private fun getMissingPermissions(): Array<String> {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        // Returns the permissions that are not yet granted. An empty array means both are granted.
        return permissions
            .filter { checkPermission(it) != PackageManager.PERMISSION_GRANTED }
            .toTypedArray()
    }

    private fun checkPermission(permission: String): Int {
        return ContextCompat.checkSelfPermission(requireContext(), permission)
    }

    private fun initViewModel() {
        // ViewModelProvider returns the existing ViewModel after a configuration change, so the
        // factory and its request are used only the first time.
        val viewModel = ViewModelProvider(
            owner = this,
            factory = TaskMapViewModel.factory(request),
        ).get(TaskMapViewModel::class.java)
        val component = viewModel.component
        component.inject(this)
        // The component outlives this fragment instance, but a new presenter is created for each
        // fragment instance, bound to it as the view.
        presenter = component.getPresenterFactory().create(this)
    }
}
