package savedstate.holder

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import app.bundle.asBundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Key-value store whose values can be observed through state flows and are written to a [Bundle]
 * by its [SavedStateRegistry.SavedStateProvider].
 */
class SavedStateHolder(initialState: Map<String, Any?> = mapOf()) {
    /**
     * This is a copy of initialState, so later changes to the caller's map are not seen.
     */
    private val state: MutableMap<String, Any?> = initialState.toMutableMap()
    private val savedStateProviders = mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()
    private val mutableFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val flows = mutableMapOf<String, MutableStateFlow<Any?>>()

    /**
     * When saving, flow values and nested providers are first written into state, and only then is
     * the bundle built.
     */
    private val savedStateProvider = SavedStateRegistry.SavedStateProvider { saveStateToBundle(this) }

    operator fun <T> get(key: String): T? {
        return try {
            // A non-null value in a getStateFlow flow wins over the stored value. A
            // ClassCastException here drops the key with its flows and yields null.
            if (flows[key] != null && flows[key]?.value != null) {
                flows[key]?.value as T
            } else {
                state[key] as? T
            }
        } catch (e: ClassCastException) {
            remove<Any>(key)
            null
        }
    }

    /**
     * Sets a new [value] associated with the given [key] and pushes it to the flows of that key.
     */
    operator fun <T> set(key: String, value: T) {
        state[key] = value
        mutableFlows[key]?.value = value
        flows[key]?.value = value
    }

    private fun saveStateToBundle(holder: SavedStateHolder): Bundle {
        // Flows from getStateFlow are mutable by callers and can change without set, so their
        // current values are copied in first.
        holder.flows.toMap().forEach { (key, value) -> holder.set(key, value.value) }
        // Each registered provider's output is stored under its own key.
        holder.savedStateProviders.toMap().forEach { (key, value) -> holder.set(key, value.saveState()) }
        // Every value must be a type bundleOf accepts, otherwise it throws
        // IllegalArgumentException.
        val bundle = bundleOf(*holder.state.map { it.toPair() }.toTypedArray())
        bundle.asBundle()
        return bundle
    }

    fun getSavedStateProvider(): SavedStateRegistry.SavedStateProvider = savedStateProvider

    /**
     * Returns a [MutableStateFlow] from the handle associated with [key]. If it doesn't exist, then
     * an entry with a [MutableStateFlow] created with the value [initialValue] is associated with the key.
     *
     */
    fun <T> getStateFlow(key: String, initialValue: T): MutableStateFlow<T> {
        // initialValue only seeds a missing key, and an existing value is kept. This flow is
        // separate from the getReadOnlyStateFlow one for the same key; set updates both.
        return flows[key] as? MutableStateFlow<T> ?: kotlin.run {
            if (!state.contains(key)) {
                state[key] = initialValue
            }
            val stateFlow = MutableStateFlow(state[key])
            flows[key] = stateFlow
            @Suppress("UNCHECKED_CAST")
            flows[key] as MutableStateFlow<T>
        }
    }

    fun <T> getReadOnlyStateFlow(key: String, initialValue: T): StateFlow<T> {
        return (mutableFlows[key] as? MutableStateFlow<T> ?: kotlin.run {
            if (!state.contains(key)) {
                state[key] = initialValue
            }
            val stateFlow = MutableStateFlow(state[key])
            mutableFlows[key] = stateFlow
            @Suppress("UNCHECKED_CAST")
            mutableFlows[key] as MutableStateFlow<T>
        }).asStateFlow()
    }

    /**
     * Removes the value associated with [key] together with its flows and returns the removed value.
     */
    fun <T> remove(key: String): T? {
        val removed = state.remove(key)
        mutableFlows.remove(key)
        flows.remove(key)
        @Suppress("UNCHECKED_CAST")
        return removed as T?
    }

    fun getFlows() = flows
}
