package com.zalmefen.editTaskAddressImpl.android

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddressImpl.R
import com.zalmefen.editTaskAddressImpl.databinding.FragmentEditTaskAddressBinding
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressState
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressController
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenter
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressView
import androidx.core.content.ContextCompat
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.hideKeyboardFromView
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.setVisible
import actions.ViewAction
import app.ui.field.attachTextWatcher

/**
 * Screen view: user events go to controller, state arrives through the EditTaskAddressView methods
 * that the presenter calls.
 */
class EditTaskAddressFragment : BaseFragment(), EditTaskAddressView {

    companion object {

        /**
         * Создаёт фрагмент с переданным запросом
         *
         * @param request [EditTaskAddressRequest] запрос на открытие экрана
         * @return [EditTaskAddressFragment] фрагмент экрана редактирования адреса задания
         */
        fun newInstance(request: EditTaskAddressRequest): EditTaskAddressFragment =
            EditTaskAddressFragment().apply { this.request = request }
    }

    /**
     * Usable only between onViewCreated and onDestroyView; any access outside that window has no
     * view to bind to.
     */
    private val binding by viewBindingDelegate(FragmentEditTaskAddressBinding::bind)

    // region Required params

    /**
     * Запрос на открытие экрана, хранится в аргументах фрагмента
     */
    private var request: EditTaskAddressRequest by argumentDelegate()

    // endregion

    // region Via DI

    override lateinit var controller: EditTaskAddressController

    /**
     * Assigned in setupViewModel during onCreate, so it exists before any view callback, but each
     * fragment instance gets its own.
     */
    override lateinit var lifecycleDelegate: EditTaskAddressPresenter

    // endregion

    // region Animation

    /**
     * Анимация загрузки. Конфигурация происходит в [setupAnimation]
     */
    private val lottieDrawable by lazyNone { LottieDrawable() }

    /**
     * Fallback иконка для поля ввода
     */
    private val fallbackIcon by lazyNone { ContextCompat.getDrawable(requireContext(), R.drawable.ic_location)!! }

    // endregion

    // region Adapter

    /**
     * Адаптер списка адресов
     */
    private var adapter: AddressAdapter? = null

    /**
     * Слушатель нажатия на ячейку
     */
    private val addressClickListener = object : AddressAdapter.AddressClickListener {

        // The keyboard is hidden before the controller hears of the click, so it is already
        // closing when the screen reacts.
        override fun onAddressClick(address: EditTaskAddressView.Address) {
            // Скрываем клавиатуру
            activity?.hideKeyboard()

            // Передаем событие
            controller.onAddressClick(
                addressName = address.name,
                addressLocality = address.locality,
                addressLatitude = address.latitude,
                addressLongitude = address.longitude
            )
        }
    }

    // endregion

    override fun handleNavigationRequest(request: ViewAction) {
        // Only these two actions are handled; any other ViewAction is ignored here.
        when (request) {
            // Служба геолокации недоступна
            EditTaskAddressState.LocationUnavailable -> {
                // The field gets its static icon back before the error view is shown.
                updateFieldIcon(isVisible = false)

                binding.locationErrorView.show()
            }
            // Запрос геолокации
            is EditTaskAddressState.ProgressStarted -> updateFieldIcon(isVisible = true)
        }
    }

    override fun setEmptyStateVisible(isVisible: Boolean) {
        binding.emptyState.setVisible(isVisible)
    }

    /**
     * The adapter is built on the first list and reused afterwards; later calls only replace its
     * items.
     */
    override fun showAddresses(addressList: List<EditTaskAddressView.Address>) {

        // Отображение списка адресов
        when {
            // Адаптер отсутствует - создаем и устанавливаем
            adapter == null -> {
                adapter = AddressAdapter(addressClickListener)
                binding.addressList.adapter = adapter
            }
        }

        // Передаем адреса
        adapter?.setItems(addressList)
    }

    override fun setSearchText(searchText: String) {
        binding.searchText.setText(searchText)
    }

    // При поиске заменить иконки в поле ввода на анимацию вращения,
    // по окончании загрузки вернуть обратно
    override fun setProgressVisible(isVisible: Boolean) {
        updateFieldIcon(isVisible)
    }

