/*
 * Exposes the test page view model and fragment injection; its factory builds the component from a
 * TestPageModule alone.
 */
package testpage.di

import ui.testpage2.TestPage2Fragment
import testpageviewmodel.TestPageViewModel

/**
 * Component of the test page screen.
 */
interface TestPageComponent {
    fun getViewModel(): TestPageViewModel

    fun injectFragment(testPage2Fragment: TestPage2Fragment)

    interface TestPageComponentFactory {
        fun create(
            testPageModule: TestPageModule,
        ):
            TestPageComponent
    }
}
