package fenredex

import app.di2.AppComponent
import checkSelfEmployedDi.CheckSelfEmployedComponent
import com.zalmefen.businessStatusImpl.android.BusinessStatusFragment
import routing.Router
import selectiondi.RalriDexComponent

/**
 * The business status screen's graph (the View version), built per screen fragment; its pages'
 * graphs are built from it.
 */
interface ParentComponent {

    fun inject(fragment: BusinessStatusFragment)

    fun checkSelfEmployedComponentFactory(): CheckSelfEmployedComponent.Factory

    val ralriDexComponentFactory: RalriDexComponent.Factory

    /** The root graph the pages' interactors come from. */
    fun dependencies(): AppComponent

    /** The screen's router the pages' controllers navigate with. */
    fun router(): Router
}