    override fun setSearching(isVisible: Boolean) {
        binding.searchTextField.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because presenter and controller must exist before onViewCreated wires
        // listeners to them.
        setupViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_task_address, container, false)
    }

    override fun onDestroyView() {
        // Drops runnables still queued on the view's handler, such as the keyboard request posted
        // in onViewCreated.
        view?.handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Скрываем клавиатуру, ошибки игнорируем
        try {
            // Any exception here is swallowed so that pausing never fails on hiding the keyboard.
            binding.searchText.textField.hideKeyboardFromView()
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Настраиваем анимацию загрузки
        setupAnimation()

        // Обрабатываем ввод текста пользователем в поле
        binding.searchText.attachTextWatcher {
            onSearchTextChanged(it)
        }

        // Обрабатываем нажатие на поле с иконкой - запрос геолокации
        binding.searchTextField.setOnClickListener {
            // Clicking the field asks for the current location; despite the method name, the text
            // is not cleared here.
            onClearClicked(it)
        }

        // Настраиваем лейаут списка
        binding.addressList.layoutManager = LinearLayoutManager(context)

        // После отрисовки ставим фокус в поле ввода и показываем клавиатуру
        view.post { showKeyboardWhenResumed() }
    }

    // region Setup

    /**
     * Получает компонент из ViewModel, инжектит зависимости и создаёт Presenter
     */
    private fun setupViewModel() {
        // The factory is used only when no ViewModel exists yet; after recreation the stored one,
        // with its original request, is returned.
        val component = ViewModelProvider(
            owner = this,
            factory = EditTaskAddressViewModel.factory(request)
        )[EditTaskAddressViewModel::class.java].component
        component.inject(this)
        // The component outlives the fragment, but the presenter is made again for every new
        // fragment bound to it.
        lifecycleDelegate = component.presenter().createPresenter(this)
    }

    /**
     * Инициализирует анимацию [lottieDrawable], задавая листенер прогресса и загружая тело анимации
     */
    private fun setupAnimation() {
        lottieDrawable.repeatCount = LottieDrawable.INFINITE
        lottieDrawable.addAnimatorUpdateListener { onAnimationUpdate(animator = it) }
        LottieCompositionFactory
            .fromAsset(requireContext(), getString(R.string.progress_animation))
            .addListener { onCompositionLoaded(composition = it) }
            .addFailureListener { onCompositionError(ex = it) }
    }

    /**
     * Запрашивает перерисовку поля с иконкой, пока экран в состоянии RESUMED.
     *
     * [LottieDrawable] сам не перерисовывает View, поэтому без этого анимация
     * загрузки не будет видна
     */
    private fun onAnimationUpdate(animator: ValueAnimator) {
        // Frames outside RESUMED are not drawn, which also keeps the binding untouched when there
        // may be no view.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.searchTextField.invalidate()
        }
    }

    /**
     * Прокидывает загруженную анимацию [composition] в [lottieDrawable]
     */
    private fun onCompositionLoaded(composition: LottieComposition) {
        lottieDrawable.setComposition(composition)
    }

    /**
     * Бросает исключение при ошибке загрузки анимации
     */
    private fun onCompositionError(ex: Throwable) {
        throw IllegalStateException("Unable to parse composition", ex)
    }

    // endregion

    // region Listeners
    /**
     * При вводе теста, просто передаём его в контроллер
     */
    private fun onSearchTextChanged(searchText: String) {
        controller.onSearchTextChanged(text = searchText)
    }

    /**
     * Просто скрываем клаву и отправляем действие на запрос геолокации
     */
    private fun onClearClicked(view: View) {
        activity?.hideKeyboard()
        controller.onLocationRequested()
    }

    // endregion

    // region Update view & layout methods
    /**
     * Если экран в состоянии RESUMED, то ставим фокус в поле ввода и показываем клавиатуру
     */
    private fun showKeyboardWhenResumed() {
        // The post may run after the screen was paused, so focus and keyboard are requested only
        // while resumed.
        if (isResumed) binding.searchText.textField.requestFocusAndShowKeyboard()
    }

    /**
     * Показывает в поле анимацию загрузки или обычную иконку
     */
    private fun updateFieldIcon(isVisible: Boolean) = when {
        // true puts the loading animation into the field, false puts back fallbackIcon.
        isVisible -> {
            binding.searchTextField.fieldIcon = lottieDrawable
            lottieDrawable.playAnimation()
        }
        else -> {
            binding.searchTextField.fieldIcon = fallbackIcon
            lottieDrawable.cancelAnimation()
        }
    }
}
