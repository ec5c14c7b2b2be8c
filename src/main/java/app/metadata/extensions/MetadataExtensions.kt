/*
 * Defines a pluggable reader of extra metadata and finds its implementations at runtime. Each
 * implementation exposes nullable extension objects, with one getter per kind of declaration. Its
 * read hooks each receive a KM node, the protobuf message for that declaration and a ReadContext.
 * The companion's extensions list loads every implementation through ServiceLoader on first access
 * and then shares that same list.
 */
package app.metadata.extensions

import java.util.ServiceLoader
import kotlin.reflect.jvm.internal.impl.km.KmClass
import kotlin.reflect.jvm.internal.impl.km.KmConstructor
import kotlin.reflect.jvm.internal.impl.km.KmEnumEntry
import kotlin.reflect.jvm.internal.impl.km.KmFunction
import kotlin.reflect.jvm.internal.impl.km.KmProperty
import kotlin.reflect.jvm.internal.impl.km.KmType
import kotlin.reflect.jvm.internal.impl.km.KmTypeAlias
import kotlin.reflect.jvm.internal.impl.km.KmTypeParameter
import kotlin.reflect.jvm.internal.impl.km.KmValueParameter
import kotlin.reflect.jvm.internal.impl.km.internal.ReadContext
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

internal interface MetadataExtensions {
    fun getPackageExtension(): PackageExtension?

    fun getClassExtension(): ClassExtension?

    fun getConstructorExtension(): ConstructorExtension?

    fun getFunctionExtension(): FunctionExtension?

    fun getPropertyExtension(): PropertyExtension?

    fun getEnumEntryExtension(): EnumEntryExtension?

    fun getValueParameterExtension(): ValueParameterExtension?

    fun getTypeExtension(): TypeExtension?

    fun getTypeParameterExtension(): TypeParameterExtension?

    fun readClass(
        kmClass: KmClass,
        flags: ProtoBuf.Class,
        context: ReadContext
    )

    fun readConstructor(
        kmConstructor: KmConstructor,
        flags: ProtoBuf.Constructor,
        context: ReadContext
    )

    fun readFunction(
        kmFunction: KmFunction,
        flags: ProtoBuf.Function,
        context: ReadContext
    )

    fun readProperty(
        kmProperty: KmProperty,
        flags: ProtoBuf.Property,
        context: ReadContext
    )

    fun readTypeAlias(
        kmTypeAlias: KmTypeAlias,
        flags: ProtoBuf.TypeAlias,
        context: ReadContext
    )

    fun readValueParameter(
        kmValueParameter: KmValueParameter,
        flags: ProtoBuf.ValueParameter,
        context: ReadContext
    )

    fun readTypeParameter(
        kmTypeParameter: KmTypeParameter,
        flags: ProtoBuf.TypeParameter,
        context: ReadContext
    )

    fun readType(
        kmType: KmType,
        flags: ProtoBuf.Type,
        context: ReadContext
    )

    fun readEnumEntry(
        kmEnumEntry: KmEnumEntry,
        flags: ProtoBuf.EnumEntry,
        context: ReadContext
    )

    companion object {
        // The lazy delegate is synchronized by default, so concurrent first reads load only once.
        // If loading throws, nothing is cached and the next read tries again.
        val extensions: List<MetadataExtensions> by lazy { loadImplementations() }

        private fun loadImplementations(): List<MetadataExtensions> {
            // Uses the class loader that loaded this interface, so provider classes must be
            // visible to that loader. The toList call instantiates every listed provider
            // immediately.
            val implementations = ServiceLoader.load(
                MetadataExtensions::class.java,
                MetadataExtensions::class.java.classLoader
            ).toList()
            // Fails instead of returning an empty list, so every successful read yields at least
            // one implementation.
            if (implementations.isEmpty()) {
                throw IllegalStateException(
                    "No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager"
                )
            }
            return implementations
        }
    }
}
