/*
 * Turns type projections into captured types while a substitution is applied. captureTypeArguments
 * wraps a substitution so that each argument it yields goes through captureProjection together
 * with the type parameter that argument stands for. Indexed substitutions are converted eagerly by
 * pairing each argument with its parameter. Any other kind is wrapped and converted on each
 * lookup.
 */
package app.currentprofile.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

// Projections that agree with the parameter's variance are kept as plain types, others get captured.
private fun captureProjection(
    projection: TypeProjection,
    typeParameter: TypeParameterDescriptor?
): TypeProjection = when {
    // Invariant projections, and projections with no known type parameter, pass through unchanged.
    typeParameter != null && projection.projectionKind != Variance.INVARIANT ->
        when {
            // For example, a parameter declared out T with argument out String yields a plain
            // String, while a parameter in T with the same argument yields a CapturedType.
            typeParameter.variance == projection.projectionKind ->
                when {
                    // A star projection's type is wrapped lazily with no locking, so it is not
                    // computed until first read.
                    projection.isStarProjection ->
                        TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { projection.type })
                    else -> TypeProjectionImpl(projection.type)
                }

            else -> TypeProjectionImpl(projection.toCaptured())
        }

    else -> projection
}

val KotlinType.isCaptured: Boolean
    get() = constructor is CapturedTypeConstructor

fun TypeProjection.toCaptured(): KotlinType = CapturedType(this)

/**
 * approximate goes into the new substitution, and in the delegated case
 * approximateContravariantCapturedTypes returns it.
 */
fun TypeSubstitution.captureTypeArguments(approximate: Boolean = true): TypeSubstitution {
    if (this is IndexedParametersSubstitution) {
        val parameters = parameters
        return IndexedParametersSubstitution(
            parameters,
            arguments.zip(parameters)
                .map { (argument, parameter) -> captureProjection(argument, parameter) }
                .toTypedArray(),
            approximate
        )
    }
    // The key's declaration serves as the parameter; a key that is not a type parameter gives
    // null, so its projection comes back unchanged.
    return object : DelegatedTypeSubstitution(this) {
        override fun approximateContravariantCapturedTypes(): Boolean = approximate

        override fun get(key: KotlinType): TypeProjection? {
            // Keys that the wrapped substitution does not map stay unmapped.
            val typeProjection = super.get(key) ?: return null
            return captureProjection(
                typeProjection,
                key.constructor.declarationDescriptor as? TypeParameterDescriptor
            )
        }
    }
}
