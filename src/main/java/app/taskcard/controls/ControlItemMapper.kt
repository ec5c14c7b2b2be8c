/*
 * Turns one details control into zero or more ControlItem.ControlValue entries for the task card.
 * toControlItems picks a case from the code, the parent control, the type and the runtime shape of
 * attributeValue. The cases are checked in order, so code-specific cases win over type-generic
 * ones, and each case hands off to one private builder. Builders look up display text in
 * control.values, falling back to "???" when no entry matches, and take icons from ControlValues.
 * A control that matches no case is logged and yields an empty list.
 */
package app.taskcard.controls

import app.features2.StringResources
import app.resources.ResourceProvider
import com.zalmefen.config.domain.entity.ControlGroupEntity.Type
import com.zalmefen.taskCardImpl.pages.details.interactors.DetailsReducer
import com.zalmefen.types.control.ControlValues
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.capitalize
import formatting.CategoryNames

class ControlItemMapper(private val resourcesManager: ResourceProvider) {

    /**
     * A control whose attributeValue has the wrong shape for its code-specific case is not
     * rejected; it is tested against the later cases and, if none fit, ends in the logged empty
     * result.
     */
    fun toControlItems(control: DetailsReducer.Result.Success.Control): List<ControlItem> {
        return when {
            (
                (control.code == 50) or
                    (control.code == 52)
                ) and (control.attributeValue is Number) -> {
                // Codes 50 and 52 are caught here before any type check, so their numeric values
                // never reach the generic SINGLE_CHOICE or INT cases below.
                listOf(toTypedItem(control))
            }
            (control.parentControl == 56) and (control.attributeValue is Number) -> {
                // Children of control 56 render as a label plus a parameter; any type other than
                // SINGLE_CHOICE, INT or DOUBLE yields an empty list without being logged.
                when (control.type) {
                    Type.SINGLE_CHOICE -> listOf(toLabelledItem(control))
                    Type.INT,
                    Type.DOUBLE -> listOf(toNumericItem(control))
                    else -> emptyList()
                }
            }
            (control.code == 54) and
                ((control.attributeValue is IntArray).or(control.attributeValue is List<*>)) -> {
                // Example: [1, 2, 3] gives items for 1 and 3 only; non-numeric list entries are
                // dropped silently here, whereas toMultiChoiceItems logs them.
                val valueArray = control.attributeValue
                // value 2 is left out of the shown items
                when (valueArray) {
                    is IntArray -> valueArray
                        .toList()
                        .filter { it != 2 }
                        .map { toChoiceItem(control, it) }
                    is List<*> -> valueArray
                        .filter { (it is Number) && (it.toInt() != 2) }
                        .map { (it as Number).toInt() }
                        .map { toChoiceItem(control, it) }

                    else -> emptyList()
                }
            }

            (control.code == 3) and (control.attributeValue is Number) -> {
                // Code 3 combines the control's own text with the chosen option's label instead of
                // showing the label alone.
                listOf(toFormattedChoiceItem(control))
            }
            (control.type == Type.SINGLE_CHOICE) and (control.attributeValue is Number) -> {
                listOf(toSingleChoiceItem(control))
            }
            (control.type == Type.MULTI_CHOICE) and (control.attributeValue is IntArray).or(control.attributeValue is List<*>) -> {
                // This case applies only when the type is MULTI_CHOICE and the value is an
                // IntArray or a List, because the .or() call binds tighter than the infix and.
                toMultiChoiceItems(control)
            }
            (control.type == Type.INT) and (control.attributeValue is Number) -> {
                listOf(toPlainValueItem(control))
            }
            (control.type == Type.DOUBLE) and (control.attributeValue is Number) -> {
                // A DOUBLE value is cut to its integer part by toInt inside toPlainValueItem, so
                // 2.9 is looked up as 2.
                listOf(toPlainValueItem(control))
            }
            else -> {
                // Both this log message and the ones in the builders report control.key, not the
                // code.
                AppLogger.error(this, "Unknown control type code '${control.key}'")
                emptyList()
            }
        }
    }

    /**
     * Only INT controls use the count templates; SINGLE_CHOICE controls are passed on to
     * toSingleChoiceItem.
     */
    private fun toTypedItem(control: DetailsReducer.Result.Success.Control): ControlItem {
        val intValue = (control.attributeValue as Number).toInt()
        // code 50 has its own text template
        val templateRes = if (control.code == 50) {
            StringResources.control_count_alt_template
        } else {
            StringResources.control_count_template
        }
        return when (control.type) {
            Type.INT -> ControlItem.ControlValue(
                order = control.order,
                code = control.code,
                text = resourcesManager.getString(templateRes, intValue)
            )
            Type.SINGLE_CHOICE -> toSingleChoiceItem(control)
            else -> {
                // Other types are logged but still rendered as a single choice, so this builder
                // always returns exactly one item.
                AppLogger.error(this, "Unknown control type '${control.key}'")
                toSingleChoiceItem(control)
            }
        }
    }

