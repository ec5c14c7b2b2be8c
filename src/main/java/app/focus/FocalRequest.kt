/*
 * Mutable holder of a tap point and preview resolution, both initially null.
 */
package app.focus

import io.fotoapparat.parameter.Resolution

data class FocalRequest(
    var point: PointF? = null,
    var previewResolution: Resolution? = null
)
