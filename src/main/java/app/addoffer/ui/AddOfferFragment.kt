/*
 * Acts as the navigation host inside the add-offer sheet. It keeps one root page,
 * EditOfferFragment, and layers other pages over it in the lower container. onCreate first builds
 * the DI component from a ViewModel, so the component survives configuration changes, and injects
 * the controller and lifecycle fields. Navigation commands of type RequestAdditional that carry an
 * AddOfferAction are intercepted and handled by handleCommand. That method either replaces the
 * current page and pushes a back stack entry, pops a page, or hands a result or close to the
 * parent DialogCallback. Back presses are routed through the dialog's dispatcher when there is
 * one, otherwise through the activity's.
 */
package app.addoffer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.dialogs.DialogCallback
import app.modules.Layouts
import app.modules.ViewResourceIds
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import com.zalmefen.addOfferImpl.main.presentation.AddOfferAction
import com.zalmefen.addOfferImpl.main.presentation.AddOfferController
import com.zalmefen.addOfferImpl.main.presentation.NoOpLifecycleListener
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.android.BindExecutorCardFragment
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.navigation.BindExecutorCardRequest
import com.zalmefen.addOfferImpl.pages.editDescription.android.EditDescriptionFragment
import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragment
import com.zalmefen.addOfferImpl.pages.executorCards.android.ExecutorCardsFragment
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android.LimitedWelvoMexFragment
import com.zalmefen.addOfferImpl.pages.welvoMex.android.WelvoMexFragment
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.PaymentVariantFragment
import com.zalmefen.addOfferImpl.pages.templateCreate.android.CreateWelroBexFragment
import com.zalmefen.addOfferImpl.pages.templateEdit.android.EvlaVanFragment
import com.zalmefen.addOfferImpl.pages.templatesList.android.DrareRiaFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.exhaustive
import javax.inject.Inject
import navigation.NavigationCommand

class AddOfferFragment : BaseFragment() {

