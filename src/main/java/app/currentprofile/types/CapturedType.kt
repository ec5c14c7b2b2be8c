/*
 * A simple type that wraps a type projection, with a constructor built from that projection by
 * default, and no type arguments of its own. Each copy method builds a new CapturedType that keeps
 * the projection, constructor, nullability and attributes except for the one value being changed.
 */
package app.currentprofile.types

import errors.ErrorScopes
import markers.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import scopes.MemberScope

class CapturedType(
    private val projection: TypeProjection,
    override val constructor: CapturedTypeConstructor =
        CapturedTypeConstructorImpl(projection),
    override val isMarkedNullable: Boolean = false,
    override val attributes: TypeAttributes = TypeAttributes.Empty
) : SimpleType(), CapturedTypeMarker {
    override val arguments: List<TypeProjection>
        get() = emptyList()

    /**
     * Member lookups go to an error scope of the captured-type kind, created anew on each access.
     */
    override val memberScope: MemberScope
        get() = ErrorScopes.createErrorScope(
            ErrorScopeKind.CAPTURED_TYPE_SCOPE,
            true
        )

    /**
     * Only the projection is refined; the existing constructor is reused unchanged.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): CapturedType =
        CapturedType(
            projection.refine(kotlinTypeRefiner),
            constructor,
            isMarkedNullable,
            attributes
        )

    override fun replaceAttributes(attributes: TypeAttributes): SimpleType =
        CapturedType(projection, constructor, isMarkedNullable, attributes)

    /**
     * Returns this same instance when the nullability already matches, so no copy is made.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): CapturedType =
        if (newNullability == isMarkedNullable) this else
            CapturedType(projection, constructor, newNullability, attributes)

    /**
     * Produces Captured(<projection>), with a trailing question mark when the type is nullable.
     */
    override fun toString(): String {
        return "Captured($projection)" + if (isMarkedNullable) "?" else ""
    }
}
