/*
 * Declares the camera result page's injector. Its factory builds it from a module and the app
 * component, and it then injects the fragment and hands out a view-holder factory.
 */
package app.camera.di2

import app.di2.AppComponent
import app.lorreVik.LorreVikViewHolderFactory
import com.zalmefen.cameraImpl.page.cameraResult.android.CameraResultFragment

/**
 * Injects CameraResultFragment. Its factory builds a LorreVikViewHolder from that
 * fragment.
 */
interface CameraResultComponent {

    fun getPresenterFactory(): LorreVikViewHolderFactory

    fun inject(fragment: CameraResultFragment)

    interface CameraResultComponentFactory {
        fun create(
            module: CameraResultModule,
            appDependencies: AppComponent,
        ): CameraResultComponent
    }

}
