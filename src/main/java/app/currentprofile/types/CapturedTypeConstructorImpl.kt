/*
 * Builds the type constructor for a captured projection: it has no parameters and no declaring
 * descriptor, is not denotable, and has one supertype that depends on the projection's variance.
 * Built-ins and refinement both come from the projection, which is the constructor's only input.
 */
package app.currentprofile.types

import builtins.MemberScopeType
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

class CapturedTypeConstructorImpl(override val projection: TypeProjection) :
    CapturedTypeConstructor {
    var supertype: NewCapturedTypeConstructor? = null

    init {
        // Invariant projections must not be captured; this check runs only when JVM assertions are
        // enabled.
        assert(projection.projectionKind != Variance.INVARIANT)
    }

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getDeclarationDescriptor(): Nothing? = null

    override fun isDenotable(): Boolean = false

    /**
     * An out projection yields its own type as the supertype, for example out String gives String;
     * any other kind, such as in String, gives nullable Any.
     */
    override fun getSupertypes(): Collection<KotlinType> = listOf(
        if (projection.projectionKind == Variance.OUT_VARIANCE)
            projection.type else getBuiltIns().nullableAnyType
    )

    override fun getBuiltIns(): MemberScopeType = projection.type.constructor.getBuiltIns()

    /**
     * Refining returns a new constructor over the refined projection and leaves this one
     * unchanged.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): CapturedTypeConstructorImpl =
        CapturedTypeConstructorImpl(projection.refine(kotlinTypeRefiner))

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
