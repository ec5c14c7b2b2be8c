/*
 * Creates a ProofaceViewModel for a saved-state owner. Repositories, settings, analytics and
 * session data come from the ServiceLocator, while each created view model gets a new
 * ProofaceNetwork and its own ProofaceRequestParams.
 */
package com.ixrevan.sns.prooface.presentation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.DocSetTypes
import com.ixrevan.sns.prooface.network.ProofaceNetwork
import com.ixrevan.sns.prooface.network.ProofaceRequestParams

internal class ProofaceViewModelFactory constructor(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The key and modelClass are never consulted, so the unchecked cast returns a
     * ProofaceViewModel for every request.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        // The handle also holds the defaultArgs. When no document set type is saved there,
        // DocSetTypes.DocSetTypeDefaults.defaultType() is passed to the request parameters
        // instead.
        val docSetType = handle.get<String>("EXTRA_ID_DOC_SET_TYPE")
        return ProofaceViewModel(
            serviceLocator.commonRepository,
            serviceLocator.dataRepository,
            ProofaceNetwork(),
            ProofaceRequestParams(
                serviceLocator.httpClient,
                docSetType ?: DocSetTypes.DocSetTypeDefaults.defaultType(),
                serviceLocator.baseUrl,
                serviceLocator.dataRepository,
                serviceLocator.json,
            ),
            serviceLocator.settings,
            serviceLocator.analytics,
            serviceLocator.sessionRepository
        ) as T
    }
}
