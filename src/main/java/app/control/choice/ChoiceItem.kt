/*
 * Plain value record for one option of a control choice.
 */
package app.control.choice

data class ChoiceItem(val valueId: Int, val text: String, val order: Int, val code: String)
