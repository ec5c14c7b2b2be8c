// verification-camera: the SNS SDK's resource holders (Ids, Layouts, SNSStrings, Drawables; missing from the vendored
// SDK) with the members its code-check status and verification step screens name, on the app's resources.
package com.ixrevan.sns.core

import res.R

object Ids {
    val statusImage = R.id.sns_status_image
    val statusText = R.id.sns_status_text
    val actionButton = R.id.sns_action_button
}

object Layouts {
    val checkStatusFragment = R.layout.sns_check_status_fragment
    val verificationStepFragment = R.layout.sns_verification_step_fragment
}

object SNSStrings {
    val phoneVerified = R.string.sns_phone_verified
    val emailVerified = R.string.sns_email_verified
    val phoneRejected = R.string.sns_phone_rejected
    val emailRejected = R.string.sns_email_rejected
    val retryButton = R.string.sns_retry_button
}

object Drawables {
    val verifiedIcon = R.drawable.sns_verified_icon
    val rejectedIcon = R.drawable.sns_rejected_icon
}
