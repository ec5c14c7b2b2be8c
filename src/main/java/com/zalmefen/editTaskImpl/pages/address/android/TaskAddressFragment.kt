/*
 * Shows a task's address list over a map and forwards user input to the controller: menu OK, add,
 * edit and remove, the round-trip switch, the location button, map clicks and back presses. The
 * controller's results come back through the TaskAddressView methods, which redraw pins, items and
 * switches. onCreate builds the view model and injects dependencies before anything else runs. The
 * map child fragment is only found or created when pins are first set. The adapter and marker
 * colour are lazy because they need an attached context.
 */
package com.zalmefen.editTaskImpl.pages.address.android

import actions.ViewAction
import addresses.AddressAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.editTaskImpl.pages.address.presentation.AddressEvent
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressController
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenter
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressView
import com.zalmefen.platform.map.BaseMapFragment
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.platform.map.LatLng2
import com.zalmefen.platform.map.PlatformMapMarker
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import databinding.EditTaskAddressFragmentBinding
import formatting.MapPinIconFactory
import res.ColorIds
import app.registration4.DimenRes
import app.registration4.EditTaskLayouts
import res.MenuIds
import app.registration4.ViewIds

class TaskAddressFragment : BaseFragment(), TaskAddressView, AddressAdapter.Listener {

    /**
     * Set only by newInstance. It is read in initViewModel to build the view model factory.
     */
    private var request: TaskAddressRequest by argumentDelegate()
    /**
     * Stays null until ensureMapView runs, so zoom and camera calls made before the first setPins
     * do nothing because of the safe calls.
     */
    private var mapView: BaseMapFragment? = null

    private val bindingDelegate = viewBindingDelegate(EditTaskAddressFragmentBinding::bind)
    private val binding by bindingDelegate

    /**
     * Lazy because requireContext throws before the fragment is attached. It is first used in
     * setItems.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val adapter by adapterLazy

    /**
     * Resolved once, when the first marker is built, then reused for every later pin icon.
     */
    private val markerColorLazy = lazy { resolveMarkerColor() }
    private val markerColor by markerColorLazy

    lateinit var mapViewFactory: FragmentProvider
    lateinit var bitmapFactory: MapPinIconFactory
    override lateinit var lifecycleDelegate: TaskAddressPresenter

    override lateinit var controller: TaskAddressController

    /**
     * initViewModel runs before super.onCreate, so lifecycleDelegate and the injected fields are
     * already in place when the base class's onCreate executes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.TASK_ADDRESS, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(EditTaskLayouts.TASK_ADDRESS, container, false)
    }

    /**
     * Only ACTION_OK is handled here. Any other item returns false and falls through to default
     * menu handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.ACTION_OK) {
            controller.onOkClick()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        // Items fill the list from its bottom edge.
        layoutManager.stackFromEnd = true
        binding.addressesRecycler.layoutManager = layoutManager
        // With no item animator, updates from setItems redraw without change animations.
        binding.addressesRecycler.itemAnimator = null
        binding.addAddressButton.setOnClickListener { onAddAddressClick() }
        binding.roundTripSwitch.switchToggledListener = toSwitchListener(::onSwitchToggled)
        binding.myLocationButton.setOnClickListener { onCurrentLocationClick() }
        binding.zoomOutButton.setOnClickListener { onZoomOutClick() }
        binding.zoomInButton.setOnClickListener { onZoomInClick() }
        // Back presses go to the controller instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressed = ::onBackPressed)
    }

    /**
     * The map must exist first. Clearing before re-adding means each call replaces the whole pin
     * set instead of stacking on the old one.
     */
    override fun setPins(pins: List<TaskAddressView.MapPin>) {
        ensureMapView()
        mapView?.clearMarkers()
        renderPins(pins)
        addMarkers(pins)
    }

    override fun setItems(items: List<TaskAddressView.AddressItem>) {
        // The adapter is attached on the first call only, and later calls just swap its items.
        if (binding.addressesRecycler.adapter == null) {
            binding.addressesRecycler.adapter = adapter
        }
        adapter.setItems(items)
        updatePeekHeight(items.size)
    }

    override fun setPinsVisible(isVisible: Boolean) {
        binding.pinsContainer.setVisible(isVisible)
    }

    override fun setAddButtonVisible(isVisible: Boolean) {
        binding.addAddressButton.setVisible(isVisible)
    }

    override fun setTitle(title: String) {
        requireActivity().setTitle(title)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not AddressEvent are ignored.
        if (request !is AddressEvent) return
        when (request) {
            is AddressEvent.MoveMapToLocation -> mapView?.moveCamera(request.latitude, request.longitude, false)
            is AddressEvent.ShowNavigationDisabledProblem -> binding.cloudMessage.show()
        }.exhaustive
    }

    override fun setRoundTripEnabled(isEnabled: Boolean) {
        binding.roundTripSwitch.setInitValue(isEnabled)
    }

