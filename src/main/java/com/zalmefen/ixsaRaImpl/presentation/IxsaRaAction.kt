package com.zalmefen.ixsaRaImpl.presentation

import actions.ViewAction
import com.zalmefen.ixsaRaImpl.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.navigation.PhoneScreenRequest

/**
 * What the root wizard's controller asks its frame to do: open a step or the phone page, leave
 * after a created task or a finished edit, report an edit error, follow the keyboard.
 */
sealed class IxsaRaAction : ViewAction {

    data class OpenStep(val step: IxsaRaStepRequest) : IxsaRaAction()

    data class OpenPhoneScreen(val phoneInfo: PhoneScreenRequest) : IxsaRaAction()

    data class TaskCreated(val projectId: Long, val taskId: Long) : IxsaRaAction()

    object EditCompleted : IxsaRaAction()

    data class ProgressDialogState(val keyboardShown: Boolean) : IxsaRaAction()

    sealed class EditError : IxsaRaAction() {
        data class Version(val message: String) : EditError()
        data class LegacyDetails(val message: String) : EditError()
        data class Phone(val message: String) : EditError()
        object Unknown : EditError()
    }
}
