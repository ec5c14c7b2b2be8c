/*
 * Groups the insurance accessors GetPoliciesList and GetConfiguration, both from the insurance
 * interactor package.
 */
package app.api

import com.zalmefen.network.interactors.insurance.GetConfiguration
import com.zalmefen.network.interactors.insurance.GetPoliciesList

interface InsuranceInteractors {
    fun getPoliciesList(): GetPoliciesList
    fun getConfiguration(): GetConfiguration
}
