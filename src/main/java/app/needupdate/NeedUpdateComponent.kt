/*
 * Connects the need-update fragment to its graph: inject fills the fragment, getViewFactory
 * exposes the controller factory, and Factory builds the component from the module and the
 * AppComponent.
 */
package app.needupdate

import com.zalmefen.needUpdateImpl.android.NeedUpdateFragment
import app.di2.AppComponent
import needupdate.NeedUpdateControllerFactory

interface NeedUpdateComponent {

    fun inject(fragment: NeedUpdateFragment)

    fun getViewFactory(): NeedUpdateControllerFactory

    interface Factory {
        fun create(
            module: NeedUpdateModule,
            appDependencies: AppComponent
        ): NeedUpdateComponent
    }
}