    /**
     * The text comes from CategoryNames for the integer value, and the icon is the default for the
     * key, whatever the value is.
     */
    private fun toPlainValueItem(control: DetailsReducer.Result.Success.Control): ControlItem.ControlValue {
        val text = CategoryNames.name((control.attributeValue as Number).toInt())
        return ControlItem.ControlValue(
            order = control.order,
            code = control.code,
            iconRes = ControlValues.getWindowDefault(control.key),
            text = text
        )
    }

    /**
     * Item order follows the input. A non-numeric entry in a List is logged and skipped on its own
     * while the other entries are kept.
     */
    private fun toMultiChoiceItems(control: DetailsReducer.Result.Success.Control): List<ControlItem.ControlValue> {
        return when (val valueArray = control.attributeValue) {
            is IntArray -> valueArray.map { attributeValue ->
                toChoiceItem(control, attributeValue)
            }
            is List<*> -> valueArray.flatMap { item ->
                when (item) {
                    is Number -> listOf(toChoiceItem(control, item.toInt()))
                    else -> {
                        AppLogger.error(
                            this,
                            "For type control type '${control.key}'must be pass intArray or List<Number>"
                        )
                        emptyList()
                    }
                }
            }
            else -> {
                AppLogger.error(
                    this,
                    "For type control type '${control.key}'must be pass intArray or List<Number>"
                )
                emptyList()
            }
        }
    }

    private fun toFormattedChoiceItem(control: DetailsReducer.Result.Success.Control): ControlItem.ControlValue {
        val iconRes = ControlValues.getWindowDefault(control.key)

        // Unlike in toSingleChoiceItem, the matched label is not capitalized before it goes into
        // the template.
        val stringItem = control.values?.firstOrNull { it.value == (control.attributeValue as Number).toInt() }?.text ?: "???"

        val text = resourcesManager.getString(
            StringResources.complex__task_control_with_category,
            control.text,
            stringItem
        )

        return ControlItem.ControlValue(control.order, control.code, iconRes, text)
    }

    private fun toChoiceItem(
        control: DetailsReducer.Result.Success.Control,
        attributeValue: Int
    ): ControlItem.ControlValue {
        // The icon depends on both the key and the chosen value, whereas single-choice items use
        // the key's default icon.
        val iconRes = ControlValues.getMappedValueByName(control.key, attributeValue)
        val stringItem = control.values?.firstOrNull { it.value == attributeValue }?.text ?: "???"
        val text = stringItem.capitalize()

        return ControlItem.ControlValue(control.order, control.code, iconRes, text)
    }

    /**
     * The text is split at the first comma. For example, "Area, m2" gives the label "Area" and a
     * parameter made of the formatted value, a space and "m2".
     */
    private fun toNumericItem(control: DetailsReducer.Result.Success.Control): ControlItem.ControlValue {
        val templateValues = control.text.indexOf(',')
        var quantityText = ""
        var prefix = control.text
        if (templateValues != -1) {
            quantityText = control.text
                .substring(templateValues + 1)
                .trim()
            prefix = control.text
                .substring(0, templateValues)
        }
        // Without a comma, quantityText stays empty and the parameter ends with a single trailing
        // space.
        val parameterText = "${CategoryNames.Formatter.format((control.attributeValue as Number).toDouble())} $quantityText"

        return ControlItem.ControlValue(
            order = control.order,
            code = control.code,
            text = prefix,
            parameter = parameterText
        )
    }

    private fun toSingleChoiceItem(control: DetailsReducer.Result.Success.Control): ControlItem.ControlValue {
        val iconRes = ControlValues.getWindowDefault(control.key)
        // Capitalizing the matched label also affects the "???" fallback, which has no letters, so
        // the fallback is shown unchanged.
        val stringItem = control.values?.firstOrNull { it.value == (control.attributeValue as Number).toInt() }?.text ?: "???"
        val text = stringItem.capitalize()

        return ControlItem.ControlValue(control.order, control.code, iconRes, text)
    }

    /**
     * Anything after the first comma in control.text is dropped, and the option label becomes the
     * parameter exactly as stored, without capitalizing.
     */
    private fun toLabelledItem(control: DetailsReducer.Result.Success.Control): ControlItem.ControlValue {
        val templateValues = control.text.indexOf(',')
        var prefix = control.text
        if (templateValues != -1) {
            prefix = control.text.substring(0, templateValues)
        }
        // Like the other mappers, this shows "???" if values is null or
        // holds no matching code.
        val valueText = control.values?.firstOrNull { it.value == (control.attributeValue as Number).toInt() }?.text ?: "???"

        return ControlItem.ControlValue(
            order = control.order,
            code = control.code,
            text = prefix,
            parameter = valueText
        )
    }

    companion object
}
