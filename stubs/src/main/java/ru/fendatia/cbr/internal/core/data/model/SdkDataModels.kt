// Stand-ins for the fendatia CBR SDK's data models that its data repository names (ru.fendatia.cbr.internal.core.data
// .model: Agreement, Applicant, ResponseWrapper, SnsConfig; missing from the vendored SDK): the applicant, an agreement,
// the documents' status answer, and the SDK's configuration with each step's settings (the intro reads `stepConfig`), the form fields' labels and the sections' translations.
package ru.fendatia.cbr.internal.core.data.model

/** An agreement the applicant is shown. */
class Agreement

/** The applicant the SDK checks. */
class Applicant

/** The server's answer on the documents' status. */
class ResponseWrapper

/**
 * The SDK's configuration: the steps' settings by key, the form fields' labels by field path, the sections' translations
 * by section, if the server gave any.
 */
class SnsConfig(
    val stepConfig: Map<String, Any?>? = null,
    val fields: Map<String, FieldConfig>? = null,
    val translations: Map<String, Map<String, String>>? = null,
) {
    class FieldConfig(val labels: Map<String, String>? = null)
}
