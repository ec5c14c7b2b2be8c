/*
 * Shows a countdown on the verification screen's resend button and re-enables the button when it
 * ends. Each tick disables the button and puts the remaining time, as minutes:seconds, into the
 * resend-in string. It reaches the fragment's button, strings and formatter only through the
 * companion helpers, and it skips the update whenever the fragment is not added.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import android.os.CountDownTimer
import com.ixrevan.sns.core.SNSStrings
import java.util.concurrent.TimeUnit

internal class ResendCountDownTimer(private val fragment: SNSCheckVerificationCodeFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        if (fragment.isAdded) {
            SNSCheckVerificationCodeFragment.getResendViewFor(fragment)?.apply {
                isEnabled = true
                text = SNSCheckVerificationCodeFragment.getStringFor(fragment, SNSStrings.codeResend).toString()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 95000 ms gives 1 minute, the remaining 35000 ms gives 35 seconds padded to
        // "35", so the text reads "1:35". Minutes are not padded.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds = SNSCheckVerificationCodeFragment.formatSecondsFor(
            fragment,
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes))
        )

        if (fragment.isAdded) {
            SNSCheckVerificationCodeFragment.getResendViewFor(fragment)?.apply {
                isEnabled = false
                text =
                    SNSCheckVerificationCodeFragment.getStringFor(fragment, SNSStrings.codeResendIn).toString()
                        .replace("{time}", "$minutes:$seconds")
            }
        }
    }
}
