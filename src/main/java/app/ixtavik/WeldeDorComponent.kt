/*
 * Dagger component that builds a WeldeDorViewModel from WeldeDorModule plus the bindings that
 * AppComponent exposes; its scoped objects live as long as one component instance.
 */
package app.ixtavik

import app.di2.AppComponent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorViewModel
import dagger.Component

@ComposeScope
@Component(
    modules = [
        WeldeDorModule::class,
    ],
    dependencies = [
        AppComponent::class,
    ],
)
interface WeldeDorComponent {
    fun getViewModel(): WeldeDorViewModel

    /**
     * Both the module instance and AppComponent must be passed in; the module carries the request
     * the screen was opened with.
     */
    @Component.Factory
    interface Factory {
        fun create(
            module: WeldeDorModule,
            dependencies: AppComponent,
        ): WeldeDorComponent
    }
}
