/*
 * Declares the injection graph for a certificates pager screen, built through its factory from
 * per-screen Dependencies plus the app component.
 */
package app.certificates.di

import app.di2.AppComponent
import com.zalmefen.certificatesPagerImpl.android.CertificatesPagerFragment
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenterFactory
import kotlinx.coroutines.Job

internal interface CertificatesPagerComponent {
    val presentationFactory: CertificatesPagerPresenterFactory

    fun inject(fragment: CertificatesPagerFragment)

    /**
     * Per-screen inputs: the Job that bounds the controller's coroutines, and the certificate list
     * with the index to show first.
     */
    data class Dependencies(
        val job: Job,
        val initInfo: InitInfo
    ) {
        data class InitInfo(
            val certificates: List<Certificate>,
            val initialIndex: Int
        ) {
            data class Certificate(
                val imageUrl: String,
                val descriptionText: String
            )
        }
    }

    fun interface CertificatesPagerComponentFactory {
        fun create(dependencies: Dependencies, appDependencies: AppComponent): CertificatesPagerComponent
    }
}
