package ixtaro.di

import com.zalmefen.ixtaRoImpl.presentation.IxtaRoViewModel
import app.di2.AppComponent

internal interface IxtaRoComponent {
    /**
     * Each create call yields a component whose view model gets AppComponent dependencies.
     */
    val viewModel: IxtaRoViewModel

    interface IxtaRoComponentFactory {
        fun create(
            module: IxtaRoModule,
            dependencies: AppComponent
        ): IxtaRoComponent
    }

}
