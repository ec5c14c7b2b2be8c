/*
 * Pairs CreateReferrer and CreateReferral, both from the userReferrals interactor package.
 */
package app.api

import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.network.interactors.userReferrals.CreateReferrer

interface ReferralInteractors  {
    fun createReferrer(): CreateReferrer
    fun createReferral(): CreateReferral
}
