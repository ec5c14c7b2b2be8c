package com.zalmefen.ixsaRaImpl.pages.addresses.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.fragmentArgument
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.designSystem.dialogsImpl.LocationDialogs
import com.zalmefen.designSystem.dialogsImpl.RequestCurrentLocationFragment
import com.zalmefen.designSystem.view.switchToggledListener
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.ixsaRaImpl.databinding.AddressesViewIxsaRaBinding
import com.zalmefen.ixsaRaImpl.navigation.AddressRequest
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.MapPin
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesController
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesPresenter
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesSheetHost
import com.zalmefen.formatters.MapIconFactory
import com.zalmefen.platform.map.BaseMapFragment
import com.zalmefen.platform.map.LatLngPoint
import com.zalmefen.platform.map.MapFragmentFactory
import com.zalmefen.platform.map.MapMarker
import com.zalmefen.utils.ViewUtils
import com.zalmefen.utils.lazyValue
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject

/** Вью для выбора адресов. */
internal class AddressesFragment : BaseMvpFragment(), AddressesContract, RequestCurrentLocationFragment.Callback {

    /**
     * The color is resolved on first use, which needs an attached context.
     */
    private val pinColor by lazyValue { ContextCompat.getColor(requireContext(), R.color.pin_color) }

    /** Параметры создания страницы. */
    private var request: AddressRequest by fragmentArgument()

    private val binding by viewBinding(AddressesViewIxsaRaBinding::bind)

    override lateinit var presenter: AddressesPresenter
    @Inject override lateinit var controller: AddressesController
    @Inject lateinit var mapIconFactory: MapIconFactory
    @Inject lateinit var mapFragmentFactory: MapFragmentFactory

    private var mapFragment: BaseMapFragment? = null
    private var mapPins: List<MapPin>? = null

    /**
     * The presenter and injected fields are assigned before super.onCreate, so they already exist
     * when the base class's onCreate runs. setupPresenter reads request, which must already be
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.addresses_view_flexible_task_wizard, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller's job is cancelled once the view is gone.
        controller.cancelJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.Z2(true)
        binding.confirmButton.setOnClickListener { controller.onAddAddressClicked() }
        binding.switchView.setSwitchToggledListener(
            switchToggledListener { checked -> controller.onRoundTripCheckChanged(checked) }
        )
        binding.addressesList.layoutManager = layoutManager
        // Item changes are applied without animation.
        binding.addressesList.itemAnimator = null
    }

    override fun showAddresses(addresses: List<AddressItem>) {
        // The adapter and its callback are created once. Later lists go through setItems on the
        // same adapter.
        if (binding.addressesList.adapter == null) {
            val callback = object : AddressesAdapter.Callback {
                override fun onEdit(addressId: UUID) {
                    controller.onEditAddress(addressId)
                }

                override fun onRemove(addressId: UUID) {
                    controller.onRemoveAddress(addressId)
                }
            }
            binding.addressesList.adapter = AddressesAdapter(callback, addresses)
        } else {
            (binding.addressesList.adapter as AddressesAdapter).setItems(addresses)
        }
    }

    /**
     * The pins are kept so a later layout or setupMap can draw them if the map is not ready yet.
     */
    override fun setMapPins(newMapPins: List<MapPin>) {
        mapPins = newMapPins
        updateMap()
    }

