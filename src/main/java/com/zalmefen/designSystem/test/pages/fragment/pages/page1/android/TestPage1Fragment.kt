/*
 * First child page of TestFragment. It builds its own Page1Component from the parent's
 * PageComponent through TestPage1ViewModel and injects its Page1Router. It calls showNextPage on
 * that router whenever the next button is tapped.
 */
package com.zalmefen.designSystem.test.pages.fragment.pages.page1.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.test.pages.fragment.main.android.TestFragment
import databinding.FragmentTestPageOneBinding
import javax.inject.Inject
import page1contract.Page1Dependencies
import page1contract.Page1Host
import page1contract.Page1Router
import page1di.Page1Component
import res.LayoutResources

internal class TestPage1Fragment : BaseFragment(), Page1Host {

    companion object TestPage1FragmentFactory {
        internal fun createFragment(): TestPage1Fragment = TestPage1Fragment()
    }

    private val bindingDelegate = viewBindingDelegate(this, FragmentTestPageOneBinding::bind)
    private val binding: FragmentTestPageOneBinding by bindingDelegate

    @Inject
    override lateinit var navigationRouter: Page1Router

    override lateinit var requestProvider: Page1Dependencies

    lateinit var fragmentComponent: Page1Component

    private fun initComponent() {
        // The cast throws if this fragment sits under anything other than a TestFragment,
        // including a null parent when it is added straight to an activity. The parent's component
        // must already be set, which TestFragment does before its own super.onCreate.
        val factory = TestPage1ViewModel.createFactory((parentFragment as TestFragment).component)
        // The factory is only consulted when no TestPage1ViewModel is stored yet. After rotation
        // the retained instance, with its component, is returned.
        val viewModel = ViewModelProvider(this, factory).get(TestPage1ViewModel::class.java)
        fragmentComponent = viewModel.component

        fragmentComponent.inject(this)

        requestProvider = fragmentComponent.dependenciesFactory().create(this)
    }

    private fun handleClick(view: View) {
        navigationRouter.showNextPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initComponent comes first so the injected fields are ready for base-class setup.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResources.fragment_test_page_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap goes to handleClick, which ignores the tapped view and asks the router for the
        // next page.
        binding.nextButton.setOnClickListener(::handleClick)
    }
}
