// Stand-in for the fendatia CBR SDK's applicant form model (ru.fendatia.cbr.core.data.model.FormDataModel; missing from the
// vendored SDK): a form question, whether it is required, its rule, and a select question's option (code and label).
package ru.fendatia.cbr.core.data.model

class FormDataModel {

    /** One question of the form; [regexp], if any, is the rule its answer must match. */
    class Question(
        val id: String,
        val required: Boolean? = null,
        val regexp: String? = null,
    ) {
        class Options {
            data class SelectOption(val code: String, val title: String? = null)
        }
    }
}
