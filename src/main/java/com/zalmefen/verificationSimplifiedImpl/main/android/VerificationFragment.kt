/*
 * Container fragment for the verification flow. It takes its dependency component from a retained
 * ViewModel, lets the presenter turn view actions into VerificationEffect values, and maps each
 * effect to a page fragment shown in a child container. All pages share one toolbar, whose action
 * view they can show, relabel and receive clicks from. A back press goes first to the current
 * page, then unwinds the child back stack, jumping over entries named with the skip marker, and
 * otherwise is reported as unhandled.
 */
package com.zalmefen.verificationSimplifiedImpl.main.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import actions.ViewAction
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.OnBackPressedListener
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.applyPrimaryAnimations
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationAction
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationController
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationPresenter
import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationView
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.IxtaRoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.category.android.CategoryFragment
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.android.ContactsFragment
import com.zalmefen.verificationSimplifiedImpl.pages.experience.android.ExperienceFragment
import com.zalmefen.verificationSimplifiedImpl.pages.onboarding.android.OnboardingFragment
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.android.PersonalInfoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.android.PhotoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.android.SubcategoryFragment
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.navigation.SubcategoryRequest
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentVerificationSimplifiedBinding
import di.VerificationComponent
import verificationResources.IdResources
import verificationResources.LayoutResources
import verificationResources.MenuResources

class VerificationFragment : BaseMvpFragment(), VerificationView, OnBackPressedListener {
    private val binding by viewBindingDelegate(FragmentVerificationSimplifiedBinding::bind)
    /**
     * Set by factory before the fragment is attached; the Category, IxtaRo and Subcategory pages
     * are built from it.
     */
    private var request: VerificationRequest by argumentDelegate()

    /**
     * Taken from the retained object, so the same component instance is reused when the fragment
     * is recreated after a configuration change.
     */
    lateinit var component: VerificationComponent

    override lateinit var controller: VerificationController
    override lateinit var presenter: VerificationPresenter

    private fun initDependencies() {
        // Scoped to this fragment, so the retain object, and the component inside it, survive
        // rotation but not removal of the fragment.
        val retainObject = ViewModelProvider(this).get(VerificationRetainObject::class.java)
        component = retainObject.component
        component.inject(this)
        // The presenter is created per fragment instance with this fragment as its view.
        presenter = component
                .presenterFactory
                .create(this)
    }

