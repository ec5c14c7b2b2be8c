/*
 * Update reasons for this screen; the presenter fills the text inputs only on Init.
 */
package com.zalmefen.personalInformationImpl.presentation

import com.zalmefen.presentation.updater.UpdateReason

internal sealed class PersonalInformationUpdateReason : UpdateReason {
    data object Init : PersonalInformationUpdateReason()
}
