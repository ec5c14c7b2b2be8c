/*
 * Shows an alert-style message dialog built from a serializable DialogVO kept in the fragment
 * arguments, and reports whether a button, a link or a dismissal ended it. newInstance converts
 * the newer InfoDialogRequest into that DialogVO, mapping the accent, the link style and up to
 * three button labels, and sets the parent fragment as host. onCreateDialog reads the DialogVO
 * lazily to choose a theme, title, plain or HTML message, and buttons. Button clicks go both to an
 * ActivityResultHandler chosen by hostType and to the DialogHost listener found in onAttach; link
 * clicks go only to the listener. A resultDelivered flag lets onDismiss send a Dismissed result
 * only when no click result was sent first.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest.AccentType
import com.zalmefen.designSystem.dialogs.InfoDialogRequest.HtmlLinkStyle
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy.AccentedButton
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy.ButtonType
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy.DialogButton
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy.DialogVO
import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy.HostType
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.utils.HtmlLinkFormatter
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlText
import navigation.hosts.DialogHost
import handler.ActivityResultHandler

open class InfoDialog : DialogFragment() {

    /**
     * Set by button and link delivery and checked in onDismiss. It is a plain field, so a
     * recreated fragment starts again at false.
     */
    private var resultDelivered: Boolean = false
    /**
     * Stays null when neither the parent fragment nor the activity implements DialogHost; results
     * are then dropped.
     */
    private var listener: DialogHost? = null
    private val dialogVoLazy = lazy { readDialogVo() }

    companion object {
        fun newInstance(request: InfoDialogRequest): InfoDialog {
            val newAccent = when (request.accent) {
                AccentType.DEFAULT -> AccentedButton.NONE
                AccentType.POSITIVE_ACCENTED -> AccentedButton.POSITIVE
                AccentType.NEGATIVE_ACCENTED -> AccentedButton.NEGATIVE
            }

            // Default maps to underline with no color argument, so linkColor takes whatever
            // default the legacy LinkStyle declares; Underline and Normal pass the request's color
            // through.
            val newHtmlLinkStyle = when (val style = request.htmlLinkStyle) {
                is HtmlLinkStyle.Default -> InfoDialogRequestLegacy.LinkStyle(
                    linkType = InfoDialogRequestLegacy.LinkStyle.LinkType.UNDERLINE
                )
                is HtmlLinkStyle.Underline -> InfoDialogRequestLegacy.LinkStyle(
                    linkType = InfoDialogRequestLegacy.LinkStyle.LinkType.UNDERLINE,
                    linkColor = style.color
                )
                is HtmlLinkStyle.Normal -> InfoDialogRequestLegacy.LinkStyle(
                    linkType = InfoDialogRequestLegacy.LinkStyle.LinkType.NORMAL,
                    linkColor = style.color
                )
            }

            // Buttons are added in a fixed order: positive, negative, neutral. Null labels are
            // skipped, so a request with only positive and neutral labels gives a two-element
            // array.
            val buttons = sequence {
                request.positiveButtonLabel?.let { yield(DialogButton(ButtonType.POSITIVE, it)) }
                request.negativeButtonLabel?.let { yield(DialogButton(ButtonType.NEGATIVE, it)) }
                request.neutralButtonLabel?.let { yield(DialogButton(ButtonType.NEUTRAL, it)) }
            }.toList().toTypedArray()

            // hostType is fixed to PARENT_FRAGMENT, so notifyButtonClick looks for an
            // ActivityResultHandler on the parent fragment.
            val adaptedRequest = DialogVO(
                title = request.title,
                message = request.message,
                extraObj = request.extraSerializable,
                messageSupportHtml = request.messageSupportHtml,
                buttons = buttons,
                htmlLinkStyle = newHtmlLinkStyle,
                accent = newAccent,
                hostType = HostType.PARENT_FRAGMENT,
                isCancelable = request.isCancelable
            )

            return newInstanceFromVo(adaptedRequest)
        }

        @Deprecated("Use newInstance(InfoDialogRequest)")
        fun newInstanceFromVo(dialogVO: DialogVO): InfoDialog {
            val fragment = InfoDialog()
            // Cancelability is applied to the fragment here, and onCreateDialog also uses it for
            // touches outside the dialog.
            fragment.isCancelable = dialogVO.isCancelable
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The whole DialogVO is stored under one key, and readDialogVo casts it back.
            fragment.arguments!!.putSerializable(KEY_DIALOG_VO, dialogVO)
            return fragment
        }

        private const val KEY_DIALOG_VO = "KEY_DIALOG_VO"

        private fun InfoDialog.readDialogVo(): DialogVO = requireArguments()
            .getSerializable(KEY_DIALOG_VO) as DialogVO

        /**
         * The DialogInterface and index arguments are not used; the three handlers differ only in
         * the ButtonType they pass on.
         */
        private fun InfoDialog.handlePositiveClick(di: DialogInterface, i: Int) =
            notifyButtonClick(ButtonType.POSITIVE)
        private fun InfoDialog.handleNegativeClick(di: DialogInterface, i: Int) =
            notifyButtonClick(ButtonType.NEGATIVE)
        private fun InfoDialog.handleNeutralClick(di: DialogInterface, i: Int) =
            notifyButtonClick(ButtonType.NEUTRAL)

        private fun InfoDialog.handleLinkClick(s: String) {
            onLinkClicked(s)
        }}

    /**
     * A link click counts as a delivered result, so a later dismissal does not report Dismissed.
     * It does not close the dialog and does not notify an ActivityResultHandler.
     */
    private fun onLinkClicked(url: String) {
        val result = InfoDialogResult(
            action = InfoDialogResult.Action.UrlClicked(url),
            extraSerializable = dialogVo().extraObj
        )
        listener?.onDialogResult(this, result)
        this.resultDelivered = true
    }

    private fun addButtons(
        dialogBuilder: AlertDialog.Builder,
        buttons: Array<DialogButton>
    ) {
        // Each button type fills one builder slot; a second entry of the same type replaces the
        // earlier one's label and listener.
        buttons.forEach { button ->
            when (button.type) {
                ButtonType.POSITIVE -> {
                    dialogBuilder.setPositiveButton(button.buttonLabel) { di, i -> handlePositiveClick(di, i) }
                }
                ButtonType.NEGATIVE -> {
                    dialogBuilder.setNegativeButton(button.buttonLabel) { di, i -> handleNegativeClick(di, i) }
                }
                ButtonType.NEUTRAL -> {
                    dialogBuilder.setNeutralButton(button.buttonLabel) { di, i -> handleNeutralClick(di, i) }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            // The parent fragment is checked before the activity, so it wins when both implement
            // DialogHost.
            parentFragment is DialogHost -> this.listener = parentFragment as DialogHost
            activity is DialogHost -> this.listener = activity as DialogHost
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = when (dialogVo().accent) {
            AccentedButton.NONE -> AlertDialog.Builder(requireActivity())
            AccentedButton.POSITIVE -> AlertDialog.Builder(requireActivity(), R.style.PositiveAccentDialog)
            AccentedButton.NEGATIVE -> AlertDialog.Builder(requireActivity(), R.style.NegativeAccentDialog)
        }
        // The title is skipped only when empty, but the message check uses isBlank. A
        // whitespace-only title is still set, while a whitespace-only message gets no content
        // view.
        if (dialogVo().title.isNotEmpty()) {
            builder.setTitle(dialogVo().title)
        }
        if (dialogVo().message.isBlank().not()) {
            // Inflated with a null parent, which is why InflateParams is suppressed; the builder
            // then uses it as the dialog's custom view.
            val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
            builder.setView(contentView)
            val messageView = contentView.findViewById<TextView>(R.id.message_view)
            // In the HTML path, links route to handleLinkClick, and the legacy link style is
            // converted to the utils LinkStyle; HtmlLinkFormatter.defaultLinkStyle is used when
            // the DialogVO has none.
            if (dialogVo().messageSupportHtml) {
                messageView.setHtmlText(
                    html = dialogVo().message,
                    onLinkClickedListener = { link: String -> handleLinkClick(link) },
                    linkStyle = dialogVo().htmlLinkStyle?.let { style ->
                        LinkStyle(
                            when (style.linkType) {
                                InfoDialogRequestLegacy.LinkStyle.LinkType.UNDERLINE -> LinkStyle.LinkType.UNDERLINE
                                InfoDialogRequestLegacy.LinkStyle.LinkType.NORMAL -> LinkStyle.LinkType.NORMAL
                            },
                            style.linkColor
                        )
                    } ?: HtmlLinkFormatter.defaultLinkStyle
                )
            } else {
                messageView.text = dialogVo().message
            }
        }
        addButtons(builder, dialogVo().buttons)
        val createdDialog = builder.create()
        createdDialog.setCanceledOnTouchOutside(dialogVo().isCancelable)
        return createdDialog
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * По default-у, в случае, когда диалог был закрыт нажатием на пустое место с затемнением,
     * мы не сможем отдать результат. Тут же мы перехватываем закрытие диалога, понимаем,
     * что результат не был отдан и отдаем его.
     *
     * @see DialogFragment.onCancel
     */
    override fun onDismiss(dialog: DialogInterface) {
        // This also runs after a button closes the dialog; resultDelivered, set by
        // notifyButtonClick, stops that case from sending a second result.
        super.onDismiss(dialog)
        if (!resultDelivered) {
            val result = InfoDialogResult(
                action = InfoDialogResult.Action.Dismissed,
                extraSerializable = dialogVo().extraObj
            )
            listener?.onDialogResult(this, result)
        }
    }

    /**
     * Read once through the lazy holder, so all calls in onCreateDialog and the callbacks share
     * one deserialized DialogVO.
     */
    private fun dialogVo(): DialogVO = dialogVoLazy.value

    /**
     * Falls back to an empty tag when the fragment was shown without one.
     */
    private fun getTagOrEmpty(): String = tag ?: ""

    private fun notifyButtonClick(buttonType: ButtonType) {
        // The legacy handler is notified first, chosen by hostType; if that host does not
        // implement ActivityResultHandler, this step does nothing.
        when (dialogVo().hostType) {
            HostType.PARENT_FRAGMENT -> {
                val parent = parentFragment
                if (parent is ActivityResultHandler) {
                    parent.onDialogButtonClick(getTagOrEmpty(), buttonType, dialogVo().extraObj)
                }
            }
            HostType.ACTIVITY -> {
                if (activity is ActivityResultHandler) {
                    (activity as ActivityResultHandler).onDialogButtonClick(getTagOrEmpty(), buttonType, dialogVo().extraObj)
                }
            }
        }
        // Each ButtonType maps to the matching pressed action, with the same extra object
        // attached.
        val result = InfoDialogResult(
            action = when (buttonType) {
                ButtonType.POSITIVE -> InfoDialogResult.Action.PositivePressed
                ButtonType.NEGATIVE -> InfoDialogResult.Action.NegativePressed
                ButtonType.NEUTRAL -> InfoDialogResult.Action.NeutralPressed
            },
            extraSerializable = dialogVo().extraObj
        )
        listener?.onDialogResult(this, result)
        // Set after the listener call, so the onDismiss that follows skips its Dismissed result.
        this.resultDelivered = true
    }
}
