/*
 * Screens each edit of a text field before it reaches fieldValue. Input that isn't numeric passes
 * through unchanged. Integer input is reduced to its digits and must stay below maxValue. Decimal
 * input must match regex, gets ',' as its decimal mark and must also parse below maxValue. An
 * accepted edit is written to fieldValue, then its text goes to onValueChange. A decimal edit
 * rejected late writes the previous text back instead. Other rejected edits leave the state and
 * the callback untouched.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.text.DecimalFormat

internal class NumericInputFilter(
    private val isNumeric: Boolean,
    private val inputType: InputType,
    private val regex: Regex,
    private val format: DecimalFormat,
    private val maxValue: Int,
    private val onValueChange: (String) -> Unit,
    private val fieldValue: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {

    override fun invoke(updated: TextFieldValue) {
        // For DoubleType, text that fails regex falls back to the current text at once. IntType
        // silently drops every non-digit, so "1a2" becomes "12".
        var filtered = if (isNumeric) {
            when (inputType) {
                is InputType.DoubleType -> {
                    if (regex.matches(updated.text)) updated.text else fieldValue.value.text
                }
                is InputType.IntType -> updated.text.filter { it.isDigit() }
            }
        } else {
            updated.text
        }
        // A blank numeric value is stored without the range check, so the field can always be
        // cleared.
        if (!isNumeric || filtered.isBlank()) {
            fieldValue.value = updated.copy(text = filtered)
            onValueChange(fieldValue.value.text)
            return
        }
        if (inputType is InputType.DoubleType) {
            val number = try {
                format.parse(filtered).toDouble()
            } catch (e: Exception) {
                // Unparseable text maps to maxValue, which fails the strict check below.
                maxValue.toDouble()
            }
            // Strictly below maxValue: with maxValue 100, 99.5 is accepted and 100 is not.
            // Anything not below it returns without writing the state or calling the callback.
            if (number < maxValue) {
                if (filtered.contains('.')) {
                    filtered = filtered.replace('.', ',')
                }
                // A leading zero is turned into "0," followed by the digits after the stripped zeros
                if (filtered.startsWith("0") && !filtered.startsWith("0,")) {
                    var endIndex = if (filtered.contains(",")) {
                        // filtered starts with '0' here, so a comma sits at index 1 or later. The
                        // guard still keeps endIndex at least 1 for substring(1, endIndex).
                        filtered.indexOf(",").let { if (it < 1) 1 else it }
                    } else {
                        filtered.length
                    }
                    val segment = filtered.substring(1, endIndex)
                    val suffix = segment
                        .takeIf { it.isNotEmpty() }
                        ?.let { seg ->
                            seg.indexOfFirst { it != '0' }
                                .takeIf { idx -> idx >= 0 }
                                ?.let { idx -> seg.substring(idx) }
                        }
                        ?: ""
                    // Example "005": segment "05", first non-zero at 1, suffix "5", prefixed "05",
                    // then no comma in filtered gives "0,5". "00" has no non-zero digit, so suffix
                    // "" and the result is "0,".
                    val prefixed = "0" + suffix.replaceFirst("0", "0,")
                    filtered = if (prefixed.startsWith("0") && !filtered.contains(",")) {
                        prefixed.replaceFirst("0", "0,")
                    } else {
                        prefixed
                    }
                } else if (filtered.startsWith("0") && !filtered.contains(",")) {
                    filtered = filtered.replaceFirst("0", "0,")
                } else if (filtered.endsWith(',')) {
                    // A trailing comma is removed before parsing, so "12," is checked and stored
                    // as "12".
                    filtered = filtered.replace(",", "")
                }
                val parsed = try {
                    format.parse(filtered).toDouble()
                } catch (e: Exception) {
                    maxValue.toDouble()
                }
                // The rewritten text must pass regex again and parse below maxValue. Otherwise the
                // previous text is kept, while the selection still comes from updated.
                filtered = if (regex.matches(filtered) && parsed < maxValue) {
                    filtered
                } else {
                    fieldValue.value.text
                }
                fieldValue.value = updated.copy(text = filtered)
                onValueChange(fieldValue.value.text)
            }
        } else {
            val number = try {
                // toInt fails on text too long for an Int. That yields maxValue, so such input is
                // dropped.
                filtered.toInt()
            } catch (e: Exception) {
                maxValue
            }
            if (number < maxValue) {
                fieldValue.value = updated.copy(text = filtered)
                onValueChange(fieldValue.value.text)
            }
        }
    }
}
