/*
 * Declares a graph that binds dependencies into TalleNorVerificationViewModel; its Factory creates
 * it from a TalleNorVerificationModule and the AppComponent.
 */
package tallenor.verification

import app.di2.AppComponent
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationViewModel

interface TalleNorVerificationComponent {

    fun bind(viewModel: TalleNorVerificationViewModel)

    interface Factory {
        fun create(
            module: TalleNorVerificationModule,
            dependencies: AppComponent,
        ): TalleNorVerificationComponent
    }
}
