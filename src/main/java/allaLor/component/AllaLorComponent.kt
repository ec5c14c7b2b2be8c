package allaLor.component

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.car.allaLor.android.AllaLorFragment
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenterFactory

/**
 * Built from AppComponent plus an AllaLorModule, which carries this screen's job and request.
 */
interface AllaLorComponent {

    interface AllaLorComponentFactory {

        fun create(
            components: AppComponent,
            module: AllaLorModule
        ): AllaLorComponent
    }

    fun inject(fragment: AllaLorFragment)

    fun getControllerFactory(): AllaLorPresenterFactory

}
