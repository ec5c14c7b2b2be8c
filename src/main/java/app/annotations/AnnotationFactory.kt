/*
 * Builds a deprecation annotation with two layers. The inner annotation holds the replacement
 * expression and an empty imports list. The outer one holds the message, wraps the inner one as
 * its replaceWith argument, and stores the level as a named constant.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.d0_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.a_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.b_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.k_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.x_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.t0_2
import yu0.j_2
import yu0.m_2

/**
 * These names are the keys of the argument maps built below, so they must match the parameter
 * names that readers of those annotations look up.
 */
private val MESSAGE_NAME = f_2.g("message")
private val REPLACE_WITH_NAME = f_2.g("replaceWith")
private val LEVEL_NAME = f_2.g("level")
private val EXPRESSION_NAME = f_2.g("expression")
private val IMPORTS_NAME = f_2.g("imports")

/**
 * The level string is passed to f_2.g without any check here. With the defaults, replaceWith is ""
 * and level is "WARNING".
 */
fun createDeprecated(
    module: j_2,
    message: String,
    replaceWith: String = "",
    level: String = "WARNING",
    isHiddenForResolutionEverywhereBesideSuper: Boolean = false,
): AnnotationDescriptor {

    // Built first because the outer annotation embeds it through a_2 as the value of its
    // replaceWith argument.
    val replaceWithFqName = m_2.a_2.B
    val replaceWithAnnotation = DeprecatedAnnotation(
        module, replaceWithFqName,
        mapOf(
            EXPRESSION_NAME to x_2(replaceWith),
            IMPORTS_NAME to b_2(emptyList()) { descriptor -> createDefaultType(module, descriptor) }
        )
    )

    return DeprecatedAnnotation(
        module,
        m_2.a_2.y,
        mapOf(
            MESSAGE_NAME to x_2(message),
            REPLACE_WITH_NAME to a_2(replaceWithAnnotation),
            LEVEL_NAME to k_2(kotlin.reflect.jvm.internal.impl.name.b_2.d.c(m_2.a_2.A), f_2.g(level))
        ),
        isHiddenForResolutionEverywhereBesideSuper
    )
}

/**
 * Builds the type from the descriptor with INVARIANT variance and the module's X().
 */
private fun createDefaultType(module: j_2, descriptor: d0_2): t0_2 =
    descriptor.i().m(Variance.INVARIANT, module.X())
