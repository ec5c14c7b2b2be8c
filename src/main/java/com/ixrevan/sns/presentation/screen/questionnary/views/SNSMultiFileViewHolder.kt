/*
 * Lets the user attach several files to one questionnaire field. Each attached file is drawn as a
 * row with a delete icon, and an attach button is added while the field's count limit leaves room.
 * Attach and delete clicks only report the field id, and for deletes the file id, through
 * callbacks; the host then pushes results back through addFiles and deleteImage. The in-memory
 * selection is filled by load, written back by update and validated by check, and every refresh
 * calls onUpdateItem.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.getLocalizedString
import com.ixrevan.sns.core.common.setLinkClickListener
import com.ixrevan.sns.core.common.styleText
import com.ixrevan.sns.core.common.toSpanned
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantQuestionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.FieldConstraint
import com.ixrevan.sns.core.data.source.applicant.remote.getConstraint
import com.ixrevan.sns.core.data.source.applicant.remote.getItemValues
import com.ixrevan.sns.core.data.source.applicant.remote.isConstraintSatisfied
import com.ixrevan.sns.core.data.source.applicant.remote.withItemValues
import com.ixrevan.sns.core.widget.IconButtonView
import com.ixrevan.sns.core.widget.IconTextView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setStepState
import com.ixrevan.sns.presentation.screen.questionnary.FieldItem
import com.ixrevan.sns.presentation.screen.questionnary.errorMessage
import container.ViewContainer
import resources.Strings

@Suppress("MagicNumber")
class SNSMultiFileViewHolder(
    private val field: FieldItem.MultiFile,
    override val containerView: View,
    private val onMultipleFileSelection: (String) -> Unit,
    private val onDeleteFileClick: (String, String) -> Unit,
    private val onLinkClicked: ((String) -> Unit)?,
    private val onUpdateItem: (String?) -> Unit,
) :
    ViewContainer,
    FieldHolder,
    FieldBinding {

    /**
     * Insertion-ordered, so rows are drawn in the order files were loaded or added.
     */
    private var selectedFiles: MutableSet<RemoteIdDoc?>? = LinkedHashSet()

    private val fileViews = FileFieldViews(containerView)

    init {
        // The title gets required styling when the field is required or its constraint demands at
        // least one file, e.g. a Range with min 1 or a MinCount of 2; a Range with min 0 on its
        // own does not mark it.
        fileViews.titleView()?.also { view ->
            view.text = field.item().title()?.toSpanned(view.context)
                ?.styleText(
                    view.context,
                    field.isRequired() || getConstraint(field.item()).let { constraint ->
                        (constraint is FieldConstraint.Range && constraint.limits().min().toInt() > 0) ||
                            (constraint is FieldConstraint.MinCount && constraint.count() > 0)
                    }
                )
            view.setLinkClickListener(onLinkClicked)
        }
        fileViews.descriptionView()?.also { view ->
            view.text = field.item().description()?.toSpanned(view.context)
            view.setLinkClickListener(onLinkClicked)
            // The description is hidden when absent or blank so it takes no space.
            view.visibility = if (field.item().description()?.isNotBlank() == true) {
                View.VISIBLE
            } else View.GONE
        }
        // Draws the initial empty list and, if the limit allows, the attach button.
        refreshViews()
    }

    // How many more files may be attached; unlimited when no maximum is set
    private fun remainingSlots(): Int {
        // Only MaxCount and Range carry an upper bound; e.g. a Range with max 5 and 2 files
        // selected leaves 3 slots.
        val maxCount = when (val constraint = getConstraint(field.item())) {
            is FieldConstraint.MaxCount -> constraint.count()
            is FieldConstraint.Range -> constraint.limits().max().toInt()
            else -> return Int.MAX_VALUE
        }
        return maxCount - (selectedFiles?.size ?: 0)
    }

    /**
     * Rebuilds all rows from selectedFiles and then notifies the host; when the field has no id
     * nothing is drawn and nothing is reported.
     */
    private fun refreshViews() {
        val fieldId = field.item().id() ?: return

        // Clearing first keeps rows from piling up across repeated refreshes.
        fileViews.itemsLayout()?.removeAllViews()
        // Entries without an imageId get no row but still count toward remainingSlots.
        selectedFiles?.mapNotNull { it?.imageId }?.forEach { imageId ->
            IconTextView(containerView.context).apply {
                text = imageId
                startIcon = SNSMobileSDK.iconHandler.getIcon(
                    this.context,
                    SNSIconHandler.SNSCommonIcons.IMAGE.value
                )
                endIcon = SNSMobileSDK.iconHandler.getIcon(
                    this.context,
                    SNSIconHandler.SNSCommonIcons.DELETE.value
                )
                // Deleting only reports the ids; the row stays until deleteImage removes the entry
                // and refreshes.
                setEndIconClickListener { view ->
                    onDelete(fieldId, imageId, view)
                }
            }.also { view -> fileViews.itemsLayout()?.addView(view) }
        }

        // The attach button disappears once the limit is reached, e.g. MaxCount 3 with 3 files
        // selected.
        if (remainingSlots() > 0) {
            IconButtonView(containerView.context).apply {
                text = context.getLocalizedString(
                    Strings.sns_files_add
                )
                startIcon = SNSMobileSDK.iconHandler.getIcon(
                    this.context,
                    SNSIconHandler.SNSCommonIcons.ATTACHMENT.value
                )
                setOnClickListener { view -> onAttach(fieldId, view) }
            }.also { view -> fileViews.itemsLayout()?.addView(view) }
        }

        onUpdateItem.invoke(fieldId)
    }

    override fun load(questionnaire: ApplicantQuestionnaire) {
        // Stored values are file ids; a missing value means no files.
        val ids = questionnaire.getItemValues(
            field.questionnaireId(),
            field.item().id()
        ) ?: listOf()
        val remoteIdDocs = ids.map { id -> RemoteIdDoc(null, null, null, null, null, null, id) }
        // Replaces the current selection rather than merging into it.
        selectedFiles?.clear()
        selectedFiles?.addAll(remoteIdDocs)
        refreshViews()
    }

    override fun check(): Boolean {
        // The constraint is checked against the file count passed as text, e.g. "2" for two files.
        val isValid = isConstraintSatisfied(getConstraint(field.item()), selectedFiles?.size.toString())
        fileViews.errorView()?.also { view ->
            view.text = if (!isValid) errorMessage(field, containerView.context, "") else null
        }
        fileViews.itemsLayout()?.also { group ->
            for (index in 0 until group.childCount) {
                // Every row and the attach button are marked rejected or reset together.
                group.getChildAt(index).setStepState(if (isValid) SNSStepState.INIT else SNSStepState.REJECTED)
            }
        }

        return isValid
    }

    /**
     * Writes only the ids that are present, in selection order; no selection writes an empty list.
     */
    override fun update(questionnaire: ApplicantQuestionnaire): ApplicantQuestionnaire =
        questionnaire.withItemValues(
            field.questionnaireId(),
            field.item().id(),
            selectedFiles?.mapNotNull { it?.imageId } ?: listOf()
        )

    fun deleteImage(ids: List<String>) {
        val fieldId = field.item().id()
        // Removes every entry whose imageId appears in ids; ids not in the selection are ignored.
        selectedFiles?.removeAll { ids.contains(it?.imageId) }
        refreshViews()
        onUpdateItem.invoke(fieldId)
    }

    fun addFiles(files: List<RemoteIdDoc>) {
        // Files beyond the limit are dropped, e.g. 4 offered with 3 slots keeps the first 3; a
        // field with no maximum keeps all of them.
        selectedFiles?.addAll(files.take(remainingSlots()))
        refreshViews()
    }

    private fun onDelete(fieldId: String, imageId: String, view: View) {
        onDeleteFileClick(fieldId, imageId)
    }

    private fun onAttach(fieldId: String, view: View) {
        onMultipleFileSelection(fieldId)
    }

    override val fieldId: String?
        get() = field.item().id()

    override val questionnaireId: String?
        get() = field.questionnaireId()
}
