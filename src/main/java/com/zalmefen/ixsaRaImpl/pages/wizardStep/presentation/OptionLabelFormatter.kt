/*
 * Renders an option as one line of name and value pairs, for use wherever a function from option
 * to CharSequence is expected.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

internal object OptionLabelFormatter : (IxsaRaStepView.Option) -> CharSequence {
    override fun invoke(option: IxsaRaStepView.Option): CharSequence {
        // For id 3 and label A, the text starts "id 3, label A, ", then icon, text and isEditable
        // follow, each name and value separated by spaces; null values print as "null".
        return buildString {
            append("id")
            append(" ")
            append(option.id)
            append(", ")

            append("label")
            append(" ")
            append(option.label)
            append(", ")

            append("icon")
            append(" ")
            append(option.icon)
            append(" ")

            append("text")
            append(" ")
            append(option.text)
            append(" ")

            append("isEditable")
            append(" ")
            append(option.isEditable)
        }
    }

}
