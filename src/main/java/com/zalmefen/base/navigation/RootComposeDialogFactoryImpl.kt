/*
 * Shows a Compose dialog for a request by offering it to each bound factory in turn, and the first
 * factory whose show returns true wins. Factories arrive through setFactories, and until then the
 * list is empty. A request that no factory accepts ends in error, which throws
 * IllegalStateException instead of returning false.
 */
package com.zalmefen.base.navigation

import androidx.compose.runtime.Composable
import com.zalmefen.navigation.requests.ComposeDialogRequest
import com.zalmefen.navigation.results.ComposeDialogResult
import navigation.ComposeDialogFactory
import routing.ComposeDialogRouter
import java.io.Serializable

class RootComposeDialogFactoryImpl : ComposeDialogRouter, ComposeDialogFactoryBinder {

    private var factories: List<ComposeDialogFactory> = emptyList()

    override fun setFactories(factories: List<ComposeDialogFactory>) {
        this.factories = factories
    }

    @Composable
    override fun show(
        request: ComposeDialogRequest,
        requestCode: Int?,
        payload: Serializable?,
        onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit
    ): Boolean {
        for (factory in factories) {
            if (factory.show(request, requestCode, payload, onResult)) {
                return true
            }
        }
        // Reached only when every factory returned false, and this call throws instead of
        // returning.
        return showHardcodedDialog(request, requestCode, payload, onResult)
    }

    @Composable
    private fun showHardcodedDialog(
        request: ComposeDialogRequest,
        requestCode: Int?,
        payload: Serializable?,
        onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit
    ): Boolean = error("No factory for $request")
}