    /**
     * The factory ignores modelClass and always builds AddOfferViewModel. ViewModelProvider reuses
     * an existing instance for this fragment, so after recreation the stored component is returned
     * and the request is not read again.
     */
    private fun setupViewModel() {
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AddOfferViewModel(request) as T
            }
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[AddOfferViewModel::class.java]
        diComponent = viewModel.component
        diComponent.inject(this)
    }

    private var request: AddOfferRequest by argumentDelegate()

    private lateinit var viewModel: AddOfferViewModel
    @Inject
    override lateinit var controller: AddOfferController

    @Inject
    override lateinit var lifecycleDelegate: NoOpLifecycleListener

    lateinit var diComponent: AddOfferComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the @Inject fields are already set when the base
        // class's onCreate runs.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(Layouts.addOfferFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root page is added without a back stack entry, so popping the stack never removes
        // it; the null check keeps a restored root from being added twice.
        if (childFragmentManager.findFragmentById(ViewResourceIds.lower) == null) {
            childFragmentManager
                .beginTransaction()
                .add(ViewResourceIds.lower, EditOfferFragment.newInstance(request))
                .disallowAddToBackStack()
                .commit()
        }

        // Inside a ComponentDialog, back presses reach the dialog's dispatcher rather than the
        // activity's, so that dispatcher is used when the parent is a dialog fragment.
        val hostDialog = (parentFragment as? DialogFragment)?.dialog as? ComponentDialog
        val dispatcher = hostDialog?.onBackPressedDispatcher ?: requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner) {
            // Pages are swapped with replace, so the first child is EditOfferFragment only while
            // the root page is visible. In that case back closes the whole flow; otherwise it pops
            // one page right away.
            if (childFragmentManager.fragments[0] is EditOfferFragment) {
                handleCommand(AddOfferAction.Close)
            } else {
                childFragmentManager.popBackStackImmediate()
            }
        }
    }

    override fun shouldInterceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
        // Only RequestAdditional commands that carry an AddOfferAction are consumed (true); every
        // other command returns false.
        return if (navigationCommand is NavigationCommand.RequestAdditional) {
            when (val command = navigationCommand.request) {
                is AddOfferAction -> {
                    handleCommand(command)
                    return true
                }

                else -> {
                    false
                }
            }
        } else {
            false
        }
    }

    private fun handleCommand(command: AddOfferAction) {
        // Each page action maps to one page. WelvoMex and LimitedWelvoMex share TAG_PACKAGE_CART,
        // so their back stack entries have the same name.
        when (command) {
            is AddOfferAction.BindExecutorCard -> showFragment(
                TAG_BIND_CARD,
                BindExecutorCardFragment.newInstance(
                    BindExecutorCardRequest(
                        command.taskId, command.offerId, command.goBackAfterSuccess
                    )
                )
            )

            is AddOfferAction.ExecutorCards -> showFragment(
                TAG_EXECUTOR_CARDS,
                ExecutorCardsFragment.create(command.cardId)
            )

            is AddOfferAction.PaymentVariant -> showFragment(
                TAG_PAYMENT_VARIANT,
                PaymentVariantFragment()
            )

            is AddOfferAction.WelvoMex -> showFragment(
                TAG_PACKAGE_CART, WelvoMexFragment()
            )

            is AddOfferAction.LimitedWelvoMex -> showFragment(
                TAG_PACKAGE_CART,
                LimitedWelvoMexFragment()
            )

            is AddOfferAction.EditDescription -> showFragment(
                TAG_EDIT_DESCRIPTION_FRAGMENT,
                EditDescriptionFragment.newInstance()
            )

            is AddOfferAction.DrareRia -> showFragment(
                TAG_OFFER_TEMPLATES_FRAGMENT,
                DrareRiaFragment()
            )

            is AddOfferAction.CreateWelroBex -> showFragment(
                TAG_CREATE_OFFER_TEMPLATE_FRAGMENT,
                CreateWelroBexFragment()
            )

            is AddOfferAction.EvlaVan -> showFragment(
                TAG_EDIT_OFFER_TEMPLATE_FRAGMENT,
                EvlaVanFragment.newInstance(command.request)
            )

            is AddOfferAction.Back -> childFragmentManager.popBackStack()

            is AddOfferAction.FinishWithResult -> (parentFragment as DialogCallback).onDialogResult(
                command.addOfferResult
            )

            is AddOfferAction.Close -> (parentFragment as DialogCallback).close()
        }.exhaustive
    }

    /**
     * Each page replaces the visible one and records an entry named by the tag, so popping shows
     * the previous page again. Reverse animations are applied before the replace.
     */
    private fun showFragment(tag: String, fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .applyReverseAnimations()
            .replace(ViewResourceIds.lower, fragment)
            .addToBackStack(tag).commit()
    }

    companion object {
        private const val TAG_BIND_CARD = "bindCard"
        private const val TAG_EXECUTOR_CARDS = "executorCards"
        private const val TAG_PAYMENT_VARIANT = "paymentVariant"
        private const val TAG_PACKAGE_CART = "welvoMex"
        private const val TAG_EDIT_DESCRIPTION_FRAGMENT = "TAG_EDIT_DESCRIPTION_FRAGMENT"
        private const val TAG_OFFER_TEMPLATES_FRAGMENT = "TAG_OFFER_TEMPLATES_FRAGMENT"
        private const val TAG_CREATE_OFFER_TEMPLATE_FRAGMENT =
            "TAG_CREATE_OFFER_TEMPLATE_FRAGMENT"
        private const val TAG_EDIT_OFFER_TEMPLATE_FRAGMENT = "TAG_EDIT_OFFER_TEMPLATE_FRAGMENT"

        /**
         * Use this rather than the constructor, so the request is set through argumentDelegate
         * before the fragment is added.
         */
        fun create(request: AddOfferRequest) =
            AddOfferFragment().apply { initRequest(request) }

        private fun AddOfferFragment.initRequest(request: AddOfferRequest) {
            this.request = request
        }
    }
}
