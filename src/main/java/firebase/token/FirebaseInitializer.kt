/*
 * Starts the default Firebase app from the given Android context.
 */
package firebase.token

import android.content.Context
import com.google.firebase.FirebaseApp

object FirebaseInitializer {

    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
