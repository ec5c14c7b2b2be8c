/*
 * Type-constructor contract for captured types, exposing the projection they were captured from.
 */
package app.currentprofile.types

import markers.TypeCapturer
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

interface CapturedTypeConstructor : TypeConstructor, TypeCapturer {
    val projection: TypeProjection
}
