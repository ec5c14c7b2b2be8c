/*
 * Hosts the phone verification Compose screen, fades it in and out, and feeds it SMS text obtained
 * through the SMS User Consent flow. On creation it reads the request from its intent, sets the
 * content, starts the fade-in on a fresh launch and registers an SMS receiver. A matching SMS
 * broadcast launches the consent prompt, whose result arrives in onActivityResult and is posted to
 * smsCode, which the screen observes. Calling finish() only starts the fade-out, and the real
 * finish happens once that animation ends or is cancelled.
 */
package com.zalmefen.phoneVerificationImpl.main.android

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.presentation.controller.SingleLiveEvent
import navigation.ActivityStarter

internal class VerifyPhoneNumberActivity : BaseActivity() {

    private val request by lazyActivityRequest<VerifyPhoneNumberRequest>()

    /**
     * Set by the first finish() call, so later calls, including any made during the fade-out, do
     * nothing.
     */
    private var finishRequested = false

    /**
     * Screen alpha from 0 to 1, empty until an animation posts its first value.
     */
    private val animatedProgress = MutableLiveData<Float>()
    /**
     * Carries the full message text returned by consent, not an extracted code, and reaches the
     * screen as its phoneNumber argument.
     */
    private val smsCode = SingleLiveEvent<String>()

    // Receiver получает intent согласия на чтение смс и показывает пользователю попап с запросом разрешения
    private val smsReceiver = SmsReceiver()
    private inner class SmsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val permissionIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // The prompt is launched only while the activity reports itself resumed;
                        // otherwise this SMS is ignored.
                        if (permissionIntent != null && isActivityResumed()) {
                            ActivityStarter.startForResultFromActivity(
                                this@VerifyPhoneNumberActivity,
                                permissionIntent,
                                REQUEST_CONSENT
                            )
                        }
                    }
                }
            }
        }
    }

    private fun registerSmsReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(this, smsReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        val client = SmsRetriever.getClient(this)
        // A null sender asks for consent on a message from any sender.
        client.startSmsUserConsent(null)
    }

    private fun runEnterAnimation() {
        val enterAnimator = ValueAnimator.ofFloat(0f, 1f)
        enterAnimator.duration = 250
        enterAnimator.addUpdateListener {
            // Frames produced while the activity is not resumed are skipped, so the screen can
            // jump straight to a later alpha.
            if (isActivityResumed()) {
                animatedProgress.postValue(enterAnimator.animatedValue as Float)
            }
        }
        enterAnimator.start()
    }

    private fun runExitAnimation() {
        val exitAnimator = ValueAnimator.ofFloat(1f, 0f)
        exitAnimator.duration = 250
        exitAnimator.addUpdateListener {
            animatedProgress.postValue(exitAnimator.animatedValue as Float)
        }
        exitAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                onAnimationDone()
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationDone()
            }

            private fun onAnimationDone() {
                // Goes through a helper because calling finish() here would reach the override and
                // return at once, since finishRequested is already true.
                superFinish()
            }
        })
        exitAnimator.start()
    }

    private fun superFinish() {
        super.finish()
    }

    override fun finish() {
        if (finishRequested) return

        finishRequested = true
        runExitAnimation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CONSENT -> {
                // Only an approved consent with data posts text; a denial or missing data leaves
                // smsCode unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    smsCode.postValue(message ?: "")
                }
            }
        }
    }

    override fun provideEnterAnimation(): Int = 0

    override fun provideExitAnimation(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Fallback alpha until the LiveData holds a value: 0 on a fresh launch, which the
            // fade-in then raises to 1 over 250 ms, and 1 after recreation, where no fade-in runs.
            val actualAnimatedProgress = if (savedInstanceState != null) 1f else 0f
            VerifyPhoneNumberScreen(
                activity = this,
                request = request,
                alpha = animatedProgress.observeAsState().value ?: actualAnimatedProgress,
                phoneNumber = smsCode.observeAsState().value
            )
        }

        // Status bar and fade-in run only on a fresh launch, so a recreated screen shows at full
        // alpha at once.
        if (savedInstanceState == null) {
            setWhiteStatusBar()
            runEnterAnimation()
        }
        // Runs on every creation, including recreation after a configuration change.
        registerSmsReceiver()
    }

    companion object {

        /**
         * Must match the request code checked in onActivityResult to pick up the consent result.
         */
        private const val REQUEST_CONSENT = 1001

        fun createIntent(context: Context, request: VerifyPhoneNumberRequest) =
            Intent(context, VerifyPhoneNumberActivity::class.java).apply {
                // Stores the request in the intent so lazyActivityRequest can read it back as
                // request.
                putActivityRequest(request)
            }
    }
}
