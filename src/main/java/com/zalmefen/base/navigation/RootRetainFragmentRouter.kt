/*
 * Launches fragments built from navigation requests as view-less additions and later reports their
 * results to a listener, using the fragment's arguments to carry the request code and payload
 * between the two calls. deliverFragmentResult expects a fragment launched here, because
 * requireArguments throws when a fragment has no arguments.
 */
package com.zalmefen.base.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation3.FragmentRouter
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.navigation.results.NavigationResult
import routing.LocationFragmentRouter
import java.io.Serializable
import navigation.NavigationResultListener

class RootRetainFragmentRouter(
    private val fragmentFactory: LocationFragmentRouter
) : FragmentRouter {

    override fun launchFragment(
        manager: FragmentManager,
        requestCode: Int?,
        request: FragmentRequest,
        payload: Serializable?
    ): Boolean {
        // A null fragment from the factory means this router does not handle the request, so
        // nothing is committed and the method returns false.
        return fragmentFactory.createFragment(request)?.let { fragment ->
            with(fragment) {
                if (arguments == null) arguments = Bundle()
                if (requestCode != null) arguments!!.putInt(ARG_REQUEST_CODE, requestCode)
                arguments!!.putSerializable(ARG_PAYLOAD, payload)
            }
            manager.beginTransaction()
                .add(fragment, null)
                .commit()
            true
        } ?: false
    }

    override fun deliverFragmentResult(
        requestResultConsumer: NavigationResultListener,
        fragment: Fragment,
        result: NavigationResult
    ) {
        val arguments = fragment.requireArguments()
        requestResultConsumer.onNavigationResult(
            requestCode = arguments.getInt(ARG_REQUEST_CODE).takeIf {
                arguments.containsKey(ARG_REQUEST_CODE)
            },
            requestResult = result,
            payload = arguments.getSerializable(ARG_PAYLOAD)
        )
    }

    companion object {
        private const val ARG_REQUEST_CODE = "RootRetainFragmentRouter:ARG_REQUEST_CODE"
        private const val ARG_PAYLOAD = "RootRetainFragmentRouter:ARG_PAYLOAD"
    }
}
