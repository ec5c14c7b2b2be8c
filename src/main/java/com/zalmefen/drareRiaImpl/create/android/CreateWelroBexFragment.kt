/*
 * Form fragment for a new template's name and description. Its presenter comes from a component
 * kept in a ViewModel, and that same component injects the controller. Edits to either field are
 * sent to the controller together, the view methods switch the save item and the progress
 * indicator on or off, and choosing save calls the controller.
 */
package com.zalmefen.drareRiaImpl.create.android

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
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexController
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenter
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexView
import com.zalmefen.drareRiaImpl.databinding.FragmentCreateWelroBexBinding
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.ui.listeners.EditableTextWatcher
import offertemplatesui.R

class CreateWelroBexFragment : BaseFragment(), CreateWelroBexView {

    companion object Factory {
        fun create(): CreateWelroBexFragment = CreateWelroBexFragment()
    }

    @Inject
    override lateinit var controller: CreateWelroBexController

    lateinit var presenter: CreateWelroBexPresenter

    override val lifecycleDelegate: CreateWelroBexPresenter get() = presenter

    private var menuVisible: Boolean = false

    private val bindingDelegate = viewBindingDelegate(FragmentCreateWelroBexBinding::bind)
    private val binding by bindingDelegate

    /**
     * ViewModelProvider returns the same ViewModel for this fragment across configuration changes,
     * so its lazily built component is reused after rotation. bind must run first so the
     * controller is injected before anything calls it.
     */
    private fun initPresenter() {
        val component = ViewModelProvider(this)
            .get(CreateWelroBexViewModel::class.java)
            .component
        component.bind(this)
        presenter = component.createPresentation()
            .createPresenter(this)
    }

    /**
     * Only stores the flag and requests a menu rebuild; onCreateOptionsMenu then applies it to the
     * save item.
     */
    override fun setSubmitVisible(isVisible: Boolean) {
        menuVisible = isVisible
        requireActivity().invalidateOptionsMenu()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progress.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // presenter is lateinit and read through lifecycleDelegate, so it is assigned before the
        // base onCreate runs.
        initPresenter()

        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_offer_template, menu)

        // Hidden until setSubmitVisible(true) is called, because menuVisible starts false.
        menu.findItem(R.id.save).isVisible = menuVisible
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_offer_template, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.save -> {
            controller.onSaveClick()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One watcher serves both fields and always sends both current texts. For example, typing
        // in the description still reports the unchanged name alongside it.
        val watcher = object : EditableTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                controller.onTextChanged(binding.nameInput.text.toString(), binding.descriptionInput.text.toString())
            }
        }
        binding.nameInput.addTextChangedListener(watcher)
        binding.descriptionInput.addTextChangedListener(watcher)
    }
}
