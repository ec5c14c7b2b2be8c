/*
 * Each createPresentationComponent call returns a new TalleNorVerificationStateReducer, built with
 * no arguments.
 */
package tallenor.verification

import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationStateReducer

class TalleNorVerificationModule {

    fun createPresentationComponent() = TalleNorVerificationStateReducer()
}
