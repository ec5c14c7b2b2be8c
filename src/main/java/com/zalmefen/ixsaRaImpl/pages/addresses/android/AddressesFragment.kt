/*
 * Shows a list of addresses beside a map with one lettered pin per address, and passes user
 * actions (add, edit, remove, the round-trip switch, map taps) to the injected controller, while
 * the presenter drives the screen through the contract's setters. onCreate takes the presenter and
 * the injected fields from a component held by a ViewModel, so they exist before any other
 * lifecycle step. Pins are stored in a field and drawn by updateMap only once the map fragment
 * exists and its wrapper view has a size. Location requests go through
 * RequestCurrentLocationFragment, whose callbacks toggle a cloud message and move the camera.
 * Sheet heights are computed from the content layout and handed to the parent fragment.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.RequestCurrentLocationFragment
import com.zalmefen.designSystem.dialogsImpl.RequestLocationCallbacks
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.ixsaRaImpl.databinding.AddressesViewIxsaRaBinding
import com.zalmefen.ixsaRaImpl.navigation.AddressRequest
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.MapPin
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesController
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesPresenter
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesSheetHost
import com.zalmefen.platform.map.BaseMapFragment
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.platform.map.LatLng2
import com.zalmefen.platform.map.PlatformMapMarker
import com.zalmefen.utils.LazyUtils
import com.zalmefen.utils.ViewUtils
import com.zalmefen.utils.isVisible
import formatting.MapPinIconFactory
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject
import resourceids.dimens.ColorRes
import resourceids.dimens.DimenIds
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds

/** Вью для выбора адресов. */
internal class AddressesFragment : BaseMvpFragment(), AddressesContract, RequestCurrentLocationFragment.Callback {

    /**
     * Resolved on first use, which is when pins are first drawn, because requireContext needs the
     * fragment to be attached.
     */
    private val pinColor by LazyUtils.lazyNone { ContextCompat.getColor(requireContext(), ColorRes.pinColor) }

    /** Параметры создания страницы. */
    private var request: AddressRequest by argumentDelegate()

    private val binding by viewBindingDelegate(AddressesViewIxsaRaBinding::bind)

    /**
     * Not injected: setupPresenter assigns it from the component's presenter factory, passing this
     * fragment as the view.
     */
    override lateinit var presenter: AddressesPresenter
    @Inject override lateinit var controller: AddressesController
    @Inject lateinit var mapIconFactory: MapPinIconFactory
    @Inject lateinit var mapFragmentFactory: FragmentProvider

