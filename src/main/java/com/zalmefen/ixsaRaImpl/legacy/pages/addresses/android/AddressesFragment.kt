/*
 * Android screen that lists addresses and shows them as lettered pins on a map, acting as the
 * AddressesView for an AddressesPresenter and sending user actions to an AddressesController.
 * onCreate builds the presenter from AddressViewModel's component and injects this fragment
 * through that component before the base class runs. The presenter then drives the screen:
 * showInitialState attaches the map child fragment and listens for layout changes, and setMapPins
 * stores the pins. updateMap redraws only once pins, a map fragment and a non-zero touchWrapper
 * size all exist. Location requests go through RequestCurrentLocationFragment, whose callbacks
 * move the camera or show the cloud message.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.RequestCurrentLocationFragment
import com.zalmefen.designSystem.dialogsImpl.RequestLocationCallbacks
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.ixsaRaImpl.databinding.AddressesViewIxsaRaBinding
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesController
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesPresenter
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesScrollListener
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesView
import com.zalmefen.platform.map.BaseMapFragment
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.platform.map.LatLng2
import com.zalmefen.platform.map.PlatformMapMarker
import com.zalmefen.utils.LazyUtils
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setVisible
import formatting.MapPinIconFactory
import java.io.Serializable
import java.util.UUID
import resourceids.dimens.ColorRes
import resourceids.dimens.DimenIds
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds

class AddressesFragment : BaseFragment(), AddressesView,
    RequestCurrentLocationFragment.Callback {
    lateinit var presenter: AddressesPresenter
    /**
     * Resolved lazily on first use, because requireContext throws until the fragment is attached.
     */
    private val pinColor: Int by LazyUtils.lazyNone {
        ContextCompat.getColor(requireContext(), ColorRes.pinColor)
    }
    /**
     * Latest pins from the presenter, kept so updateMap can redraw them after later layout or map
     * changes; null until setMapPins is first called.
     */
    private var mapPins: List<AddressesView.MapPin>? = null
    private val binding by viewBindingDelegate(AddressesViewIxsaRaBinding::bind)
    override lateinit var controller: AddressesController

    private var mapFragment: BaseMapFragment? = null

    lateinit var pinIconProvider: MapPinIconFactory

    lateinit var mapFactory: FragmentProvider

    companion object {
        fun newInstance(controlName: String) = AddressesFragment().apply {
            request = AddressRequest(controlName)
        }
    }

    private var request: AddressRequest by argumentDelegate()

    private fun initPresenter() {
        // The factory receives the request, so the view model and its component are built for this
        // control name.
        val viewModel = ViewModelProvider(this, AddressViewModel.newFactory(request))
            .get(AddressViewModel::class.java)
        viewModel.getComponent().inject(this)
        // Injection runs first, since building the presenter happens through the component that
        // injects this fragment.
        presenter = viewModel.getComponent().getPresenterFactory().createPresenter(this)
    }

    /**
     * Called from setMapPins, showInitialState and the layout listener, so the map is drawn by
     * whichever of them supplies the last missing input. Markers are cleared first, so repeated
     * calls do not stack duplicate pins.
     */
    private fun updateMap() {
        val pins = mapPins ?: return
        // A zero-size map container would give fitBounds no area to fit the pins into, so drawing
        // waits for the layout listener.
        if (binding.touchWrapper.width == 0 || binding.touchWrapper.height == 0) {
            return
        }
        val map = mapFragment ?: return
        map.clearMarkers()
        addMarkers(pins)
        addPinMarkers(pins)
        map.setOnMapClickListener(this::onMarkerClicked)
    }

    private fun addMarkers(pins: List<AddressesView.MapPin>) {
        // With one pin the camera just centres on it; with several the camera fits all of them; an
        // empty list moves nothing.
        when {
            pins.size == 1 -> {
                addSinglePin(pins.first())
            }
            pins.size > 1 -> {
                addClusteredPins(pins)
            }
        }
    }

    private fun addSinglePin(singlePin : AddressesView.MapPin) {
        mapFragment?.moveCamera(singlePin.latitude, singlePin.longitude, false)
    }

    private fun addClusteredPins(pins: List<AddressesView.MapPin>) {
        // Top gets twice the vertical padding and each side half the horizontal one; for example
        // 20px vertical and 32px horizontal give left 16, top 40, right 16, bottom 20.
        val top = (resources.getDimension(DimenIds.mapVerticalPadding)).toInt()
        val padding = ((resources.getDimension(DimenIds.mapHorizontalPadding)).toInt())
            .div(2)
        val bottom = (resources.getDimension(DimenIds.mapVerticalPadding)).toInt()
        mapFragment?.setPadding(padding, top * 2, padding, bottom)
        mapFragment?.fitBounds(pins.map { LatLng2(it.latitude, it.longitude) })
    }


    private fun addPinMarkers(pins: List<AddressesView.MapPin>) {
        for (pin in pins) {
            // The icon is built from the pin's letter and the shared pin colour; see
            // LetterIconDrawable.
            val pinIcon = pinIconProvider.createLetterPinIcon(pin.letter, pinColor)
            mapFragment?.addMarker(
                PlatformMapMarker(
                    LatLng2(pin.latitude, pin.longitude),
                    pinIcon
                )
            )

        }
    }

    private fun onMarkerClicked(latLng: LatLng2?) {
        // Null positions from the map are ignored.
        if (latLng != null) {
            controller.onMapLongClick(latLng.latitude, latLng.longitude)
            return
        }
    }

    private fun showDialog() {
        // Asks for the current location at most once per fragment, as hasRequestedLocation
        // reports.
        if (!RequestCurrentLocationFragment.hasRequestedLocation(this)) {
            RequestCurrentLocationFragment.requestCurrentLocation(this)
        }
    }

    override fun showInitialState() {
        // Reuses a map fragment already in the container, for example one the child fragment
        // manager restored, so a second one is not added on top.
        var fragment = childFragmentManager.findFragmentById(IdRes.mapContainer) as? BaseMapFragment
        if (fragment == null) {
            fragment = mapFactory.createFragment()
            childFragmentManager
                .beginTransaction()
                .replace(IdRes.mapContainer, fragment)
                .commit()
        }
        this.mapFragment = fragment
        updateMap()
        binding.leftIcon.setOnClickListener { mapFragment?.zoomOut() }
        binding.rightIcon.setOnClickListener { mapFragment?.zoomIn() }
        binding.iconView.setOnClickListener { showDialog() }
        // Redraw the map only when its measured size actually changes
        var previousWidth = 0
        var previousHeight = 0
        binding.touchWrapper.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val width = binding.touchWrapper.measuredWidth
            val height = binding.touchWrapper.measuredHeight
            if (width == previousWidth && height == previousHeight) {
                return@addOnLayoutChangeListener
            }
            previousWidth = width
            previousHeight = height
            updateMap()
        }
    }

    override fun onLocationReceived(
        requestCode: Int,
        extra: Serializable?,
        latitude: Double,
        longitude: Double
    ) {
        // Only while the fragment is visible: hides the cloud message, animates the camera to the
        // location and turns on the my-location layer.
        if (isVisible) {
            binding.cloudMessage.setVisible(false)
            mapFragment?.moveCamera(latitude, longitude, true)
            mapFragment?.setMyLocationEnabled(true)
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        // Treats a refused permission as disabled location, which ends up in onLocationDisabled.
        RequestLocationCallbacks.notifyLocationDisabled(this, requestCode)
    }

    override fun showValidationErrors() {
        // Screen Y band passed to the parent for scrolling; for example content at 800 and label
        // minHeight 48 give top 752, and bottom 800 with the label shown or 848 with it hidden.
        val top = binding.contentLayout.getScreenY() - binding.label.minHeight
        val bottom = if (binding.label.isVisible) {
            binding.contentLayout.getScreenY()
        } else {
            binding.contentLayout.getScreenY() + binding.label.minHeight
        }
        (parentFragment as AddressesScrollListener).onScrollPositionChanged(
            currentYTopCoordinateView = top, currentYBottomCoordinateView = bottom
        )
    }

    override fun setChecked(isChecked: Boolean) {
        binding.commentSwitch.setInitValue(isChecked)
    }

    /**
     * Backed by the lateinit presenter, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    override val lifecycleDelegate: AddressesPresenter
        get() = presenter

    override fun setAddresses(addresses: List<AddressesView.AddressItem>) {
        // The first call creates the adapter and its listener; later calls only swap the items on
        // the existing adapter.
        if (binding.recyclerView.adapter == null) {
            val listener = (object : AddressAdapter.AddressActionListener {
                // Ids that arrive as null are dropped without calling the controller.
                override fun onAddressSelected(addressId: UUID?) {
                    controller.onRemoveAddress(addressId ?: return)
                }

                override fun onAddressDeleted(addressId: UUID?) {
                    controller.onEditAddress(addressId ?: return)
                }
            })
            binding.recyclerView.adapter = AddressAdapter(listener, addresses)
            return
        } else {
            (binding.recyclerView.adapter as AddressAdapter).items = addresses
        }
    }

    override fun setAddButtonVisible(isVisible: Boolean) {
        binding.commentSwitch.setVisible(isVisible)
    }

    override fun setMapPins(newMapPins: List<AddressesView.MapPin>) {
        this.mapPins = newMapPins
        updateMap()
    }

    override fun onLocationDisabled(requestCode: Int) {
        if (isVisible) {
            binding.cloudMessage.setVisible(true)
        }
    }

    override fun setErrorVisible(isVisible: Boolean) {
        binding.label.setVisible(isVisible)
    }

    override fun showError(error: String) {
        binding.label.text = error
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter and injected fields are set before super.onCreate, so they already exist
        // when the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.addressesViewIxsaRa, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the controller's view-bound job once the view is gone, so that work does not
        // outlive the view.
        controller.cancelViewJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        // Items are laid out from the bottom of the list upwards.
        layoutManager.stackFromEnd = true
        binding.container.setOnClickListener { controller.onAddAddress() }
        binding.commentSwitch.switchToggledListener =
            toSwitchListener {
                controller.onRoundTripCheckChanged(it)
            }
        binding.recyclerView.layoutManager = layoutManager
        // No item animator, so replacing items with setAddresses redraws them without change
        // animations.
        binding.recyclerView.itemAnimator = null
    }

    override fun setMapVisible(isVisible: Boolean) {
        binding.contentLayout.setVisible(isVisible)
    }

    override fun setAddressLimitReached(isReached: Boolean) {
        // The add-address container and its divider share one visibility, shown when the flag is
        // true.
        binding.container.setVisible(isReached)
        binding.divider.setVisible(isReached)
    }

    override fun onLocationUnavailable(requestCode: Int) {
        // An unavailable location ends this request without further callbacks from this screen.
        RequestLocationCallbacks.ignoreRequest(this, requestCode)
    }
}
