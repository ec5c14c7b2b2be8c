/*
 * Back handler whose platform callback registers at priority 1000000.
 */
package app.resources4

import android.window.OnBackInvokedDispatcher

class DefaultBackHandler(
    dispatcher: OnBackInvokedDispatcher
) : PredictiveBackHandler(dispatcher, 1000000)
