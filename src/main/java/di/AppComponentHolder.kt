package di

import app.container.AppContainer
import app.di2.AppComponent

/**
 * The root graph under the name the screens use: the one AppContainer holds.
 */
object AppComponentHolder {
    fun component(): AppComponent = AppContainer.component()
}
