// Stand-in for the fendatia CBR SDK's host activity (ru.fendatia.cbr.internal.presentation.CBRSdkActivity, which the SDK's
// launch opens, CBRMobileSDK.SCREENS; missing from the vendored SDK; in the app's sources, as it hosts the tree's
// screens): holds the SDK's services for its screens and shows the documents step's intro. With no camera here, the
// step's completion stands for the documents sent: the SDK moves to Pending. A screen finishing (back) closes the SDK.
package ru.fendatia.cbr.internal.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.fendatia.cbr.R
import ru.fendatia.cbr.core.CBRMobileSDK
import ru.fendatia.cbr.core.data.model.CBRSDKState
import ru.fendatia.cbr.internal.core.ServiceLocator
import ru.fendatia.cbr.internal.core.common.FinishReason
import ru.fendatia.cbr.internal.core.data.source.common.CommonRepository
import ru.fendatia.cbr.internal.core.data.source.dynamic.SdkDataRepository
import ru.fendatia.cbr.internal.presentation.screen.intro.IntroFragment

class CBRSdkActivity : AppCompatActivity() {

    lateinit var serviceLocator: ServiceLocator
        private set

    private var sdk: CBRMobileSDK.SDK? = null
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdk = CBRMobileSDK.current
        if (sdk == null) {
            finish()
            return
        }
        this.sdk = sdk
        sdk.screens = this
        serviceLocator = ServiceLocator(object : CommonRepository {}, SdkDataRepository(applicationContext))
        setContentView(R.layout.cbr_activity_sdk)
        progress = findViewById(R.id.cbr_progress)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.cbr_screen, IntroFragment.newInstance(DOCUMENTS_STEP, "", DOCUMENT_TYPE, false, ""))
                .commit()
        }
    }

    fun showLoading(isLoading: Boolean) {
        progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** The screen's step is done: the documents are sent, the check waits for the review. */
    fun onStepCompleted(screen: Fragment, data: Bundle) {
        sdk?.moveTo(CBRSDKState.Pending)
    }

    /** The SDK closes for [reason]. */
    fun finishSdk(reason: FinishReason) {
        sdk?.dismiss() ?: finish()
    }

    override fun onDestroy() {
        sdk?.let { if (it.screens === this) it.screens = null }
        super.onDestroy()
    }

    private companion object {
        const val DOCUMENTS_STEP = "IDENTITY"
        const val DOCUMENT_TYPE = "PASSPORT"
    }
}