    /**
     * Stays null until setupMap runs, so every map call goes through a safe call and does nothing
     * before then.
     */
    private var mapFragment: BaseMapFragment? = null
    /**
     * The last pins received, kept so that a later updateMap call can draw them once the map is
     * set up and sized.
     */
    private var mapPins: List<MapPin>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the presenter and the injected fields are set before the
        // base class's onCreate runs. It reads request, so newInstance must have set it.
        setupPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.addressesViewIxsaRa, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller's job is cancelled each time the view is destroyed, not only when the
        // fragment itself goes away.
        controller.cancelJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        // With stackFromEnd, a list shorter than the RecyclerView is laid out against its bottom
        // edge instead of its top.
        layoutManager.stackFromEnd = true
        binding.container.setOnClickListener { controller.onAddAddressClicked() }
        binding.commentSwitch.switchToggledListener =
            toSwitchListener { checked -> controller.onRoundTripCheckChanged(checked) }
        binding.recyclerView.layoutManager = layoutManager
        // With no item animator, the list shows new contents without change animations when items
        // are reassigned.
        binding.recyclerView.itemAnimator = null
    }

    override fun showAddresses(addresses: List<AddressItem>) {
        // The adapter and its callback are created once. Later lists are assigned to the same
        // adapter's items.
        if (binding.recyclerView.adapter == null) {
            val callback = object : AddressesAdapter.AddressActionListener {
                override fun onEdit(addressId: UUID) {
                    controller.onEditAddress(addressId)
                }

                override fun onRemove(addressId: UUID) {
                    controller.onRemoveAddress(addressId)
                }
            }
            binding.recyclerView.adapter = AddressesAdapter(callback, addresses)
        } else {
            (binding.recyclerView.adapter as AddressesAdapter).items = addresses
        }
    }

    /**
     * If the map is not set up or not sized yet, updateMap draws nothing, and a later setupMap or
     * layout change draws these pins.
     */
    override fun setMapPins(newMapPins: List<MapPin>) {
        mapPins = newMapPins
        updateMap()
    }

    override fun setContentVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.contentLayout, isVisible)
    }

    /**
     * The error is written into the same label that serves as the hint. Whether it shows is
     * decided separately by setHintVisible.
     */
    override fun showError(error: String) {
        binding.label.text = error
    }

    override fun setHintVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.label, isVisible)
    }

    override fun setSwitchVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.commentSwitch, isVisible)
    }

    override fun setSwitchChecked(isChecked: Boolean) {
        binding.commentSwitch.setInitValue(isChecked)
    }

    override fun setButtonsVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.container, isVisible)
        ViewUtils.setVisible(binding.divider, isVisible)
    }

    override fun setupMap() {
        setupMapFragment()
        updateMap()
        binding.rightIcon.setOnClickListener { mapFragment?.zoomIn() }
        binding.leftIcon.setOnClickListener { mapFragment?.zoomOut() }
        binding.iconView.setOnClickListener { requestCurrentLocation() }

        // These are captured by the listener and start at 0, so the first layout with a real size
        // counts as a change. A first layout of 1080x600 differs from 0x0 and redraws. A later
        // layout that is still 1080x600 skips the redraw.
        var lastWidth = 0
        var lastHeight = 0
        binding.touchWrapper.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val newWidth = binding.touchWrapper.measuredWidth
            val newHeight = binding.touchWrapper.measuredHeight
            if (newWidth != lastWidth || newHeight != lastHeight) {
                lastWidth = newWidth
                lastHeight = newHeight
                updateMap()
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        // A rejected permission is reported onward as location disabled, which in turn reaches
        // onLocationDisabled.
        RequestLocationCallbacks.notifyLocationDisabled(this@AddressesFragment, requestCode)
    }

    override fun onLocationDisabled(requestCode: Int) {
        // Views are touched only while the fragment is visible, and in that case the cloud message
        // is shown.
        if (isVisible) {
            ViewUtils.setVisible(binding.cloudMessage, true)
        }
    }

    override fun onLocationUnavailable(requestCode: Int) {
        RequestLocationCallbacks.ignoreRequest(this@AddressesFragment, requestCode)
    }

    override fun onLocationReceived(
        requestCode: Int,
        param: Serializable?,
        latitude: Double,
        longitude: Double
    ) {
        // A received location hides the cloud message, moves the camera to the point and turns on
        // the map's my-location display.
        if (isVisible) {
            ViewUtils.setVisible(binding.cloudMessage, false)
            mapFragment?.moveCamera(latitude, longitude, true)
            mapFragment?.setMyLocationEnabled(true)
        }
    }

    override fun updateSheetHeights() {
        // Example: with a content height of 800 and a label minHeight of 100, minHeight is 700,
        // and peekHeight is 800 when the label is visible or 900 when it is hidden. The cast below
        // throws ClassCastException if the parent fragment does not implement AddressesSheetHost.
        val maxHeight = binding.contentLayout.height
        val minHeight = maxHeight - binding.label.minHeight
        val peekHeight = if (binding.label.isVisible) {
            binding.contentLayout.height
        } else {
            binding.contentLayout.height + binding.label.minHeight
        }
        (parentFragment as AddressesSheetHost).setSheetHeights(minHeight, peekHeight)
    }

    private fun setupPresenter() {
        // The ViewModel outlives configuration changes, so a recreated fragment gets the same
        // component back. The factory uses request only when it first creates the ViewModel.
        val viewModel = ViewModelProvider(
            this, AddressesViewModel.factory(request)
        ).get(AddressesViewModel::class.java)
        viewModel.component().inject(this)
        val presenterFactory = viewModel.component().presenterFactory()
        presenter = presenterFactory.create(this)
    }

    private fun setupMapFragment() {
        // After recreation the child fragment manager restores the map fragment, so it is reused
        // here rather than a second one being added to the container.
        val fragment = childFragmentManager.findFragmentById(IdRes.mapContainer) as? BaseMapFragment
        if (fragment != null) {
            mapFragment = fragment
        } else {
            mapFragment = mapFragmentFactory.createFragment()
            childFragmentManager.beginTransaction()
                .replace(IdRes.mapContainer, mapFragment!!)
                .commit()
        }
    }

    /**
     * Draws only once pins have arrived and the map container has a non-zero size. It is called
     * from setMapPins, setupMap and layout changes, so whichever of these comes last draws the
     * pins. The map's markers are cleared before redrawing, so redraws do not stack them.
     */
    private fun updateMap() {
        mapPins?.let { pins ->
            if (binding.touchWrapper.width != 0 && binding.touchWrapper.height != 0) {
                mapFragment?.let { fragment ->
                    fragment.clearMarkers()
                    showPins(pins)
                    addPinOverlays(pins)
                    // The listener is set again on every redraw. A null point is ignored, and any
                    // other point's coordinates go to controller.onMapLongClick.
                    fragment.setOnMapClickListener { point ->
                        point?.let { controller.onMapLongClick(it.latitude, it.longitude) }
                    }
                }
            }
        }
    }

    private fun showPins(pins: List<MapPin>): Unit? {
        // One pin centres the camera on it, two or more fit the camera to all of them, and with
        // zero pins the camera is left alone. The Unit or null result is not used by the caller.
        return when (pins.size) {
            1 -> showSinglePin(pins.first())
            in 2..Int.MAX_VALUE -> showPinBounds(pins)
            else -> null
        }
    }

    private fun showSinglePin(pin: MapPin) {
        mapFragment?.moveCamera(pin.latitude, pin.longitude, false)
    }

    private fun showPinBounds(pins: List<MapPin>) {
        // Example: with a vertical padding of 16 and a horizontal padding of 24, setPadding
        // receives 12, 32, 12 and 16 in that order.
        val padding = resources.getDimension(DimenIds.mapVerticalPadding).toInt()
        val topPadding = resources.getDimension(DimenIds.mapHorizontalPadding).toInt()
        mapFragment?.setPadding(topPadding / 2, padding * 2, topPadding / 2, padding)
        mapFragment?.fitBounds(pins.map { LatLng2(it.latitude, it.longitude) })
    }

    private fun addPinOverlays(pins: List<MapPin>) {
        // Each pin's marker uses an icon built from its letter in pinColor, placed at the pin's
        // coordinates, on top of the markers cleared in updateMap.
        pins.forEach { pin ->
            val icon = mapIconFactory.createLetterPinIcon(pin.letter, pinColor)
            mapFragment?.addMarker(PlatformMapMarker(LatLng2(pin.latitude, pin.longitude), icon))
        }
    }

    private fun requestCurrentLocation() {
        // A new request starts only if none has been made already, so repeated taps on the icon do
        // not stack requests.
        if (!RequestCurrentLocationFragment.hasRequestedLocation(this)) {
            RequestCurrentLocationFragment.requestCurrentLocation(this)
        }
    }

    companion object {
        /** Создает новый экземпляр. */
        internal fun newInstance(
            controlName: String
        ): AddressesFragment {
            val fragment = AddressesFragment()
            fragment.apply {
                // Set before the fragment is attached, because onCreate reads it in setupPresenter
                // to build the ViewModel.
                request = AddressRequest(controlName)
            }
            return fragment
        }
    }
}
