/*
 * Hosts the business status pages as child fragments inside R.id.container, starting from
 * RalriDexFragment. The presenter is injected from a component built out of the request. Effects
 * it sends arrive in handleResultRequest, which pushes the next page onto the child back stack,
 * shows the success dialog or finishes the activity. Back presses from the toolbar or the host go
 * first to the current child page, then pop the child back stack, and finally close the activity.
 */
package com.zalmefen.businessStatusImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fenredex.ParentComponent
import businessstatuspresentation.BusinessStatusController
import businessstatuspresentation.BusinessStatusEffect
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.OnBackPressedListener
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.businessStatusImpl.databinding.FragmentBusinessStatusBinding
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android.CheckSelfEmployedFragment
import com.zalmefen.businessStatusImpl.pages.inputOgrn.android.InputOgrnFragment
import com.zalmefen.businessStatusImpl.pages.ralriDex.android.RalriDexFragment
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.applySecondaryAnimations
import com.zalmefen.utils.LazyUtils.unsafeLazy
import javax.inject.Inject
import actions.ViewAction
import routing.DefaultRouter

class BusinessStatusFragment : BaseMvpFragment(), OnBackPressedListener, BusinessStatusSuccessDialog.Callback {

    companion object Factory {
        fun newInstance(request: BusinessStatusRequest): BusinessStatusFragment {
            return BusinessStatusFragment().also { fragment ->
                fragment.request = request
            }
        }
    }

    /**
     * Stored through the fragment's arguments by argumentDelegate, so newInstance must set it
     * before the fragment reads it.
     */
    private var request: BusinessStatusRequest by argumentDelegate()

    /**
     * Built on first access, which is the inject call in onCreate, from this fragment and the
     * stored request.
     */
    val component: ParentComponent by unsafeLazy {
        BusinessStatusInjector.create(this, request).parentComponent()
    }

    @Inject
    public override lateinit var presenter: BusinessStatusController

    /**
     * Exposes the injected presenter through the overridden controller property, so both names
     * refer to one object.
     */
    override val controller: BusinessStatusController get() = presenter

    val router = DefaultRouter()

    private val binding by viewBindingDelegate(FragmentBusinessStatusBinding::bind)

    /**
     * Each replacement adds a back stack entry, so a back press pops to the previous page.
     */
    private fun replaceChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .addToBackStack(null)
            .applySecondaryAnimations()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; after recreation the child manager restores the current page and
        // its back stack.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, RalriDexFragment.newInstance())
                .commit()
        }

        // The presenter stays uninitialized until this call assigns it.
        observeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.business_status_title)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_business_status, container, false)

    /**
     * Called by the success dialog and forwarded to presenter.onBack.
     */
    override fun onProceed() {
        presenter.onBack()
    }

    /**
     * Returns false only when the container is empty. For example, with InputOgrnFragment pushed
     * over RalriDexFragment the count is 1, so back pops to RalriDexFragment. There the count is 0
     * and the activity finishes, unless the child's own onBackPressed returns true first.
     */
    override fun onBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(R.id.container) ?: return false

        return when {
            currentFragment is OnBackPressedListener -> when {
                currentFragment.onBackPressed() -> true
                childFragmentManager.backStackEntryCount > 0 -> {
                    childFragmentManager.popBackStack()
                    true
                }
                else -> {
                    activity!!.finish()
                    true
                }
            }
            childFragmentManager.backStackEntryCount > 0 -> {
                childFragmentManager.popBackStack()
                true
            }
            else -> {
                activity!!.finish()
                true
            }
        }
    }

    override fun handleResultRequest(effect: ViewAction) {
        // Actions that are not a BusinessStatusEffect are ignored.
        if (effect !is BusinessStatusEffect) return
        when (effect) {
            is BusinessStatusEffect.InputOgrn -> replaceChildFragment(InputOgrnFragment.create())
            is BusinessStatusEffect.CheckSelfEmployed -> replaceChildFragment(CheckSelfEmployedFragment.newInstance())
            is BusinessStatusEffect.Success -> {
                BusinessStatusSuccessDialog.newInstance(effect.mainButtonText)
                    .show(childFragmentManager, "")
            }
            is BusinessStatusEffect.Close -> {
                activity!!.finish()
            }
        }.exhaustive
    }

    private fun observeEvents() {
        component.inject(this)
    }
}
