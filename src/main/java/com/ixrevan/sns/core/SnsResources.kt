// verification-camera: the SNS SDK's resource holders (Ids, Layouts, SNSStrings, Drawables; missing from the vendored
// SDK) with the members its code-check status, verification step, code sending and code entry screens name, on the app's
// resources.
package com.ixrevan.sns.core

import res.R

object Ids {
    val statusImage = R.id.sns_status_image
    val statusText = R.id.sns_status_text
    val actionButton = R.id.sns_action_button

    // the code sending screen
    val content = R.id.sns_content
    val title = R.id.sns_title
    val subtitle = R.id.sns_subtitle
    val emailLayout = R.id.sns_email_layout
    val emailEditText = R.id.sns_email_edit_text
    val phoneLayout = R.id.sns_phone_layout
    val phoneEditText = R.id.sns_phone_edit_text
    val submitButton = R.id.sns_submit_button
    val fragmentContainer = R.id.sns_fragment_container

    // the code entry screen (it also uses content, title and fragmentContainer): its description, code input and field, resend button
    val description = R.id.sns_description
    val codeLayout = R.id.sns_code_layout
    val codeField = R.id.sns_code_field
    val resendButton = R.id.sns_resend_button
}

object Layouts {
    val checkStatusFragment = R.layout.sns_check_status_fragment
    val verificationStepFragment = R.layout.sns_verification_step_fragment
    val sendVerificationFragment = R.layout.sns_send_verification_fragment
    val checkVerificationCodeFragment = R.layout.sns_check_verification_code_fragment
}

object SNSStrings {
    val phoneVerified = R.string.sns_phone_verified
    val emailVerified = R.string.sns_email_verified
    val phoneRejected = R.string.sns_phone_rejected
    val emailRejected = R.string.sns_email_rejected
    val retryButton = R.string.sns_retry_button

    // the code sending screen
    val emailTitle = R.string.sns_send_email_title
    val emailSubtitle = R.string.sns_send_email_subtitle
    val phoneTitle = R.string.sns_send_phone_title
    val phoneSubtitle = R.string.sns_send_phone_subtitle
    val emailHint = R.string.sns_email_hint
    val submit = R.string.sns_submit
    val invalidEmail = R.string.sns_invalid_email
    val networkError = R.string.sns_network_error

    // the code entry screen
    val codeResend = R.string.sns_code_resend
    val codeResendIn = R.string.sns_code_resend_in
    val codeEmailTitle = R.string.sns_code_email_title
    val codeEmailDescription = R.string.sns_code_email_description
    val codePhoneTitle = R.string.sns_code_phone_title
    val codePhoneDescription = R.string.sns_code_phone_description
    val codeWrong = R.string.sns_code_wrong
    val codeEmailUnknown = R.string.sns_code_email_unknown
    val codePhoneUnknown = R.string.sns_code_phone_unknown
}

object Drawables {
    val verifiedIcon = R.drawable.sns_verified_icon
    val rejectedIcon = R.drawable.sns_rejected_icon
}
