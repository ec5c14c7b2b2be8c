// Stand-in for the fendatia CBR SDK's bad photo finding (ru.fendatia.cbr.internal.ml.badphotos.models.BadPhotosModel;
// missing from the vendored SDK; its ML model can't be had): what the quality check found wrong, by name.
package ru.fendatia.cbr.internal.ml.badphotos.models

data class BadPhotosModel(val problem: String)
