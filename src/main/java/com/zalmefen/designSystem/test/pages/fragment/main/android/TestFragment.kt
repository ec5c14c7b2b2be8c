/*
 * Hosts a child page container and swaps page-one or page-two fragments into it in response to
 * navigation requests that arrive through the PageHost contract. On creation it takes a
 * PageComponent from a fragment-scoped ViewModel, injects the router and builds requestProvider
 * from that component. Child pages read the public component field from their own onCreate, so it
 * has to be set before they are created.
 */
package com.zalmefen.designSystem.test.pages.fragment.main.android

import actions.ViewAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.test.pages.fragment.pages.page1.android.TestPage1Fragment
import com.zalmefen.utils.applyReverseAnimations
import contract.PageDependencies
import contract.PageHost
import contract.PageRouter
import databinding.FragmentTestBinding
import di.PageComponent
import javax.inject.Inject
import ui.testpage2.TestPage2Fragment
import app.pages.PageAdditionalRequest
import res.ContainerIds
import res.LayoutResources

internal class TestFragment : BaseFragment(), PageHost {

    companion object TestFragmentFactory {
        internal fun createFragment(): TestFragment {
            return TestFragment()
        }
    }

    private val bindingDelegate = viewBindingDelegate(this, FragmentTestBinding::bind)
    private val binding: FragmentTestBinding by bindingDelegate

    /**
     * Filled by component.inject in initComponent. requestProvider below is set by hand right
     * after that, with this fragment passed to the factory.
     */
    @Inject
    override lateinit var navigationRouter: PageRouter

    override lateinit var requestProvider: PageDependencies

    lateinit var component: PageComponent

    /**
     * Called before super.onCreate so that component, navigationRouter and requestProvider are
     * already set for any setup that runs from it, including children such as TestPage1Fragment
     * that read component.
     */
    private fun initComponent() {
        // Scoping the ViewModel to this fragment means the same component comes back after a
        // configuration change and is only rebuilt once the fragment is finally destroyed.
        val viewModel = ViewModelProvider(this)[TestFragmentViewModel::class.java]
        this.component = viewModel.component

        component.inject(this)

        requestProvider = component.dependenciesFactory().create(this)
    }

    private fun replaceChildFragment(fragment: Fragment) {
        val transaction = childFragmentManager.r()
        val containerId = ContainerIds.page_container

        // Добавляем анимацию только для не первого фрагмента и если первый фрагмент уже есть
        if (childFragmentManager.findFragmentById(containerId) != null) {
            transaction.applyReverseAnimations()
            transaction.g(null)
        }

        // The new page always replaces whatever the container holds. The first page therefore gets
        // neither the reverse animations nor the g call.
        transaction
            .r(containerId, fragment)
            .i()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResources.fragment_test, container, false)
    }

    /**
     * Requests that are not PageAdditionalRequest are ignored. Each handled request creates a
     * fresh fragment instance, so repeating a request swaps in a new copy instead of reusing the
     * shown one.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        if (request !is PageAdditionalRequest) return
        when (request) {
            PageAdditionalRequest.ShowPage1Request -> {
                replaceChildFragment(TestPage1Fragment.createFragment())
            }

            PageAdditionalRequest.ShowPage2Request -> {
                replaceChildFragment(TestPage2Fragment.createFragment())
            }
        }
    }
}
