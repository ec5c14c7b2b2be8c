package app.bundle

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A [LifecycleOwner] that owns a [SavedStateRegistry].
 */
public interface SavedStateOwner : LifecycleOwner {

    /**
     * The [SavedStateRegistry] owned by this [SavedStateOwner]
     */
    public val savedStateRegistry: SavedStateRegistry
}
