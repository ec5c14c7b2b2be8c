/*
 * Shows a questionnaire multiselect field as one checkbox per option, each tagged with its option
 * value. The checkboxes themselves hold the selection: load sets them from stored values, and
 * update reads the checked ones back. check requires at least one checked box only when the item
 * is marked required. Every checkbox toggle calls onUpdateItem with the field id.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.view.children
import checkbox.StyledCheckBox
import com.ixrevan.sns.core.common.setLinkClickListener
import com.ixrevan.sns.core.common.styleText
import com.ixrevan.sns.core.common.toSpanned
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantQuestionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getItemValues
import com.ixrevan.sns.core.data.source.applicant.remote.withItemValues
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setStepState
import com.ixrevan.sns.presentation.screen.questionnary.FieldItem
import com.ixrevan.sns.presentation.screen.questionnary.errorMessage
import container.ViewContainer

@Suppress("MagicNumber")
class SNSMultiselectViewHolder(
    private val field: FieldItem.Multiselect,
    override val containerView: View,
    private val onLinkClicked: ((String) -> Unit)?,
    private val onUpdateItem: (String?) -> Unit,
) :
    ViewContainer,
    FieldHolder,
    FieldBinding {

    private val fileViews = MultiselectFieldViews(containerView)

    init {
        fileViews.titleView()?.also { view ->
            view.text = field.item().title()?.toSpanned(view.context)
                ?.styleText(view.context, field.isRequired())
            view.setLinkClickListener(onLinkClicked)
        }
        fileViews.descriptionView()?.also { view ->
            view.text = field.item().description()?.toSpanned(view.context)
            view.setLinkClickListener(onLinkClicked)
            view.visibility = if (field.item().description()?.isNotBlank() == true) {
                View.VISIBLE
            } else View.GONE
        }
        // One checkbox per option, in option order; with no options the list stays empty.
        field.item().options()?.forEach { option ->
            StyledCheckBox(containerView.context).apply {
                setOnCheckedChangeListener(::onOptionChecked)
                text = option.title()
                // The tag carries the option value that load matches and update writes back.
                tag = option.value()
            }.also { v ->
                fileViews.itemsLayout()?.addView(v)
            }
        }
    }

    override fun load(questionnaire: ApplicantQuestionnaire) {
        val optionIds = questionnaire.getItemValues(field.questionnaireId(), field.item().id())

        fileViews.itemsLayout()?.also { root ->
            root.children.forEach { view ->
                if (view is CheckBox) {
                    // Boxes whose values are not stored get unchecked, and a non-string tag never
                    // matches. Changing isChecked here fires onOptionChecked, so loading can
                    // notify the host.
                    view.isChecked = (optionIds ?: listOf()).contains(view.tag as? String)
                }
            }
        }
    }

    override fun check(): Boolean {
        val isChecked = fileViews.itemsLayout()?.children?.filterIsInstance<CheckBox>()?.any { it.isChecked } == true
        // A null required flag counts as not required, so any selection, including none, passes.
        val isValid = field.item().required() != true || isChecked

        fileViews.errorView()?.also { view ->
            view.text = if (isValid) null else errorMessage(field, containerView.context, "")
        }
        fileViews.itemsLayout()?.also { view ->
            view.setStepState(if (isValid) SNSStepState.INIT else SNSStepState.REJECTED)
        }

        return isValid
    }

    override fun update(questionnaire: ApplicantQuestionnaire): ApplicantQuestionnaire =
        questionnaire.withItemValues(
            field.questionnaireId(),
            field.item().id(),
            fileViews.itemsLayout()?.children?.filterIsInstance<CheckBox>()?.filter { it.isChecked }
                ?.map { it.tag }
                ?.toList()
        )

    private fun onOptionChecked(button: CompoundButton, isChecked: Boolean) {
        // The host learns only which field changed and reads the values through update.
        onUpdateItem(field.item().id())
    }

    override val fieldId: String?
        get() = field.item().id()

    override val questionnaireId: String?
        get() = field.questionnaireId()
}
