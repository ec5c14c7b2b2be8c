/*
 * Dependency graph contract for the LorvaRa screen: Factory.create builds it from an AppComponent
 * and a LorvaRaModule, then it supplies the binder factory and injects the fragment.
 */
package lorvara

import com.zalmefen.taskCardImpl.features.lorvaRa.android.LorvaRaFragment
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaBinderFactory
import app.di2.AppComponent

interface LorvaRaComponent {

    interface Factory {

        fun create(
            dependencies: AppComponent,
            module: LorvaRaModule
        ): LorvaRaComponent
    }

    fun presenter(): LorvaRaBinderFactory

    fun inject(
        fragment: LorvaRaFragment
    )

}
