/*
 * Holds a fixed set of protobuf extension handles for Kotlin metadata messages, together with the
 * value passed as extensionRegistry, so parsing code can fetch each handle by name from one shared
 * object. The constructor takes one argument per property, and the init block copies every
 * argument unchanged into the property of the same name, with no checks or defaults. Each handle's
 * type pairs the ProtoBuf message it extends with the value it yields. Most yield a list of
 * ProtoBuf.Annotation, compileTimeValue yields a single argument value, and packageFqNameIndex
 * yields an Int. The class is open, so subclasses can build on it.
 */
package app.metadata.proto

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.f_2

/**
 * Registry of protobuf extensions for Kotlin metadata parsing.
 */
open class MetadataProtoExtensions(
		extensionRegistry: f_2,
		packageFqNameIndex: GeneratedMessageLite.e_2<ProtoBuf.Package, Int>,
		constructorAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>,
		classAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Class, List<ProtoBuf.Annotation>>,
		functionAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Function, List<ProtoBuf.Annotation>>,
		functionLambdaAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Function, List<ProtoBuf.Annotation>>,
		propertyAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
		propertyGetterAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
		propertySetterAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
		propertyDelegatedAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
		propertyDelegateFieldAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
		propertyBackingFieldAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
		enumEntryAnnotation: GeneratedMessageLite.e_2<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>>,
		compileTimeValue: GeneratedMessageLite.e_2<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>,
		parameterAnnotation: GeneratedMessageLite.e_2<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>>,
		typeAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Type, List<ProtoBuf.Annotation>>,
		typeParameterAnnotation: GeneratedMessageLite.e_2<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>>
) {

	// Stored exactly as passed; this class never reads it itself.
	val extensionRegistry: f_2
	// Unlike every other handle, this one is private, so neither callers nor subclasses can read
	// it through this class; it extends ProtoBuf.Package and yields an Int rather than
	// annotations.
	private val packageFqNameIndex: GeneratedMessageLite.e_2<ProtoBuf.Package, Int>
	val constructorAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>
	val classAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Class, List<ProtoBuf.Annotation>>
	val functionAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Function, List<ProtoBuf.Annotation>>
	// This has the same type as functionAnnotation, so the two differ only by argument position,
	// and swapping them at construction compiles without error.
	val functionLambdaAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Function, List<ProtoBuf.Annotation>>
	// This and the next five handles share one type, so constructor argument order alone decides
	// which property annotations end up under which name.
	val propertyAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>
	val propertyGetterAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>
	val propertySetterAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>
	val propertyDelegatedAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>
	val propertyDelegateFieldAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>
	val propertyBackingFieldAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>
	val enumEntryAnnotation: GeneratedMessageLite.e_2<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>>
	// Unlike its neighbours, this handle yields a single ProtoBuf.Annotation.Argument.Value for a
	// property rather than a list of annotations.
	val compileTimeValue: GeneratedMessageLite.e_2<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>
	val parameterAnnotation: GeneratedMessageLite.e_2<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>>
	val typeAnnotation: GeneratedMessageLite.e_2<ProtoBuf.Type, List<ProtoBuf.Annotation>>
	val typeParameterAnnotation: GeneratedMessageLite.e_2<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>>

	// Plain reference assignment: the handle objects passed in are the very ones later read, with
	// none validated.
	init {
		this.extensionRegistry = extensionRegistry
		this.packageFqNameIndex = packageFqNameIndex
		this.constructorAnnotation = constructorAnnotation
		this.classAnnotation = classAnnotation
		this.functionAnnotation = functionAnnotation
		this.functionLambdaAnnotation = functionLambdaAnnotation
		this.propertyAnnotation = propertyAnnotation
		this.propertyGetterAnnotation = propertyGetterAnnotation
		this.propertySetterAnnotation = propertySetterAnnotation
		this.propertyDelegatedAnnotation = propertyDelegatedAnnotation
		this.propertyDelegateFieldAnnotation = propertyDelegateFieldAnnotation
		this.propertyBackingFieldAnnotation = propertyBackingFieldAnnotation
		this.enumEntryAnnotation = enumEntryAnnotation
		this.compileTimeValue = compileTimeValue
		this.parameterAnnotation = parameterAnnotation
		this.typeAnnotation = typeAnnotation
		this.typeParameterAnnotation = typeParameterAnnotation
	}
}
