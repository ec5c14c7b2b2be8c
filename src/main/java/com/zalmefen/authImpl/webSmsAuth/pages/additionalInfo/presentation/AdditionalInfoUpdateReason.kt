/*
 * Names why an additional-info result was pushed; the presenter fills fields on Init, shows
 * validation errors on CheckErrors and clears one error per Reset reason.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class AdditionalInfoUpdateReason : UpdateReason {
    data object Init : AdditionalInfoUpdateReason()
    data object CheckErrors : AdditionalInfoUpdateReason()
    data object ResetNameErrorState : AdditionalInfoUpdateReason()
    data object ResetEmailErrorState : AdditionalInfoUpdateReason()
    data object ResetPdnErrorState : AdditionalInfoUpdateReason()
}
