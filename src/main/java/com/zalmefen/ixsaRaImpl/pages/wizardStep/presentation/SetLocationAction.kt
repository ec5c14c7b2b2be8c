/*
 * Passes a location update's coordinates to the view model's location setter.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import location.LocationUpdater

class SetLocationAction(
    private val model: IxsaRaStepViewModel,
    private val coordinates: LocationUpdater.LocationUpdate.Coordinates,
) {
    suspend operator fun invoke() {
        // Longitude is passed before latitude.
        model.setMyLocation.invoke(coordinates.longitude, coordinates.latitude)
    }
}
