/*
 * Declares the photo pager component, which exposes a presenter factory and injects a
 * PhotoPagerFragment; Factory builds it from the app component plus a Dependencies pair holding a
 * coroutine job and a PhotoPagerRequest.
 */
package app.photopager.di

import app.di2.AppComponent
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.photoPagerImpl.android.PhotoPagerFragment
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerPresenterFactory
import kotlinx.coroutines.Job

interface PhotoPagerComponent {

    val presenterFactory: PhotoPagerPresenterFactory

    fun inject(fragment: PhotoPagerFragment)

    data class Dependencies(
        val job: Job,
        val request: PhotoPagerRequest
    )

    interface Factory {
        fun create(
            appDependencies: AppComponent,
            dependencies: Dependencies
        ): PhotoPagerComponent
    }
}
