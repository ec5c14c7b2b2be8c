/*
 * Screen for creating a template from a text field and a name field. Before the base onCreate
 * runs, it obtains its DI component from a ViewModel, gets the controller injected and creates the
 * presenter. After that, text edits and button taps go to the controller, and the presenter drives
 * progress and the ready button through the CreateWelroBexView methods.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.android

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.addOfferImpl.R
import com.zalmefen.addOfferImpl.databinding.FragmentCreateNewTemplateBinding
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexController
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexPresenter
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexView
import com.zalmefen.android.delegates.viewBindingDelegate
import app.base.BaseFragment
import app.addoffer.ui.AddOfferFragment
import app.ui.listeners.EditableTextWatcher
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class CreateWelroBexFragment : BaseFragment(), CreateWelroBexView {

    @Inject
    override lateinit var controller: CreateWelroBexController

    override lateinit var lifecycleDelegate: CreateWelroBexPresenter

    private val binding by viewBindingDelegate<FragmentCreateNewTemplateBinding>(FragmentCreateNewTemplateBinding::bind)

    /**
     * initComponent must run before super.onCreate so that both lateinit fields are assigned
     * before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_create_new_template, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listen template text
        val watcher = object : EditableTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Both fields are read on every change, so the controller always gets the template
                // text first and the name second, whichever field fired.
                controller.onTextChanged(binding.mamftCreateTemplate.text.toString(), binding.mamftName.text.toString())
            }
        }

        binding.mamftCreateTemplate.addTextChangedListener(watcher)
        binding.mamftName.addTextChangedListener(watcher)

        // The template field takes focus and opens the keyboard as soon as the view is created.
        binding.mamftCreateTemplate.requestFocusAndShowKeyboard()


        // The save button only asks the controller to close the page.
        binding.mamftSaveTemplate.setOnClickListener { controller.closePage() }
        binding.mamftReady.setOnClickListener { controller.onReadyClick() }
    }

    override fun showProgress(isVisible: Boolean) {
        binding.mamftProgressBar.setVisible(isVisible)
    }

    override fun setReadyEnabled(isVisible: Boolean) {
        binding.mamftReady.setVisible(isVisible)
    }

    /**
     * ViewModelProvider keeps one CreateWelroBexViewModel per fragment across recreation, so the
     * component and its scope are reused. The cast throws ClassCastException unless the parent
     * fragment is an AddOfferFragment.
     */
    private fun initComponent() {
        val component = ViewModelProvider(
            this,
            CreateWelroBexViewModel.createFactory(
                (parentFragment as AddOfferFragment).diComponent
            )
        ).get(CreateWelroBexViewModel::class.java).component

        component.inject(this)
        lifecycleDelegate = component.presenterFactory.createPresenter(this)
    }

    companion object
}
