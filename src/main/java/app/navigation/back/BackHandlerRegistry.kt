/*
 * Sends BackNavigationHandler registration to one of two dispatchers. It uses navigationDispatcher
 * whenever that is non-null and falls back to OnBackPressedDispatcher otherwise. Both dispatchers
 * are vals and register and unregister apply the same preference, so a handler is removed through
 * the same side it was added to.
 */
package app.navigation.back

import androidx.activity.OnBackPressedDispatcher
import app.resources4.c_2

/**
 * See [androidx.activity.OnBackPressedDispatcher]
 */
@Suppress("DEPRECATION")
public class BackHandlerRegistry(
    private val navigationDispatcher: c_2?,
    private val onBackPressedDispatcher: OnBackPressedDispatcher?
) {

    init {
        // Construction fails with IllegalArgumentException when both dispatchers are null, so the
        // later branches always have a target.
        require(value = navigationDispatcher != null || onBackPressedDispatcher != null) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }

    /**
     * Registers [handler] with the navigation dispatcher if present, otherwise with the [OnBackPressedDispatcher].
     */
    public fun register(handler: BackNavigationHandler) {
        when (navigationDispatcher) {
            // The throw cannot fire, because init guarantees a non-null onBackPressedDispatcher
            // whenever navigationDispatcher is null.
            null -> (onBackPressedDispatcher ?: throw IllegalStateException("Unreachable")).e(handler.getBackCallback())
            else -> navigationDispatcher.b(handler.getNavigationHandler())
        }
    }

    /**
     * See [androidx.activity.OnBackPressedCallback.remove]
     */
    public fun unregister(handler: BackNavigationHandler) {
        when {
            // Checks navigationDispatcher first, matching the order register uses.
            navigationDispatcher != null -> handler.getNavigationHandler().w()
            onBackPressedDispatcher != null -> handler.getBackCallback().remove()
            else -> throw IllegalStateException("Unreachable")
        }
    }

}
