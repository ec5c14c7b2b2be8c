/*
 * Registers one navigation intent factory and three feature factories on the given
 * ApplicationRegistrar. Each call to registerFeatures creates new instances of them.
 */
package app.features2

import com.zalmefen.taskCardImpl.features.noRelevantOffersSuccessDialog.NoRelevantOffersSuccessDialogProvider
import dranoFen.DranoFenFragmentFactory
import app.registrar.ApplicationRegistrar
import lorviLia.OfferDialogFactory
import taskCard.navigation.NavigationIntentFactory

object FeatureRegistrar {

  fun registerFeatures(applicationRegistrar: ApplicationRegistrar) {
    with(applicationRegistrar) {
      registerNavigation(NavigationIntentFactory())
      registerFeature(OfferDialogFactory())
      registerFeature(DranoFenFragmentFactory())
      registerFeature(NoRelevantOffersSuccessDialogProvider())
    }
  }
}
