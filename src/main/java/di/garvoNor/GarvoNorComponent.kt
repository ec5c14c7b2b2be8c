/*
 * Sets out the dependency graph for the GarvoNor bottom sheet, which exposes a view-binder factory
 * and injects into the fragment.
 */
package di.garvoNor

import app.di2.AppComponent
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorBottomSheetDialogFragment

interface GarvoNorComponent {
    val fragmentFactory: GarvoNorViewBinderFactory
    fun inject(fragment: GarvoNorBottomSheetDialogFragment)

    /**
     * Built from the app-wide component plus a module holding the per-sheet request and job.
     */
    interface Factory {
        fun create(dependencies: AppComponent, module: GarvoNorModule): GarvoNorComponent
    }
}
