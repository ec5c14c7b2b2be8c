/*
 * Exposes a saved-state owner local by reflectively reading the Compose UI getter once, when the
 * file's top-level value is first initialized. If that yields null, it falls back to o0_2.j with a
 * lambda that throws an error.
 */
package savedstate.locals

import androidx.compose.runtime.m3_2
import androidx.compose.runtime.o0_2
import app.bundle.SavedStateOwner
import kotlin.e_2

/**
 * Provides compatibility access to the Compose CompositionLocal used for saved state ownership.
 */
val LocalSavedStateRegistryOwnerCompat: m3_2<SavedStateOwner> =
	loadLocal() ?: o0_2.j { error("CompositionLocal LocalSavedStateRegistryOwner not present") }

/**
 * Returns null if the class or method is missing, if the invocation throws, if the getter carries
 * an e_2 annotation, or if the result is not an m3_2.
 */
private fun loadLocal(): m3_2<SavedStateOwner>? {
	return runCatching {
		val classLoader = SavedStateOwner::class.java.classLoader
		val localsClass = classLoader
			.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
		val getterMethod = localsClass.getMethod("getLocalSavedStateRegistryOwner")
		if (getterMethod.annotations.any { it is e_2 }) {
			null
		} else {
			@Suppress("UNCHECKED_CAST")
			getterMethod.invoke(null) as? m3_2<SavedStateOwner>
		}
	}.getOrNull()
}
