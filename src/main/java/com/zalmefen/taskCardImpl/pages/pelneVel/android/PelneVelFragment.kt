package com.zalmefen.taskCardImpl.pages.pelneVel.android

import actions.ViewAction
import reviews.view.FlexibleDetailsAdapter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.platform.map.BaseMapFragment
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.platform.map.PlatformLatLng
import com.zalmefen.platform.map.PlatformMapMarker
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelController
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenter
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.TaskDetailsAction
import com.zalmefen.taskCardImpl.pages.main.android.MainScreenView
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.doOnPreDraw
import databinding.FragmentPelneVelBinding
import formatting.MapPinIconFactory
import javax.inject.Inject
import app.features2.LayoutIds
import app.features2.ViewIds

class PelneVelFragment : BaseFragment(), PelneVelView {

    companion object {
        /**
         * The request goes into the fragment arguments through argumentDelegate, so it is
         * available again when the system recreates the fragment.
         */
        fun create(request: TaskCardRequest) =
            PelneVelFragment().apply {
                withRequest(request)
            }

        private fun PelneVelFragment.withRequest(request: TaskCardRequest) {
            this.request = request
        }

        private fun PelneVelFragment.createAdapter() = FlexibleDetailsAdapter(PelneVelListener(this))

        /**
         * Offset 0 puts the item's top edge at the top of the list. The controller is told only
         * after the scroll request.
         */
        private fun PelneVelFragment.scrollToItem(itemIndex: Int) {
            binding.recyclerView.apply {
                (layoutManager as LinearLayoutManager).apply {
                    scrollToPositionWithOffset(itemIndex, 0)
                }
            }
            controller.onItemFocused()
        }

        /**
         * The adapter keeps the map snapshot in its state, so a full rebind is needed to show it.
         */
        private fun PelneVelFragment.onBitmapReady(bitmap: Bitmap) {
            adapterLazy.state.setMapSnapshot(bitmap)
            adapterLazy.notifyDataSetChanged()
        }
    }

    private var request: TaskCardRequest by argumentDelegate()

    private val binding by viewBindingDelegate(FragmentPelneVelBinding::bind)
    private val adapterLazy by lazy { createAdapter() }

    private var mapFragment: BaseMapFragment? = null

    override lateinit var lifecycleDelegate: PelneVelPresenter
    @Inject
    override lateinit var controller: PelneVelController

    @Inject
    lateinit var mapFactory: FragmentProvider
    @Inject
    lateinit var markerRenderer: MapPinIconFactory

    /**
     * Injection runs before super.onCreate, so the presenter and controller are set before the base
     * class's onCreate uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
    }

    private fun initComponent() {
        // The parent fragment must implement MainScreenView. Otherwise this cast throws
        // ClassCastException during onCreate.
        val component = TaskCardViewModel.createProviderFactory(request, (parentFragment as MainScreenView).offersBlock)
            .create(TaskCardViewModel::class.java)
            .getPresenter()
        component.bind(this)
        lifecycleDelegate = component.getPresenterFactory().create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(LayoutIds.pelneVel, container, false)

    override fun setProgressVisible(isVisible: Boolean) {
        adapterLazy.state.setMapVisible(isVisible)
        adapterLazy.notifyDataSetChanged()
    }

    override fun setItems(items: List<PelneVelView.DetailsItem>) {
        // The adapter is attached only when the first items arrive, so the list has no adapter
        // before data is loaded.
        if (binding.recyclerView.adapter == null) binding.recyclerView.apply {
            adapter = adapterLazy
        }
        adapterLazy.state.setItems(items)
        adapterLazy.notifyDataSetChanged()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            // Every other action is ignored here.
            TaskDetailsAction.RequestTaskUpdate -> (parentFragment as MainScreenView).showError()
        }
    }

    override fun highlightItem(itemIndex: Int) {
        (parentFragment as MainScreenView).hideOffers()
        // The scroll waits for the next pre-draw pass so that items set just before are laid out
        // and the index exists.
        binding.recyclerView.doOnPreDraw { scrollToItem(itemIndex) }
    }

    override fun showPins(items: List<PelneVelView.MapPin>) {
        items.apply {
            // The map is set up lazily on the first pins. Markers are cleared on every call, so an
            // empty list leaves the map blank.
            if (mapFragment == null) initMap()
            mapFragment?.clearMarkers()
            forEach { pin ->
                val icon = when (pin) {
                    is PelneVelView.MapPin.CategoryPin ->
                        markerRenderer.createMapSinglePinIcon(pin.categoryId, pin.categoryBitmap, stateColor = pin.stateColor, isPressed = false)
                    is PelneVelView.MapPin.LetterPin ->
                        markerRenderer.createLetterPinIcon(pin.pinLetter, pin.stateColor)
                }
                mapFragment?.addMarker(PlatformMapMarker(PlatformLatLng(pin.latitude, pin.longitude), icon))
            }
            // 32 dp halved gives 16 dp on each side. The top gets 42 dp and the bottom gets none.
            val sidePadding = ResourceUtils.dpToPixels(requireContext(), 32) / 2
            val additionalTopAndBottomPadding = ResourceUtils.dpToPixels(requireContext(), 42)
            mapFragment?.setPadding(sidePadding, additionalTopAndBottomPadding, sidePadding, 0)
            // A single pin centres the camera on it without animation. Two or more pins fit the
            // camera to their bounds. With no pins the camera is left where it was.
            if (size == 1) {
                single().let {
                    mapFragment?.moveCamera(it.latitude, it.longitude, false)
                }
            } else if (size > 1) {
                map { PlatformLatLng(it.latitude, it.longitude) }.let { mapFragment?.fitBounds(it) }
            }

            // The snapshot is taken only while resumed. Otherwise nothing is captured and the
            // adapter keeps its previous snapshot.
            if (isResumed) mapFragment?.takeSnapshot { onBitmapReady(it) }
        }
    }

    private fun initMap() {
        // An existing map fragment in the container is reused, for example after recreation, so a
        // second one is not added.
        mapFragment = childFragmentManager.findFragmentById(ViewIds.mapContainer).let { currentFragment ->
            (currentFragment as? BaseMapFragment) ?: mapFactory.createFragment().apply {
                this@PelneVelFragment.childFragmentManager.commit {
                    replace(ViewIds.mapContainer, this@apply)
                }
            }
        }.also { it.setMyLocationEnabled(false) }
    }

    /**
     * Слушатель отклика пользователя на действие
     * @param fragment [PelneVelFragment], контроллеру которого передаются события
     */
    class PelneVelListener(private val fragment: PelneVelFragment) : FlexibleDetailsAdapter.AllItemListeners {

