package app.parcel

import app.control.choice.ControlChoice

/**
 * The parcel parameters page's stored state: the weight choices of the subcategory, whether it
 * offers loading and unloading, and the values being edited.
 */
data class GarvaRia(
    val weightControl: ControlChoice.SingleChoice,
    val loadUnloadVisible: Boolean,
    var weightId: Int?,
    var hasSizes: Boolean,
    var length: Double?,
    var width: Double?,
    var height: Double?,
    var needLoadUnload: Boolean,
)
