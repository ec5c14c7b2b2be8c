/*
 * Turns navigation requests into dialog fragments, shows them, and later hands their results back
 * with the request code and payload they were opened with. launchWithRequestTag builds known
 * dialog types directly or asks the bound factories for other DialogRequests. It then stores the
 * code and payload in the dialog's arguments under the companion keys before showing it.
 * deliverResult reads those keys back, and requireArguments throws for a fragment that has no
 * arguments. Launches for child fragments are passed on to launchInFragment.
 */
package com.zalmefen.base.navigation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmefen.app.navigation.SupportChatNotAvailableRequest
import com.zalmefen.designSystem.dialogs.DatePickerDialogRequest
import com.zalmefen.designSystem.dialogs.DoubleDrumPickerDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy
import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogsImpl.DatePickerDialog
import com.zalmefen.designSystem.dialogsImpl.DoubleDrumPickerDialog
import com.zalmefen.designSystem.dialogsImpl.InfoDialog
import com.zalmefen.designSystem.dialogsImpl.TeltaVioDialog
import com.zalmefen.designSystem.dialogsImpl.SupportChatNotAvailableDialog
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigation.results.NavigationResult
import app.navigation3.FragmentNavigator
import app.navigation3.launchInFragment
import navigation.NavigationResultListener
import navigation.DialogFactory
import routing.DialogRouter
import java.io.Serializable

class RootDialogRouter : FragmentNavigator, DialogRouter, DialogFactoryBinder {

    /**
     * setFactories clears and refills this list, so a later call replaces the earlier set instead
     * of adding to it.
     */
    private val factories = ArrayList<DialogFactory>()

    override fun setFactories(factories: List<DialogFactory>) {
        this.factories.clear()
        this.factories.addAll(factories)
    }

    /**
     * Returns the first non-null dialog in factory order, so an earlier factory shadows a later
     * one for the same request. The result is null when none match or none are bound.
     */
    override fun findDialog(request: DialogRequest): DialogFragment? {
        for (factory in factories) {
            val dialog = factory.findDialog(request)
            if (dialog != null) {
                return dialog
            }
        }
        return null
    }

    override fun launchWithRequestTag(
        childFragmentManager: FragmentManager,
        requestCode: Int?,
        requestTag: String?,
        request: NavigationRequest,
        payload: Serializable?
    ): Boolean {
        // Order matters here. The specific request types are checked before the general
        // DialogRequest branch, so a request that is also a DialogRequest reaches the factories
        // only if it matches none of them.
        val dialog: DialogFragment? = when (request) {
            is InfoDialogRequest -> InfoDialog.newInstance(request)
            is InfoDialogRequestLegacy.DialogVO -> InfoDialog.newInstanceFromVo(request)
            is TeltaVioDialogRequest -> TeltaVioDialog.newInstance(request)
            is DoubleDrumPickerDialogRequest -> DoubleDrumPickerDialog.newInstance(request)
            is DatePickerDialogRequest -> DatePickerDialog.newInstance(request.initDate, request.label)
            is SupportChatNotAvailableRequest -> SupportChatNotAvailableDialog.newInstance()
            is DialogRequest -> findDialog(request)
            else -> null
        }
        if (dialog != null) {
            // A dialog built without arguments gets an empty Bundle, so requireArguments below
            // cannot throw.
            if (dialog.arguments == null) dialog.arguments = Bundle()
            with(dialog.requireArguments()) {
                // A null request code is left out, and deliverResult then reports null because the
                // key is absent.
                if (requestCode != null) {
                    putInt(ARG_REQUEST_CODE, requestCode)
                }
                if (payload != null) {
                    putSerializable(ARG_PAYLOAD, payload)
                }
            }
            // Shows the dialog through the given child manager under requestTag. Returning true
            // tells the caller the request was handled.
            dialog.show(childFragmentManager, requestTag)
            return true
        } else {
            // False tells the caller that no dialog matched this request.
            return false
        }
    }

    /**
     * Delegates to launchInFragment with the manager as its source, and the returned flag says
     * whether anything was launched.
     */
    override fun launchForChildFragment(
        manager: FragmentManager,
        requestCode: Int?,
        request: NavigationRequest,
        payload: Serializable?
    ): Boolean {
        return launchInFragment(
            source = manager,
            requestCode = requestCode,
            request = request,
            payload = payload
        )
    }

    override fun deliverResult(
        requestResultConsumer: NavigationResultListener,
        fragment: Fragment,
        result: NavigationResult
    ) {
        return requestResultConsumer.onNavigationResult(
            requestCode = if (fragment.requireArguments().containsKey(ARG_REQUEST_CODE)) {
                fragment.requireArguments().getInt(ARG_REQUEST_CODE)
            } else null,
            requestResult = result,
            payload = fragment.requireArguments().getSerializable(ARG_PAYLOAD)
        )
    }

    companion object {
        /**
         * Keys carry the class name as a prefix so they stay apart from any argument keys the
         * dialog itself uses.
         */
        private const val ARG_REQUEST_CODE = "RootDialogRouter:ARG_REQUEST_CODE"
        private const val ARG_PAYLOAD = "RootDialogRouter:ARG_PAYLOAD"
    }
}