    override fun setContentVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.contentView, isVisible)
    }

    override fun showError(error: String) {
        binding.hintView.text = error
    }

    override fun setHintVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.hintView, isVisible)
    }

    override fun setSwitchVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.switchView, isVisible)
    }

    override fun setSwitchChecked(isChecked: Boolean) {
        binding.switchView.setInitValue(isChecked)
    }

    override fun setButtonsVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.confirmButton, isVisible)
        ViewUtils.setVisible(binding.buttonsContainer, isVisible)
    }

    override fun setupMap() {
        setupMapFragment()
        updateMap()
        binding.zoomInButton.setOnClickListener { mapFragment?.onZoomIn() }
        binding.zoomOutButton.setOnClickListener { mapFragment?.onZoomOut() }
        binding.locationButton.setOnClickListener { requestCurrentLocation() }

        var lastWidth = 0
        var lastHeight = 0
        // This fires on every layout pass but redraws only when the measured size changes. Both
        // sizes start at 0, so the first non-empty layout always triggers a draw.
        binding.mapContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val newWidth = binding.mapContainer.measuredWidth
            val newHeight = binding.mapContainer.measuredHeight
            if (newWidth != lastWidth || newHeight != lastHeight) {
                lastWidth = newWidth
                lastHeight = newHeight
                updateMap()
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        LocationDialogs.showPermissionRejectedDialog(this@AddressesFragment, requestCode)
    }

    override fun onLocationDisabled(requestCode: Int) {
        // The view is changed only while the fragment is visible.
        if (isVisible) {
            ViewUtils.setVisible(binding.locationDisabledView, true)
        }
    }

    override fun onLocationError(requestCode: Int) {
        LocationDialogs.showLocationErrorDialog(this@AddressesFragment, requestCode)
    }

    override fun onLocationReceived(
        requestCode: Int,
        param: Serializable?,
        latitude: Double,
        longitude: Double
    ) {
        // Location results that arrive while the fragment is not visible are dropped.
        if (isVisible) {
            ViewUtils.setVisible(binding.locationDisabledView, false)
            mapFragment?.setSinglePin(latitude, longitude, true)
            mapFragment?.locationEnabled = true
        }
    }

    /**
     * With a content height of 400 and a hint minHeight of 48, minHeight is 352. peekHeight is 400
     * when the hint is visible and 448 when it is hidden. The parent fragment must implement
     * AddressesSheetHost, or the cast throws.
     */
    override fun updateSheetHeights() {
        val maxHeight = ViewUtils.heightOf(binding.contentView)
        val minHeight = maxHeight - binding.hintView.minHeight
        val peekHeight = if (ViewUtils.isVisible(binding.hintView)) {
            ViewUtils.heightOf(binding.contentView)
        } else {
            ViewUtils.heightOf(binding.contentView) + binding.hintView.minHeight
        }
        (parentFragment as AddressesSheetHost).setSheetHeights(minHeight, peekHeight)
    }

    private fun setupPresenter() {
        val viewModel = ViewModelProvider(
            this, AddressesViewModel.factory(request)
        ).get(AddressesViewModel::class.java)
        viewModel.component().inject(this)
        val presenterFactory = viewModel.component().presenterFactory()
        presenter = presenterFactory.create(this)
    }

    private fun setupMapFragment() {
        // A map fragment that already exists in the container is reused, so a second one is not
        // added on top of it.
        val fragment = childFragmentManager.findFragmentById(R.id.map_fragment_container) as? BaseMapFragment
        if (fragment != null) {
            mapFragment = fragment
        } else {
            mapFragment = mapFragmentFactory.newInstance()
            childFragmentManager.beginTransaction()
                .s(R.id.map_fragment_container, mapFragment!!)
                .j()
        }
    }

    /**
     * Draws only once pins have arrived and the map container has a non-zero size. It is called
     * from setMapPins, setupMap and layout changes, so whichever of these comes last draws the
     * pins. The fragment's pending job is cancelled before redrawing.
     */
    private fun updateMap() {
        mapPins?.let { pins ->
            if (binding.mapContainer.width != 0 && binding.mapContainer.height != 0) {
                mapFragment?.let { fragment ->
                    fragment.cancelJob()
                    showPins(pins)
                    addPinOverlays(pins)
                    // A null point is ignored.
                    fragment.mapClickListener = { point ->
                        point?.let { controller.onMapLongClick(it.latitude, it.longitude) }
                    }
                }
            }
        }
    }

    /**
     * One pin centers on it and two or more fit the bounds. An empty list returns null and leaves
     * the camera where it is.
     */
    private fun showPins(pins: List<MapPin>): Unit? {
        return when (pins.size) {
            1 -> showSinglePin(pins.first())
            in 2..Int.MAX_VALUE -> showPinBounds(pins)
            else -> null
        }
    }

    private fun showSinglePin(pin: MapPin) {
        mapFragment?.setSinglePin(pin.latitude, pin.longitude, false)
    }

    private fun showPinBounds(pins: List<MapPin>) {
        val padding = resources.getDimension(R.dimen.map_pins_padding).toInt()
        val topPadding = resources.getDimension(R.dimen.map_pins_side_padding).toInt()
        // With map_pins_padding 10 and map_pins_side_padding 40 this passes 20, 20, 20, 10.
        mapFragment?.setPadding(topPadding / 2, padding * 2, topPadding / 2, padding)
        mapFragment?.setBounds(pins.map { LatLngPoint(it.latitude, it.longitude) })
    }

    private fun addPinOverlays(pins: List<MapPin>) {
        pins.forEach { pin ->
            val icon = mapIconFactory.createPinIcon(pin.letter, pinColor)
            mapFragment?.addMarker(MapMarker(LatLngPoint(pin.latitude, pin.longitude), icon))
        }
    }

    private fun requestCurrentLocation() {
        // A second location request is not shown while one is pending.
        if (!RequestCurrentLocationFragment.isRequested(this)) {
            RequestCurrentLocationFragment.show(this)
        }
    }

    companion object {
        /** Создает новый экземпляр. */
        internal fun newInstance(
            controlName: String
        ): AddressesFragment {
            // Use this instead of the constructor so request is set before onCreate reads it.
            val fragment = AddressesFragment()
            fragment.apply {
                request = AddressRequest(controlName)
            }
            return fragment
        }
    }
}