    /**
     * The first page is committed without animation and without a back stack entry, so a back
     * press on it finds an empty stack and is reported as unhandled. Later pages animate and are
     * recorded, and they get the skip marker as their name only when addToBackStack is true.
     */
    private fun replaceChildFragment(fragment: Fragment, addToBackStack: Boolean) {
        var transaction = childFragmentManager.beginTransaction()
        if (childFragmentManager.findFragmentById(IdResources.fragmentContainer) != null)
            transaction = transaction.applyPrimaryAnimations().addToBackStack(if (addToBackStack) BACK_STACK_SKIP_NAME else null)
        transaction
                .replace(IdResources.fragmentContainer, fragment)
                .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragmentVerificationSimplified, container, false)
    }

    fun setBackButtonVisible(visible: Boolean) {
        // The toolbarAction view also serves as the extra action button and as the text set in
        // setTitleText, so hiding it hides all of them.
        val backButton = binding.toolbar.findViewById<View>(IdResources.toolbarAction)
        backButton.setVisible(visible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the component, controller and presenter are set
        // before the base class onCreate starts.
        initDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.inflateMenu(MenuResources.verificationMenu)
        val extraAction = binding.toolbar.findViewById<View>(IdResources.toolbarAction)
        // Stays hidden until a page turns it on through setBackButtonVisible.
        extraAction.setVisible(false)
        extraAction.setOnClickListener {
            // A click reaches the page currently shown only if that page is a VerificationParent;
            // otherwise it does nothing.
            val child = childFragmentManager.findFragmentById(IdResources.fragmentContainer) as? VerificationParent
            child?.onActionClick()
        }
    }

    override fun showProgress(visible: Boolean) {
        binding.progress.setVisible(visible)
    }

    override fun onBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(IdResources.fragmentContainer)
        // A page that handles the back press itself stops any back stack change here.
        if (currentFragment is OnBackPressedListener && currentFragment.onBackPressed()) {
            return true
        } else {
            if (childFragmentManager.backStackEntryCount > 0) {
                // Checks the entries below the top, newest first, and keeps the first one that
                // lacks the skip marker. Example: with three entries, where index 1 is skip-named
                // and index 0 is not, indexes 1 and then 0 are checked and entry 0 is found.
                // Popping to its id without the inclusive flag then removes entries 2 and 1 in one
                // step.
                val idToPop = (childFragmentManager.backStackEntryCount downTo 1)
                        .asSequence()
                        // skip the topmost entry, it is the one being left
                        .drop(1)
                        .map { it - 1 }
                        .map { childFragmentManager.getBackStackEntryAt(it) }
                        .firstOrNull { it.name != BACK_STACK_SKIP_NAME }
                        ?.id

                // No unmarked entry lies below the top, for example when the stack holds a single
                // entry, so only the top entry is popped.
                if (idToPop == null) {
                    childFragmentManager.popBackStack()
                } else {
                    childFragmentManager.popBackStack(idToPop, 0)
                }
                return true
            }

            // Nothing is left to unwind, so returning false leaves the back press to the caller.
            return false
        }
    }

    override fun handleResultRequest(action: ViewAction) {
        // The controller's actions go to the presenter, which answers with the page to show.
        if (action is VerificationAction) return presenter.onAction(action)
        // Any value that is neither a VerificationAction nor a VerificationEffect is ignored.
        val value = action as? VerificationEffect ?: return
        when (value) {
            is VerificationEffect.Onboarding -> {
                replaceChildFragment(OnboardingFragment.newInstance(), false)
            }
            is VerificationEffect.PersonalInfo -> {
                replaceChildFragment(PersonalInfoFragment.newInstance(), false)
            }
            is VerificationEffect.Contacts -> {
                replaceChildFragment(ContactsFragment.newInstance(), false)
            }
            is VerificationEffect.Photo -> {
                replaceChildFragment(PhotoFragment.create(), false)
            }
            is VerificationEffect.Category -> {
                replaceChildFragment(CategoryFragment.create(request), false)
            }
            is VerificationEffect.Subcategory -> {
                // The subcategory page gets its category id from the effect and its start source
                // from this fragment's request.
                replaceChildFragment(
                        SubcategoryFragment.newInstance(
                                SubcategoryRequest(
                                        value.categoryId,
                                        request.startSource
                                )
                        ), false
                )
            }
            is VerificationEffect.IxtaRo -> {
                replaceChildFragment(IxtaRoFragment.newInstance(request), false)
            }
            is VerificationEffect.Experience -> {
                replaceChildFragment(ExperienceFragment.create(), false)
            }
        }.exhaustive
    }

    fun setTitleText(text: String) {
        // Assumes the toolbarAction view is a TextView; it is the same view that
        // setBackButtonVisible shows and hides.
        binding.toolbar.findViewById<TextView>(IdResources.toolbarAction)
            .text = text
    }

    fun setToolbarTitles(title: String, subtitle: String) {
        // Inside apply, this refers to the toolbar, so the parameters of the same names are
        // assigned to its title and subtitle.
        binding.toolbar.apply {
            this.title = title
            this.subtitle = subtitle
        }
    }

    companion object {
        // back stack entries with this name are passed over when navigating back
        private const val BACK_STACK_SKIP_NAME = "skip_back_stack"

        fun factory(request: VerificationRequest): VerificationFragment {
            val fragment = VerificationFragment()
            // The request goes through the argument delegate rather than a constructor, so the
            // fragment keeps a no-argument constructor.
            fragment.request = request
            return fragment
        }
    }
}
