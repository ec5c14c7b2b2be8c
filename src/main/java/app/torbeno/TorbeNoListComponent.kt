/*
 * Component contract that hands out TorbeNoListViewModel; its factory needs a TorbeNoListModule,
 * which carries the request, and the AppComponent dependencies.
 */
package app.torbeno

import app.di2.AppComponent
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListViewModel

interface TorbeNoListComponent {

    fun provideViewModel(): TorbeNoListViewModel

    interface TorbeNoListComponentFactory {
        fun create(
            module: TorbeNoListModule,
            dependencies: AppComponent
        ): TorbeNoListComponent
    }
}
