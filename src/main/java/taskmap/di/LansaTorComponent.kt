/*
 * Declares the map screen's graph: field injection into LansaTorFragment, the presenter factory,
 * and a cluster-details subcomponent built from a ClusterDetailsModule. A nested factory creates
 * the component from a LansaTorModule.
 */
package taskmap.di

import app.map.clusterdetails.ClusterDetailsModule
import app.map.clusterdetails.ClusterDetailsSheetComponent
import com.zalmefen.torteDor.pages.map.android.LansaTorFragment
import com.zalmefen.torteDor.pages.map.presentation.MapPresenterFactory

internal interface LansaTorComponent {
    fun inject(fragment: LansaTorFragment)
    fun getPresenterFactory(): MapPresenterFactory
    fun createSubcomponent(module: ClusterDetailsModule): ClusterDetailsSheetComponent

    interface LansaTorComponentFactory {
        fun createComponent(module: LansaTorModule): LansaTorComponent
    }
}
