/*
 * Builds questionnaire row views from a fixed list of QuestionnaireItem values and wires the
 * screen's callbacks into them. getItemViewType maps each item's subtype to an ItemViewType
 * constant. createViewHolder uses that same constant both as the layout resource to inflate and as
 * the key for choosing and building the matching holder. Because both methods read the item at the
 * same position, the casts in createViewHolder hold as long as the two mappings stay in step.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSCheckboxViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSDateViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSFileViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSHeaderViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSLinkViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSMultiFileViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSMultiselectViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSNoteViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSPhoneViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSRadioViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSSingleFileViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSSingleSelectViewHolder
import com.ixrevan.sns.presentation.screen.questionnary.views.SNSTextViewHolder
import viewholder.BaseViewHolder
import layout.ItemViewType

/**
 * Nullable callbacks are passed through unchanged, apart from onViewClicked, which is wrapped so
 * that the holder always receives a non-null function.
 */
internal class SNSQuestionnaireViewFactory(
    private val items: List<QuestionnaireItem>,
    private val onUpdateItem: (String) -> Unit,
    private val onFileSelection: (String) -> Unit,
    private val onMultipleFileSelection: (String) -> Unit,
    private val onLinkClicked: ((String) -> Unit)?,
    private val onDeleteFileClick: (String, String) -> Unit,
    private val onViewClicked: ((QuestionnaireItem) -> Unit)?,
) {
    /**
     * The position must be valid for items, because getItem indexes the list directly and throws
     * IndexOutOfBoundsException otherwise.
     */
    fun createViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        val viewType = getItemViewType(position)
        // The view type value is passed to inflate as a layout id. Each ItemViewType constant must
        // therefore be a layout resource id.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val item = getItem(position)

        return when (viewType) {
            ItemViewType.TEXT -> SNSTextViewHolder(
                item as QuestionnaireItem.TextItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            ItemViewType.DATE -> SNSDateViewHolder(
                item as QuestionnaireItem.DateItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            ItemViewType.PHONE -> SNSPhoneViewHolder(
                item as QuestionnaireItem.PhoneItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            ItemViewType.CHECKBOX -> SNSCheckboxViewHolder(
                item as QuestionnaireItem.CheckboxItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            ItemViewType.NOTE -> SNSNoteViewHolder(
                item as QuestionnaireItem.NoteItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            ItemViewType.LINK -> SNSLinkViewHolder(
                item as QuestionnaireItem.LinkItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            ItemViewType.HEADER -> SNSHeaderViewHolder(
                item as QuestionnaireItem.HeaderItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            ItemViewType.SINGLE_SELECT -> SNSSingleSelectViewHolder(
                item as QuestionnaireItem.SingleSelectItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            // This is the only holder that receives the item-click callback. If onViewClicked is
            // null, clicks do nothing.
            ItemViewType.SINGLE_FILE -> SNSSingleFileViewHolder(
                item as QuestionnaireItem.SingleFileItem,
                view,
                onLinkClicked,
                onUpdateItem,
                { onViewClicked?.invoke(it) }
            )

            // This holder reports a nullable id. Null values are dropped, so onUpdateItem only
            // ever sees non-null strings.
            ItemViewType.MULTISELECT -> SNSMultiselectViewHolder(
                item as QuestionnaireItem.MultiselectItem,
                view,
                onLinkClicked,
                { it?.let(onUpdateItem) }
            )

            ItemViewType.RADIO -> SNSRadioViewHolder(
                item as QuestionnaireItem.RadioItem,
                view,
                onLinkClicked,
                onUpdateItem
            )

            // File rows also get the file-picker and delete callbacks. This one receives
            // onFileSelection, while the multi-file row below gets onMultipleFileSelection.
            ItemViewType.FILE -> SNSFileViewHolder(
                item as QuestionnaireItem.FileItem,
                view,
                onFileSelection,
                onDeleteFileClick,
                onLinkClicked,
                onUpdateItem
            )

            // Like the multiselect row, null updates from this holder are filtered out before
            // onUpdateItem is called.
            ItemViewType.MULTI_FILE -> SNSMultiFileViewHolder(
                item as QuestionnaireItem.MultiFileItem,
                view,
                onMultipleFileSelection,
                onDeleteFileClick,
                onLinkClicked,
                { it?.let(onUpdateItem) }
            )

            else -> TODO("Not supported")
        }
    }

    /**
     * This when has no else branch, so QuestionnaireItem must be sealed and every subtype is
     * matched. A new subtype will not compile until it is mapped here and handled in
     * createViewHolder.
     */
    fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is QuestionnaireItem.TextItem -> ItemViewType.TEXT
            is QuestionnaireItem.DateItem -> ItemViewType.DATE
            is QuestionnaireItem.PhoneItem -> ItemViewType.PHONE
            is QuestionnaireItem.CheckboxItem -> ItemViewType.CHECKBOX
            is QuestionnaireItem.NoteItem -> ItemViewType.NOTE
            is QuestionnaireItem.LinkItem -> ItemViewType.LINK
            is QuestionnaireItem.HeaderItem -> ItemViewType.HEADER
            is QuestionnaireItem.SingleSelectItem -> ItemViewType.SINGLE_SELECT
            is QuestionnaireItem.SingleFileItem -> ItemViewType.SINGLE_FILE
            is QuestionnaireItem.MultiselectItem -> ItemViewType.MULTISELECT
            is QuestionnaireItem.RadioItem -> ItemViewType.RADIO
            is QuestionnaireItem.FileItem -> ItemViewType.FILE
            is QuestionnaireItem.MultiFileItem -> ItemViewType.MULTI_FILE
        }

    private fun getItem(position: Int): QuestionnaireItem = items[position]

    /**
     * This returns the list given to the constructor, not a copy.
     */
    fun getItems() = items
}
