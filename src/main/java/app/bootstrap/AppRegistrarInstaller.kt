/*
 * Registers the create-task screens with the given ApplicationRegistrar: one fragment factory,
 * three navigators, and the create-task feature.
 */
package app.bootstrap

import app.createtask.CreateTaskByCategoryNavigator
import app.createtask.activity.CreateTaskActivityNavigator
import app.createtask.feature.CreateTaskFeature
import app.createtask.intent.CreateTaskIntentNavigator
import app.di2.AppComponent
import registrar.ApplicationRegistrar

object AppRegistrarInstaller {
    fun registerFeatures(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.registerFragmentFactory(CreateTaskFragmentNavigator())
        applicationRegistrar.registerNavigator(CreateTaskByCategoryNavigator())
        applicationRegistrar.registerNavigator(CreateTaskIntentNavigator())
        applicationRegistrar.registerNavigator(CreateTaskActivityNavigator())
        // AppComponent.get() is read at this call, so AppComponent must be ready before
        // registerFeatures runs.
        applicationRegistrar.registerFeature(CreateTaskFeature(AppComponent.get().context))
    }
}
