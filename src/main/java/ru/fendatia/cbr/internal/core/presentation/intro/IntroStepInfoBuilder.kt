// Stand-in for the fendatia CBR SDK's intro builder (ru.fendatia.cbr.internal.core.presentation.intro
// .IntroStepInfoBuilder; missing from the vendored SDK; in the app's sources, as it reads the tree's DataRepository
// texts): a step's instructions: title, text and the action's title from the SDK's texts (the step's own
// "sns_step_<step>_instructions_*", else the "defaults" step's), then the step's settings from the configuration.
package ru.fendatia.cbr.internal.core.presentation.intro

import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository

class IntroStepInfoBuilder(
    private val strings: DataRepository.Strings,
    private val config: Map<String, Any?>?,
    private val step: String,
    private val documentType: String,
    private val scene: String
) {
    private fun text(part: String) = strings.getFirstAvailable(
        "sns_step_${step}_${scene}_instructions_$part",
        "sns_step_${step}_instructions_$part",
        "sns_step_defaults_instructions_$part"
    )

    fun build(): Map<String, Any> {
        val data = linkedMapOf<String, Any>(
            "title" to text("title"),
            "text" to text("text"),
            "actionTitle" to text("action"),
            "documentType" to documentType
        )
        (config?.get(step) as? Map<*, *>)?.forEach { (key, value) ->
            if (key is String && value != null) data[key] = value
        }
        return data
    }
}
