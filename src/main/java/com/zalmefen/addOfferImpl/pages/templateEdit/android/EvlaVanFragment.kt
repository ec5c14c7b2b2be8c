/*
 * Android screen for editing a template. It builds its DI component through a ViewModel, receives
 * the injected EvlaVanController and a presenter made for this fragment, and forwards field edits
 * and clicks to the controller. View actions from the controller fill the name and description
 * fields, and the presenter drives progress and button visibility through the EvlaVanView methods.
 * The request is read from fragment arguments that newInstance sets, so the fragment must be
 * created through newInstance before onCreate reads them.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.android

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.addOfferImpl.R
import com.zalmefen.addOfferImpl.databinding.FragmentEditTemplateBinding
import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanController
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenter
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanView
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanViewAction
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.ui.listeners.EditableTextWatcher
import actions.ViewAction
import app.addoffer.ui.AddOfferFragment

class EvlaVanFragment : BaseFragment(), EvlaVanView {

    /** Контроллер страницы. */
    @Inject
    override lateinit var controller: EvlaVanController

    /**
     * Презентер [EvlaVanFragment].
     *
     * Используется фабрика для получения экземпляра компонента c конкретным request,
     * по которому будет инжектирован привязанный к нему фрагмент.
     */
    override lateinit var lifecycleDelegate: EvlaVanPresenter

    /** Параметры, переданные при создании фрагмента. */
    private var request: EvlaVanRequest by argumentDelegate<EvlaVanRequest>()

    /** Binding с элементами разметки. */
    private val binding: FragmentEditTemplateBinding by viewBindingDelegate(FragmentEditTemplateBinding::bind)

    companion object {

        /**
         * Создаёт новый экземпляр фрагмента.
         *
         * @param request Параметры запроса на редактирование шаблона.
         */
        fun newInstance(request: EvlaVanRequest) = EvlaVanFragment()
            .also { it.request = request }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that controller and lifecycleDelegate are already set
        // when the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_edit_template,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One watcher serves both fields and reads both texts on every change, so the controller
        // always receives the current name and description together.
        val fieldWatcher = object : EditableTextWatcher {
            override fun afterTextChanged(s: Editable?) = controller.onTextChanged(
                binding.textField.text.toString(),
                binding.multilineField.getText().toString()
            )
        }
        binding.textField.addTextWatcher(fieldWatcher)
        binding.multilineField.addTextWatcher(fieldWatcher)

        binding.frameOne.setOnClickListener(::onSaveClick)
        binding.captionText.setOnClickListener(::onCancelClick)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of other types are ignored. The when is turned into an expression with
        // exhaustive, so every EvlaVanViewAction subtype must be handled here.
        if (request !is EvlaVanViewAction) return
        when (request) {
            is EvlaVanViewAction.TemplateName -> binding.textField.setText(request.text)
            is EvlaVanViewAction.TemplateDescription -> binding.multilineField.setText(
                request.text
            )
        }.exhaustive
    }

    /**
     * secondaryFrame serves as the loading indicator and is shown or hidden through setVisible.
     */
    override fun showProgress(isVisible: Boolean) {
        binding.secondaryFrame.setVisible(isVisible)
    }

    override fun setSaveButtonEnabled(isVisible: Boolean) {
        binding.captionText.setVisible(isVisible)
    }

    /**
     * Инициализация компонента и фабрики для него,
     * с привязкой к текущему View Model.
     */
    private fun initPresenter() {
        // The parent fragment must be an AddOfferFragment, or the cast throws. ViewModelProvider
        // keeps the ViewModel across fragment recreation, and with it the DI component built from
        // this request. Injection and presenter creation still happen once for each fragment
        // instance.
        lifecycleDelegate = ViewModelProvider(
            this,
            EvlaVanViewModel.createFactory(
                (parentFragment as AddOfferFragment).diComponent,
                request
            )
        )[EvlaVanViewModel::class.java].component
            .also { it.inject(this) }
            .getPresenterFactory()
            .createPresenter(this)
    }

    private fun onSaveClick(view: View) = controller.navigateBack()

    private fun onCancelClick(view: View) = controller.onReadyClick()
}
