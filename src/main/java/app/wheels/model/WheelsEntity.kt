/*
 * Holds the wheel count, disc and radius single-choice controls, each with a mutable selected id
 * that may be null.
 */
package app.wheels.model

import app.control.choice.ControlChoice

data class WheelsEntity(
    val wheelsCountControl: ControlChoice.SingleChoice,
    var wheelsCountId: Int?,
    val wheelsDiscsControl: ControlChoice.SingleChoice,
    var wheelsDiscsId: Int?,
    val wheelsRadiusControl: ControlChoice.SingleChoice,
    var wheelsRadiusId: Int?
)
