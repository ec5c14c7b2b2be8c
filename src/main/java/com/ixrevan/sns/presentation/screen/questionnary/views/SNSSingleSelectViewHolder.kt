/*
 * Builds a single-choice questionnaire field and keeps it in step with a Questionnaire model. The
 * init block fills in the title and description, then adds one radio button per option to the
 * options group, tagging each button with its option value. Those tags link the later calls:
 * syncChecked checks the button whose tag matches the stored answer, validate looks for any
 * checked button, and fillAnswer writes the first checked button's tag back. Each check change
 * reports the question's value to onUpdateItem.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.view.children
import com.ixrevan.sns.core.common.applyLinkStyle
import com.ixrevan.sns.core.common.setLinkClickListener
import com.ixrevan.sns.core.common.toSpannedHtml
import com.ixrevan.sns.core.data.source.applicant.remote.QuestionnaireRequests
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setStepState
import com.ixrevan.sns.presentation.screen.questionnary.model.QuestionField
import com.ixrevan.sns.presentation.screen.questionnary.getRejectionMessage
import radio.RadioButtonView
import layout.ContainerHolder

class SNSSingleSelectViewHolder(
    private val questionField: QuestionField,
    override val containerView: View,
    private val onLinkClicked: ((String) -> Unit)?,
    private val onUpdateItem: (String) -> Unit
) : ContainerHolder, FieldValueHolder, QuestionnaireFieldView {

    private val views = SingleSelectViews(containerView)

    init {
        views.titleView?.apply {
            text = questionField.question.richText?.let { textStr ->
                textStr.toSpannedHtml(context)?.applyLinkStyle(context, questionField.linkStyle)
            }
            setLinkClickListener(onLinkClicked)
        }
        views.descriptionView?.apply {
            text = questionField.question.description?.toSpannedHtml(context)
            setLinkClickListener(onLinkClicked)
            // The description is hidden when it is null, empty or only whitespace.
            visibility = if (questionField.question.description.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        questionField.question.options?.forEach { option ->
            val optionView = RadioButtonView(containerView.context)
            optionView.setOnCheckedChangeListener { buttonView, isChecked -> onOptionChecked(buttonView, isChecked) }
            optionView.text = option.label
            // The tag carries the option value that syncChecked compares against and fillAnswer
            // returns as the answer.
            optionView.tag = option.value
            views.optionsGroup?.addView(optionView)
        }
    }

    /**
     * Runs on both checking and unchecking, and always reports the question's value rather than
     * the option's tag.
     */
    private fun onOptionChecked(buttonView: CompoundButton, isChecked: Boolean) {
        onUpdateItem.invoke(questionField.question.value)
    }

    override fun getSelectedValue(): String? = questionField.question.value
    override val fieldName: String? get() = questionField.fieldName

    override fun syncChecked(questionnaire: Questionnaire) {
        // When no answer is found, no tag equals it, so every option ends up unchecked.
        val answer = QuestionnaireRequests.findAnswer(questionnaire, questionField.fieldName, questionField.question.value)
        views.optionsGroup?.children?.forEach { optionView ->
            if (optionView is RadioButton) {
                optionView.isChecked = (optionView.tag as? String) == answer
            }
        }
    }

    override fun validate(): Boolean {
        val isOneChecked = views.optionsGroup?.children?.filterIsInstance<RadioButton>()?.any { it.isChecked } ?: false
        // Only a field whose isRequired is true can fail; an optional field with nothing checked
        // still passes.
        val reject = questionField.question.isRequired == true && !isOneChecked
        views.messageView?.apply {
            text = if (reject) questionField.getRejectionMessage(containerView.context, "") else null
        }
        // A pass resets the group to INIT, clearing any REJECTED state left by an earlier failed
        // check.
        views.optionsGroup?.setStepState(if (reject) SNSStepState.REJECTED else SNSStepState.INIT)
        return !reject
    }

    override fun fillAnswer(questionnaire: Questionnaire): Questionnaire {
        // Yields null when no button is checked or the options group is missing, and that null is
        // passed on to setAnswer.
        val selectedValue = views.optionsGroup?.children?.filterIsInstance<RadioButton>()?.filter { optionView -> optionView.isChecked }?.map { optionView -> optionView.tag }?.firstOrNull()
        return QuestionnaireRequests.setAnswer(questionnaire, questionField.fieldName, questionField.question.value, selectedValue)
    }
}
