package app.launcher.di

import app.di2.AppComponent
import com.zalmefen.launcherImpl.android.LauncherFragment
import com.zalmefen.launcherImpl.presentation.LauncherRendererFactory

/**
 * The launcher screen's graph, built on the root graph for one LauncherViewModel.
 */
interface LauncherComponent {

    fun getLauncherPresenter(): LauncherRendererFactory

    fun inject(launcherFragment: LauncherFragment)

    interface Factory {
        fun create(appComponent: AppComponent, launcherModule: LauncherModule): LauncherComponent
    }
}
