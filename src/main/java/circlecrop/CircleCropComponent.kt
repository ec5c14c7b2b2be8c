package circlecrop

import app.di2.AppComponent
import com.zalmefen.circleCrop.CircleCropRequest
import com.zalmefen.circleCropImpl.android.CircleCropFragment
import com.zalmefen.circleCropImpl.presentation.CircleCropPresenterFactory
import kotlinx.coroutines.Job

/**
 * The circle-crop screen's graph: built from the app-wide component and a module carrying the
 * screen's job and request.
 */
interface CircleCropComponent {
    fun getPresenterFactory(): CircleCropPresenterFactory

    fun inject(fragment: CircleCropFragment)

    class CircleCropModule(val job: Job, val request: CircleCropRequest)

    interface Factory {
        fun create(circleCropModule: CircleCropModule, appComponent: AppComponent): CircleCropComponent
    }
}