    override fun setRoundTripVisible(isVisible: Boolean) {
        binding.roundTripSwitch.setVisible(isVisible)
    }

    private fun onCurrentLocationClick() {
        controller.onLocationPermissionRequest()
    }

    private fun onZoomOutClick() {
        mapView?.zoomOut()
    }

    private fun onZoomInClick() {
        mapView?.zoomIn()
    }

    private fun onSwitchToggled(isChecked: Boolean) {
        controller.onRoundTripChanged(isChecked)
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        controller.onBackPressed()
    }

    private fun onAddAddressClick() {
        controller.onAddAddressClick()
    }

    /**
     * Registered as the map click listener in ensureMapView. A null position is dropped; otherwise
     * the coordinates go to controller.onMapLongClick.
     */
    private fun handleMapTap(latLng: com.zalmefen.platform.map.LatLng2?) {
        if (latLng != null) {
            controller.onMapLongClick(latLng.latitude, latLng.longitude)
        }
    }

    private fun createAdapter(): AddressAdapter {
        return AddressAdapter(requireContext(), this)
    }

    private fun renderPins(mapPinList: List<TaskAddressView.MapPin>) {
        // With zero pins the camera stays where it is. With one pin the camera moves to that pin.
        // With two or more pins the bounds are fitted around all of them.
        when (mapPinList.size) {
            0 -> Unit
            1 -> {
                renderSinglePin(mapPinList[0])
            }
            else -> showMapPins(mapPinList)
        }
    }

    private fun renderSinglePin(mapPinVO: TaskAddressView.MapPin) {
        mapView?.moveCamera(mapPinVO.latitude, mapPinVO.longitude, false)
    }

    private fun addMarkers(mapPinList: List<TaskAddressView.MapPin>) {
        mapPinList.forEach {
            val pinIcon = bitmapFactory.createLetterPinIcon(it.letter, markerColor)
            mapView?.addMarker(PlatformMapMarker(com.zalmefen.platform.map.LatLng2(it.latitude, it.longitude), pinIcon))
        }
    }

    private fun resolveMarkerColor(): Int {
        return ContextCompat.getColor(requireContext(), ColorIds.PIN_MARKER)
    }

    private fun showMapPins(mapPinVOList: List<TaskAddressView.MapPin>) {
        // getDimension returns pixels as a float, and toInt truncates any fraction.
        val padding = resources.getDimension(DimenRes.MAP_PADDING).toInt()
        val bottomPadding = resources.getDimension(DimenRes.MAP_PADDING_WIDE).toInt()
        mapView?.apply {
            // Dimensions of 16 and 48 give setPadding(24, 32, 24, 16). The wide value is halved
            // for the first and third arguments, and the plain value is doubled for the second.
            setPadding(bottomPadding / 2, padding * 2, bottomPadding / 2, padding)
            fitBounds(mapPinVOList.map { com.zalmefen.platform.map.LatLng2(it.latitude, it.longitude) })
        }
    }

    override fun onAddressSelected(index: Int) {
        controller.onEditAddressClick(index)
    }

    override fun onAddressRemoved(index: Int) {
        controller.onRemoveAddressClick(index)
    }

    /**
     * The recycler must sit in a CoordinatorLayout whose behavior is AddressesListBehavior, or
     * these casts throw. peekState is written only when the count changes, for example from 2 to 3
     * addresses.
     */
    private fun updatePeekHeight(addressCount: Int) {
        val layoutParams = binding.addressesRecycler.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as AddressesListBehavior
        if (behavior.peekState != addressCount) {
            behavior.peekState = addressCount
        }
    }

    /**
     * A map fragment already in the child manager is reused, such as one restored after
     * recreation. Otherwise a new one is committed into the container. The click listener is
     * re-set on every call.
     */
    private fun ensureMapView() {
        if (mapView == null) {
            val mapViewId = ViewIds.MAP_CONTAINER
            mapView = childFragmentManager.findFragmentById(mapViewId) as BaseMapFragment?
            if (mapView == null) {
                mapView = mapViewFactory.createFragment()
                childFragmentManager.beginTransaction().replace(mapViewId, mapView!!).commit()
            }
        }
        mapView?.setOnMapClickListener(::handleMapTap)
    }

    private fun initViewModel() {
        // ViewModelProvider hands back the same view model across configuration changes, so the
        // dependency component is built once. The presenter, however, is created anew on each
        // onCreate.
        val viewModel = ViewModelProvider(
            this,
            TaskAddressViewModel.createFactory(request)
        )[TaskAddressViewModel::class.java]

        val dependencies = viewModel.dependencies
        dependencies.inject(this)
        lifecycleDelegate = dependencies.getController().createPresenter(this)
    }

    companion object {

        /**
         * This is the only place request is assigned, so fragments built any other way have no
         * request for initViewModel.
         */
        fun newInstance(
            request: TaskAddressRequest
        ): TaskAddressFragment {
            val fragment = TaskAddressFragment()
            fragment.request = request
            return fragment
        }
    }
}
