// Stand-in for the fendatia CBR SDK's intro step (ru.fendatia.cbr.internal.core.presentation.intro.IntroStepInfo; missing
// from the vendored SDK): the step, scene and document type an intro screen introduces.
package ru.fendatia.cbr.internal.core.presentation.intro

data class IntroStepInfo(val step: String, val scene: String, val documentType: String)
