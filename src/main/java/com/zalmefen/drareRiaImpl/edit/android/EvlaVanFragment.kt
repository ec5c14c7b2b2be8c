/*
 * Edit form for a template's name and description. Every text change sends both fields to the
 * controller, which calls back through EvlaVanView to toggle the save item, show progress or set
 * field text. The presenter is built before super.onCreate from a component held by
 * EvlaVanViewModel, so the component outlives configuration changes. Save visibility is kept in a
 * field and applied whenever the options menu is rebuilt.
 */
package com.zalmefen.drareRiaImpl.edit.android

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.drareRia.EvlaVanRequest
import com.zalmefen.drareRiaImpl.R
import com.zalmefen.drareRiaImpl.databinding.FragmentEvlaVanBinding
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanAction
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanController
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanPresenter
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanView
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import actions.ViewAction
import app.ui.listeners.EditableTextWatcher

class EvlaVanFragment : BaseFragment(), EvlaVanView {

    /**
     * Filled by injectFragment in initPresenter, so it is usable only once onCreate has begun.
     */
    @Inject
    override lateinit var controller: EvlaVanController

    private val binding: FragmentEvlaVanBinding by viewBindingDelegate(FragmentEvlaVanBinding::bind)

    /**
     * Set by newInstance. initPresenter reads it to build the ViewModel factory.
     */
    private var request: EvlaVanRequest by argumentDelegate()

    private fun initPresenter() {
        // After recreation the provider returns the existing ViewModel, so the factory and request
        // only matter on the first creation.
        val viewModel = ViewModelProvider(this, EvlaVanViewModel.createFactory(request)).get(EvlaVanViewModel::class.java)
        // This local shadows the injected field and holds the component kept by the ViewModel.
        val controller = viewModel.controller.apply { injectFragment(this@EvlaVanFragment) }
        presenter = controller.getPresenter().create(this)
    }

    lateinit var presenter: EvlaVanPresenter

    override val lifecycleDelegate: EvlaVanPresenter get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, which may reach lifecycleDelegate, and that getter fails
        // while presenter is uninitialized.
        initPresenter()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_offer_template, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One watcher serves both fields and always sends the full pair, whichever field changed.
        val textWatcher = object : EditableTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // setText in handleNavigationRequest also fires this, so text set by the
                // controller is reported back to it too.
                controller.onTextChanged(binding.etName.text.toString(), binding.etDescription.text.toString())
            }
        }

        binding.etName.addTextChangedListener(textWatcher)
        binding.etDescription.addTextChangedListener(textWatcher)
    }

    /**
     * Starts false, so save stays hidden until the controller enables it.
     */
    private var visible: Boolean = false

    override fun setSaveEnabled(visible: Boolean) {
        this.visible = visible
        // This forces onCreateOptionsMenu to run again and read the new value.
        requireActivity().invalidateOptionsMenu()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progress.setVisible(visible)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of any other type are ignored.
        if (request !is EvlaVanAction) return
        when (request) {
            is EvlaVanAction.SetName -> binding.etName.setText(request.name)
            is EvlaVanAction.SetDescription -> binding.etDescription.setText(request.description)
        }.exhaustive
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_edit_offer_template, menu)
        // Applies the last value passed to setSaveEnabled.
        menu.findItem(R.id.saveWelroBex).setVisible(visible)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.saveWelroBex -> {
                controller.onSaveClick()
                // True marks the click as consumed.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object FragmentFactory {
        fun newInstance(request: EvlaVanRequest): EvlaVanFragment {
            // The request is set before the fragment is attached.
            return EvlaVanFragment().apply { this.request = request }
        }
    }
}
