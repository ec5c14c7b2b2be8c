/*
 * Shows the filter's map page: a map child fragment, a radius seek bar, a location title that
 * applies the settings, and a button that turns into a Lottie spinner during progress. In onCreate
 * it gets a MapViewModel scoped to this fragment, whose component injects the controller and
 * fragment provider and creates the presenter for this view. User input goes out through the
 * controller: seek bar drags, title taps, camera idle positions and permission requests. State
 * comes back through the MapSettingsView setters and through MapSettingsEvent actions in
 * handleNavigationRequest. The map child is added on the first update request, and its zoom is
 * derived from the search radius.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.android

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import actions.ViewAction

import app.base.BaseFragment

import app.binding.FilterMapBinding

import app.resourceids.ColorRes
import app.resourceids.LayoutRes
import app.resourceids.StringRes
import app.resourceids.ViewIds

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieCompositionFactory
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.platform.map.BaseMapFragment
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.torteDor.pages.filter.android.ExpandableFilterView
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment
import com.zalmefen.torteDor.pages.filter.android.TaskFilterScreen
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsEvent
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsPresenter
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsView
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsView.MapConstraints
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.SettingsMapController
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.LazyUtils.createLazy
import com.zalmefen.utils.identity
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.showToast

import java.io.Serializable

import javax.inject.Inject

import kotlin.math.ln

internal class SettingsMapFragment :
    BaseFragment(),
    MapSettingsView {

    /**
     * Serializable so the value can travel in the fragment arguments set by newInstance.
     */
    sealed interface OpenFrom : Serializable {
        data object Default : OpenFrom
        data object Address : OpenFrom
    }

    /**
     * Set by newInstance before the fragment is added; setupPresenter reads it only when the
     * ViewModel is first created.
     */
    private var openFrom: OpenFrom by argumentDelegate()

    private val binding: FilterMapBinding by viewBindingDelegate(FilterMapBinding::bind)

    private val lottieDrawable: LottieDrawable by createLazy {
        LottieDrawable()
    }

    /**
     * Nullable and resolved on first use, which needs an attached context; it replaces the Lottie
     * drawable on the button when progress stops.
     */
    private val markerDrawable: Drawable? by createLazy {
        ResourceUtils.getDrawable(requireContext(), ColorRes.marker)
    }

    /**
     * Stays null until the first initMap call; after recreation it is found again by MAP_TAG
     * instead of being created anew.
     */
    private var mapFragment: BaseMapFragment? = null

    @Inject
    override lateinit var controller: SettingsMapController

    override lateinit var lifecycleDelegate: MapSettingsPresenter

    @Inject
    lateinit var fragmentProvider: FragmentProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the seek bar, map and click listeners all call the injected
        // controller.
        setupPresenter()
        // The enter transition waits until onViewCreated has set up the seek bar.
        postponeEnterTransition()
    }

    /**
     * The as-casts here and in onViewCreated require the parent to be a TaskFilterFragment that
     * also acts as TaskFilterScreen and ExpandableFilterView, or they throw ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (parentFragment as TaskFilterFragment).animateButtonVisibility(true)
        return inflater.inflate(
            LayoutRes.fragmentTaskFilterMap,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSeekBar()
        startPostponedEnterTransition()
        setupLottie()
        (parentFragment as TaskFilterScreen).setTitle(getString(StringRes.mapTitle))
        (parentFragment as TaskFilterScreen).setIconRes(ColorRes.mapIcon)
        (parentFragment as ExpandableFilterView).setExpanded(false)
    }

    /**
     * The factory runs only when no MapViewModel is stored for this fragment yet, so after a
     * configuration change the same component and job are reused.
     */
    private fun setupPresenter() {
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MapViewModel((parentFragment as TaskFilterFragment).component, openFrom) as T
            }
        }
        val mapViewModel: MapViewModel =
            ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java)
        val component = mapViewModel.component
        // Injection fills controller and fragmentProvider, and only then is the presenter built
        // with this fragment as its view.
        component.inject(this)
        lifecycleDelegate = component.presenterFactory.create(this)
    }

    private fun setupLottie() {
        // -1 is Lottie's infinite repeat count, so the spinner loops until setLottieVisible
        // cancels it.
        lottieDrawable.repeatCount = -1
        // Each frame invalidates the button so the drawable is redrawn, and frames that arrive
        // while the fragment is not resumed are skipped.
        lottieDrawable.addAnimatorUpdateListener {
            if (isResumed) {
                binding.filterMapFab.invalidate()
            }
        }
        LottieCompositionFactory.fromAsset(
            requireContext(),
            getString(StringRes.mapAnimation)
        )
            .addListener {
                lottieDrawable.setComposition(it)
            }
            .addFailureListener {
                // Any load failure is rethrown as IllegalStateException, with the original
                // throwable as its cause.
                throw IllegalStateException("Unable to parse composition", it)
            }
    }

    private fun setupSeekBar() {
        binding.filterMapRadiusSeekbar.setOnSeekBarChangeListener(
            object : SeekBarListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user reach the controller, so progress set through
                    // setProgress does not echo back as a new change.
                    if (fromUser) {
                        controller.onSeekBarProgressChange(progress)
                    }
                }
            }
        )
        binding.filterMapTitle.setOnClickListener {
            controller.onApplyClick()
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        if (request !is MapSettingsEvent) {
            return
        }
        // Taking identity off the when makes it an expression, so the compiler requires it to be
        // exhaustive.
        when (request) {
            is MapSettingsEvent.UpdateSettingsMapRequest -> {
                // Each update request runs initMap again, which resets the listeners and turns
                // my-location off until a LocationAvailable event turns it back on.
                initMap()
                val mapConstraints = MapConstraints(
                    latitude = request.latitude,
                    longitude = request.longitude,
                    radiusKm = request.radiusKm
                )
                // Immediate updates jump the camera to the new position; any other update animates
                // there.
                if (request.isUpdateImmediately) {
                    moveCamera(mapConstraints)
                } else {
                    animateCamera(mapConstraints)
                }
            }

            is MapSettingsEvent.ProgressStarted -> {
                setLottieVisible(true)
            }

            is MapSettingsEvent.ProgressStopped -> {
                setLottieVisible(false)
            }

            is MapSettingsEvent.LocationUnavailable -> {
                showToast(requireContext(), getString(StringRes.locationUnavailable))
            }

            is MapSettingsEvent.LocationAvailable -> {
                mapFragment?.setMyLocationEnabled(true)
            }
        }.identity
    }

    private fun initMap() {
        if (mapFragment == null) {
            // After recreation the child fragment manager already holds the map under MAP_TAG, so
            // it is reused rather than added a second time.
            mapFragment = childFragmentManager.findFragmentByTag(MAP_TAG) as BaseMapFragment?
            if (mapFragment == null) {
                // The field is set before the commit, so the calls below reach the new fragment
                // even though the transaction runs later.
                mapFragment = fragmentProvider.createFragment()
                childFragmentManager
                    .beginTransaction()
                    .add(
                        ViewIds.mapContainer,
                        mapFragment!!,
                        MAP_TAG
                    )
                    .commit()
            }
        }
        mapFragment?.setUiControlsEnabled(false)
        mapFragment?.setMyLocationEnabled(false)
        // When the camera stops moving, its center is sent to the controller as the new search
        // position.
        mapFragment?.setOnCameraIdle {
            mapFragment?.getCameraCenter {
                controller.onPositionChanged(
                    it.latitude,
                    it.longitude
                )
            }
        }
        // The listener is only set here, so the button does nothing before the first update
        // request.
        binding.filterMapFab.setOnClickListener {
            controller.requestLocationPermission()
        }
    }

    // Zoom level at which the search radius fits the map
    private fun animateCamera(mapConstraints: MapConstraints) {
        // For example, radiusKm 10 gives 20015.09 / 10 = 2001.5, whose log2 is about 10.97, and
        // subtracting 0.65 gives a zoom of about 10.32; halving the radius raises the zoom by
        // exactly 1, and a radius of 0 gives infinity.
        val resultZ = (ln(EARTH_LENGTH_KM / mapConstraints.radiusKm) / ln(2.0)) - 0.65
        mapFragment?.moveCameraWithZoom(
            latitude = mapConstraints.latitude,
            longitude = mapConstraints.longitude,
            zoom = resultZ.toFloat(),
            isAnimated = true
        )
    }

    private fun moveCamera(mapConstraints: MapConstraints) {
        val resultZ = (ln(EARTH_LENGTH_KM / mapConstraints.radiusKm) / ln(2.0)) - 0.65
        mapFragment?.moveCameraWithZoom(
            latitude = mapConstraints.latitude,
            longitude = mapConstraints.longitude,
            zoom = resultZ.toFloat(),
            isAnimated = false
        )
    }

    /**
     * The drawable swap and the start or cancel of the animation happen together, so the spinner
     * never runs while the marker is shown.
     */
    private fun setLottieVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.filterMapFab.setImageDrawable(lottieDrawable)
            lottieDrawable.playAnimation()
        } else {
            binding.filterMapFab.setImageDrawable(markerDrawable)
            lottieDrawable.cancelAnimation()
        }
    }

    override fun setSliderVisible(isVisible: Boolean) {
        binding.filterMapMarker.setVisible(isVisible)
    }

    override fun setProgress(progress: Int) {
        binding.filterMapRadiusSeekbar.progress = progress
    }

    override fun setLocationName(name: String) {
        binding.filterMapTitle.text = name
    }

    override fun setProgressMax(max: Int) {
        binding.filterMapRadiusSeekbar.setMax(max)
    }

    override fun setResetVisible(isVisible: Boolean) {
        binding.filterMapUserLocation.setVisible(isVisible)
    }

    override fun setLocated(isLocated: Boolean) {
        binding.filterMapTitle.isSelected = !isLocated
    }

    /**
     * Tints each compound drawable of the title and skips empty slots; API 29 and later use
     * BlendModeColorFilter, while older versions use the deprecated PorterDuff call with the same
     * SRC_ATOP mode.
     */
    override fun setLocationColor(@ColorInt color: Int) {
        with(binding.filterMapTitle) {
            compoundDrawables.forEach {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it?.colorFilter = BlendModeColorFilter(
                        color,
                        BlendMode.SRC_ATOP
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it?.setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    override fun setRadiusColor(@ColorInt color: Int) {
        with(binding.filterMapHint) {
            compoundDrawables.forEach {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it?.colorFilter = BlendModeColorFilter(
                        color,
                        BlendMode.SRC_ATOP
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it?.setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    /**
     * The title is also the apply button, so it is hidden or shown together with the top divider.
     */
    override fun setSaveVisible(isVisible: Boolean) {
        binding.filterMapTitle.setVisible(isVisible)
        binding.filterMapDividerTop.setVisible(isVisible)
    }

    override fun setDistanceText(distance: String) {
        binding.filterMapHint.text = distance
    }

    /**
     * A shown map pulls the sort panel up with a -16 dp top margin, and a hidden one sets the
     * margin back to 0. The layout params are changed in place, so requestLayout is needed for the
     * new margin to take effect.
     */
    override fun setMapEnabled(isVisible: Boolean) {
        binding.filterMapMapContainer.setVisible(isVisible)
        (binding.filterMapSortPanel.layoutParams as LinearLayout.LayoutParams).topMargin = if (isVisible) {
            ResourceUtils.dpToPixels(requireContext(), -16)
        } else {
            0
        }
        binding.filterMapSortPanel.requestLayout()
        binding.filterMapSortPanel.invalidate()
    }

    companion object {
        private const val MAP_TAG = "TAG_MAP_FRAGMENT"

        // Half of the Earth's circumference in kilometres
        private const val EARTH_LENGTH_KM = 20015.086796020572

        /**
         * Default is used when the caller gives no OpenFrom.
         */
        fun newInstance(openFrom: OpenFrom = OpenFrom.Default): SettingsMapFragment {
            return SettingsMapFragment().apply {
                this.openFrom = openFrom
            }
        }
    }

    // Seek bar listener with no-op tracking callbacks
    interface SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
}
