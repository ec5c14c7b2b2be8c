/*
 * Mutable holder for cargo parameters: a nullable weight, a sizes flag with nullable height,
 * length and width, and separate load and unload groups, each with visibility, a floor, a lift
 * type and a single-choice lift control.
 */
package cargo

import app.control.choice.ControlChoice

data class CargoParametersEntity(

    var weight: Double?,
    var isSizesChecked: Boolean,
    var height: Double?,
    var length: Double?,
    var width: Double?,

    val loadUnloadVisible: Boolean,
    var loadUnloadChecked: Boolean,

    val loadGroupVisible: Boolean,
    var loadFloor: Int?,
    var loadLiftType: Int?,
    val loadLiftChoiceControl: ControlChoice.SingleChoice,

    val unloadGroupVisible: Boolean,
    var unloadFloor: Int?,
    var unloadLiftType: Int?,
    val unloadLiftChoiceControl: ControlChoice.SingleChoice
)
