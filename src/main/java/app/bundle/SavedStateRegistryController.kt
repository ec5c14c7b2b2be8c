package app.bundle

import android.os.Bundle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import savedstate.SavedStateCore

/**
 * Class which controls the [SavedStateRegistry] of an owner implementing [SavedStateOwner].
 * This class should be instantiated by using the [create] factory method.
 */
public class SavedStateRegistryController private constructor(private val impl: SavedStateCore) {

    public val savedStateRegistry: SavedStateRegistry
        get() = registry

    public fun performRestore(savedState: Bundle) {
        // Restore, save and attach all delegate to impl unchanged.
        return impl.performRestore(savedState)
    }

    public fun performSave(outBundle: Bundle) {
        return impl.performSave(outBundle)
    }

    public fun performAttach() {
        return impl.performAttach()
    }

    /**
     * Built once at construction over impl, and savedStateRegistry always returns this instance.
     */
    private val registry: SavedStateRegistry = SavedStateRegistry(impl)

    public companion object {

        /**
         * Creates a controller for [owner]; on attach a [Recreator] is added to the owner's lifecycle.
         */
        @JvmStatic
        public fun create(owner: SavedStateOwner): SavedStateRegistryController {
            // The constructor is private, so this is the only way to pair an impl with its owner.
            val impl = SavedStateCore(owner) { owner.attachRecreator() }
            return SavedStateRegistryController(impl)
        }

        private fun SavedStateOwner.attachRecreator() {
            lifecycle.addObserver(Recreator(this))
        }
    }
}