        /**
         * На элементе нажали кнопку перехода к информации об страховке
         */
        override fun onMoreClick() {
            fragment.controller.onInsuranceHelpClick()
        }

        /**
         * На шаге или в блоке отзывов нажали на ссылку профиля пользователя
         * @param userId [Long] Идентификатор пользователя профиль которого нужно открыть
         */
        override fun onUserClick(userId: Long) {
            fragment.controller.onUserProfileClick(userId)
        }

        /**
         * На элементе нажали на карту
         */
        override fun onMapClick() {
            fragment.controller.onTaskMapClick()
        }

        /**
         * На фотографии в блоке отзывов нажали
         * @param reviewId [Long] Идентификатор отзыва на фото которого нажали
         * @param photoIndex [Int] Порядковый номер фотографии которую нажали
         */
        override fun onPhotoClick(reviewId: Long, photoIndex: Int) {
            fragment.controller.onReviewPhotoClick(reviewId, photoIndex)
        }

        /**
         * Нажали на редактирование отзыва
         * @param reviewId [Long] Идентификатор отзыва
         */
        override fun onReportClick(reviewId: Long) {
            fragment.controller.onEditReviewClick(reviewId)
        }

        /**
         * Отзыв можно показать или скрыть
         * @param reviewId [Long] Идентификатор отзыва который можно скрыть
         * @param hideReview [Boolean] Значение статуса видимости отзыва (true - скрыть отзыв, false - показать отзыв)
         */
        override fun onVisibilityChange(reviewId: Long, hideReview: Boolean) {
            fragment.controller.onChangeReviewVisibility(reviewId, hideReview)
        }

        /**
         * Нажали на элемент управления шага
         * @param stepName [String] Название или идентификатор шага в котором расположен блок
         * @param optionName [String] Название или идентификатор элемента управления
         * @param value [Any] Дополнительные значения блока
         */
        override fun onControlClick(stepName: String, optionName: String, value: Any?) {
            fragment.controller.onEditStep(stepName, optionName, value)
        }

        /**
         * При нажатии на кнопку на элементе предупреждения
         */
        override fun onActionClick() {
            fragment.controller.onWarningMessageCloseClick()
        }

        /**
         * Нажали на элемент управления шага со списком идентификаторов
         *  @param stepName [String] Название или идентификатор шага в котором расположен блок
         *  @param optionName [String] Название или идентификатор элемента управления
         *  @param value [List] Идентификаторы
         */
        override fun onPhotoDetailsClick(stepName: String, optionName: String, value: List<Long>) {
            fragment.controller.onEditStepWithIds(stepName, optionName, value)
        }
    }
}
