// Stand-in for RuStore core's dialog host screen (ru.rustore.sdk.core.presentation.RuStoreCoreDialogWrapperActivity): starts RuStore's dialog and reports its result.
package ru.rustore.sdk.core.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts the wrapped RuStore intent for a result and hands that result to the listener given to
 * createIntent, then closes. When nothing can open the intent, the listener gets RESULT_CANCELED.
 */
class RuStoreCoreDialogWrapperActivity : Activity() {

    private var listenerId = NO_LISTENER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenerId = intent.getIntExtra(EXTRA_LISTENER_ID, NO_LISTENER)
        if (savedInstanceState != null) return
        val wrapped = intent.getParcelableExtra<Intent>(EXTRA_WRAPPED_INTENT)
        if (wrapped == null) {
            report(RESULT_CANCELED, null)
            return
        }
        try {
            startActivityForResult(wrapped, REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            report(RESULT_CANCELED, null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) report(resultCode, data?.extras)
    }

    private fun report(resultCode: Int, data: Bundle?) {
        listeners.remove(listenerId)?.onResult(resultCode, data)
        finish()
    }

    companion object {
        private const val EXTRA_WRAPPED_INTENT = "ru.rustore.sdk.core.WRAPPED_INTENT"
        private const val EXTRA_LISTENER_ID = "ru.rustore.sdk.core.LISTENER_ID"
        private const val REQUEST_CODE = 7001
        private const val NO_LISTENER = -1

        private val nextId = AtomicInteger()
        private val listeners = ConcurrentHashMap<Int, DialogResultListener>()

        @JvmStatic
        fun createIntent(context: Context, listener: DialogResultListener, intent: Intent): Intent {
            val id = nextId.incrementAndGet()
            listeners[id] = listener
            return Intent(context, RuStoreCoreDialogWrapperActivity::class.java)
                .putExtra(EXTRA_WRAPPED_INTENT, intent)
                .putExtra(EXTRA_LISTENER_ID, id)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        }
    }
}
