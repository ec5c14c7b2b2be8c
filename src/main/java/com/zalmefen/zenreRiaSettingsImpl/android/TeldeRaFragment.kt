/*
 * Container fragment that runs a small child-fragment stack for the settings pages. It starts with
 * the list page as the base entry. Navigation commands whose request is a `NavigationTarget` are
 * intercepted here and turned into child transactions: pushing a page, popping one, or popping
 * back to the list. The back button pops the child stack first and finishes the activity only once
 * that stack is empty. `initViewModel` must run before `super.onCreate` so that the injected
 * controller and lifecycle delegate exist.
 */
package com.zalmefen.zenreRiaSettingsImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.android.TasksCategoriesFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android.SyvaLinFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.region.android.RegionFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android.TasksSubcategoriesFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android.TeldeRaListFragment
import com.zalmefen.zenreRiaSettingsImpl.presentation.NavigationTarget
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaLifecycleListener
import com.zalmefen.utils.applyReverseAnimations
import app.di.providers.ZenreRiaSettingsComponent
import navigation.NavigationCommand
import app.di.registrar.RegionIds
import app.di.registrar.RegionLayouts
import auth.additionalinfo.viewmodel.AdditionalInfoSignUpViewModel

class TeldeRaFragment : BaseFragment() {

    companion object {

        fun newInstance(): TeldeRaFragment {
            return TeldeRaFragment()
        }
    }

    override lateinit var lifecycleDelegate: TeldeRaLifecycleListener
    /**
     * Both `lateinit` members are assigned by `component.inject(this)`. Reading them before
     * `initViewModel` throws `UninitializedPropertyAccessException`.
     */
    override lateinit var controller: TeldeRaController

    lateinit var component: ZenreRiaSettingsComponent

    private fun initViewModel() {
        // The component lives in a `ViewModel` scoped to this fragment, so the same instance
        // survives configuration changes.
        component = ViewModelProvider(this).get(AdditionalInfoSignUpViewModel::class.java).component
        component.inject(this)
    }

    private fun navigateTo(command: NavigationTarget) {
        when (command) {
            is NavigationTarget.TaskCategories -> addFragment("CATEGORIES_TAG", TasksCategoriesFragment.newInstance())
            is NavigationTarget.SelectedCategory -> addFragment(
                "SUBCATEGORIES_TAG",
                TasksSubcategoriesFragment.newInstance(command.categoryId)
            )
            is NavigationTarget.SyvaLin -> addFragment("METRO_FILTER_TAG", SyvaLinFragment.newInstance())
            is NavigationTarget.Region -> addFragment("REGION_TAG", RegionFragment.newInstance())
            is NavigationTarget.SubscriptionList -> {
                // Popping with a null name and `INCLUSIVE` removes every back-stack entry. Only
                // the list fragment remains, because `onCreate` added it without `addToBackStack`.
                childFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            is NavigationTarget.Back -> childFragmentManager.popBackStack()
        }
    }

    /**
     * `replace` plus `addToBackStack` lets a later `popBackStack` restore the previous child page.
     * The tag names the entry.
     */
    private fun addFragment(tag: String, fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .applyReverseAnimations()
            .replace(RegionIds.childContainer, fragment)
            .addToBackStack(tag)
            .commit()
    }

    override fun shouldInterceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
        return when {
            // Only a `RequestAdditional` carrying a `NavigationTarget` is handled locally and
            // reported as consumed. Any other command returns `false`.
            navigationCommand is NavigationCommand.RequestAdditional && navigationCommand.request is NavigationTarget -> {
                navigateTo(navigationCommand.request)
                return true
            }
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens first, so the `lateinit` members are set before the base class's
        // `onCreate` runs.
        initViewModel()
        super.onCreate(savedInstanceState)

        // The list page is added only on a fresh start. On recreation the child manager restores
        // its own fragments.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(RegionIds.childContainer, TeldeRaListFragment.create())
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            RegionLayouts.fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered with no lifecycle owner, so it stays on the activity's
        // dispatcher. With two child pages pushed, back pops one; once the count reaches 0, back
        // finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }
}
