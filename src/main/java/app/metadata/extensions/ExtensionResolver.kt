/*
 * Picks the single extension registered for a requested ExtensionType on one metadata node. Each
 * public finder passes a candidate collection to findSingleExtension, whose type parameter gives
 * the result its specific extension interface. A lookup throws when zero or several candidates
 * match, so it never has to choose between them.
 */
package app.metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.KmClass
import kotlin.reflect.jvm.internal.impl.km.KmConstructor
import kotlin.reflect.jvm.internal.impl.km.KmFunction
import kotlin.reflect.jvm.internal.impl.km.KmProperty
import kotlin.reflect.jvm.internal.impl.km.KmType
import kotlin.reflect.jvm.internal.impl.km.KmTypeParameter

internal object ExtensionResolver {
    fun findClassExtension(klass: KmClass, extensionType: ExtensionType): ClassExtension {
        return findSingleExtension(klass.h(), extensionType)
    }

    fun findConstructorExtension(
        constructor: KmConstructor,
        extensionType: ExtensionType
    ): ConstructorExtension {
        return findSingleExtension(constructor.b(), extensionType)
    }

    fun findFunctionExtension(function: KmFunction, extensionType: ExtensionType): FunctionExtension {
        return findSingleExtension(function.d(), extensionType)
    }

    fun findPropertyExtension(property: KmProperty, extensionType: ExtensionType): PropertyExtension {
        return findSingleExtension(property.f(), extensionType)
    }

    fun findTypeExtension(type: KmType, extensionType: ExtensionType): TypeExtension {
        return findSingleExtension(type.c(), extensionType)
    }

    fun findTypeParameterExtension(
        typeParameter: KmTypeParameter,
        extensionType: ExtensionType
    ): TypeParameterExtension {
        return findSingleExtension(typeParameter.a(), extensionType)
    }

    /**
     * Scans every candidate instead of stopping at the first match, so duplicates are caught. With
     * candidates typed X and Y, asking for X returns the first one; with two candidates typed X,
     * the second match throws. Matching uses ExtensionType.equals, which compares the wrapped
     * KClass.
     */
    private fun <N : MetadataExtension> findSingleExtension(
        extensions: Collection<N>,
        extensionType: ExtensionType
    ): N {
        var result: N? = null
        for (extension in extensions) {
            if (extension.type == extensionType) {
                if (result != null) {
                    throw IllegalStateException(
                        "Multiple extensions handle the same extension type: $extensionType"
                    )
                }
                result = extension
            }
        }
        // An empty collection or a missing match ends here with IllegalStateException, and the
        // message prints the type's JVM class name.
        checkNotNull(result) { "No extensions handle the extension type: $extensionType" }
        return result
    }
}
