/*
 * Declares protobuf extensions that attach annotation lists, a package-level integer and a
 * compile-time constant value to the Kotlin metadata messages in ProtoBuf. The static initializer
 * builds all twelve extension descriptors when the class loads, and registerAllExtensions adds
 * them to an ExtensionRegistryLite. A registry must receive them before parsing, or these fields
 * are not read as these extensions. Extension numbers are scoped per extended message, so reusing
 * 150 across different message types does not clash.
 */
package app.metadata.proto2;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class ProtoBufAnnotationExtensions {

    /**
     * A singular int32 on Package, and the only extension here whose value is not a message.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> packageExtension;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> classAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> constructorAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> functionAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyGetterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertySetterAnnotation;
    /**
     * A singular message on Property holding a constant value, at number 151, beside the Property
     * annotation lists at 150, 152 and 153.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> propertyCompileTimeValue;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> enumEntryAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> parameterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> typeAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> typeParameterAnnotation;

    static {
        // Arguments run: extended type, default value 0, no message prototype and no enum map (the
        // value is a plain int32), field number 151, wire type, boxed value class. This 151 does
        // not collide with propertyCompileTimeValue's 151, which extends Property.
        packageExtension = GeneratedMessageLite.newSingularGeneratedExtension(
                ProtoBuf.Package.getDefaultInstance(),
                0,
                null,
                null,
                151,
                WireFormat.FieldType.INT32,
                Integer.class);

        // Repeated extension arguments: extended type, prototype used to parse each Annotation, no
        // enum map, field number 150, MESSAGE wire type, not packed, element class. Each
        // annotation list below follows this pattern, changing only the extended type or the
        // number.
        classAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
               ProtoBuf.Class.getDefaultInstance(),
               ProtoBuf.Annotation.getDefaultInstance(),
               null,
               150,
               WireFormat.FieldType.MESSAGE,
               false,
               ProtoBuf.Annotation.class);

        constructorAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
               ProtoBuf.Constructor.getDefaultInstance(),
               ProtoBuf.Annotation.getDefaultInstance(),
               null,
               150,
               WireFormat.FieldType.MESSAGE,
               false,
               ProtoBuf.Annotation.class);

        functionAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf.Function.getDefaultInstance(),
                ProtoBuf.Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf.Annotation.class);

        propertyAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
               ProtoBuf.Property.getDefaultInstance(),
               ProtoBuf.Annotation.getDefaultInstance(),
               null,
               150,
               WireFormat.FieldType.MESSAGE,
               false,
               ProtoBuf.Annotation.class);

        // Property carries three annotation lists, so each needs its own number: 150 for the
        // property itself, 152 for the getter, 153 for the setter.
        propertyGetterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
               ProtoBuf.Property.getDefaultInstance(),
               ProtoBuf.Annotation.getDefaultInstance(),
               null,
               152,
               WireFormat.FieldType.MESSAGE,
               false,
               ProtoBuf.Annotation.class);

        propertySetterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
               ProtoBuf.Property.getDefaultInstance(),
               ProtoBuf.Annotation.getDefaultInstance(),
               null,
               153,
               WireFormat.FieldType.MESSAGE,
               false,
               ProtoBuf.Annotation.class);

        // Both the default value and the message prototype are the Value default instance, so
        // reading this extension from a Property that lacks it yields an empty Value rather than
        // null.
        propertyCompileTimeValue = GeneratedMessageLite.newSingularGeneratedExtension(
                ProtoBuf.Property.getDefaultInstance(),
                ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                null,
                151,
                WireFormat.FieldType.MESSAGE,
                ProtoBuf.Annotation.Argument.Value.class);

        enumEntryAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
               ProtoBuf.EnumEntry.getDefaultInstance(),
               ProtoBuf.Annotation.getDefaultInstance(),
               null,
               150,
               WireFormat.FieldType.MESSAGE,
               false,
               ProtoBuf.Annotation.class);

        parameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
               ProtoBuf.ValueParameter.getDefaultInstance(),
               ProtoBuf.Annotation.getDefaultInstance(),
               null,
               150,
               WireFormat.FieldType.MESSAGE,
               false,
               ProtoBuf.Annotation.class);

        typeAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
               ProtoBuf.Type.getDefaultInstance(),
               ProtoBuf.Annotation.getDefaultInstance(),
               null,
               150,
               WireFormat.FieldType.MESSAGE,
               false,
               ProtoBuf.Annotation.class);

        // Last descriptor; class initialization assigns it before registerAllExtensions can run.
        typeParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf.TypeParameter.getDefaultInstance(),
                ProtoBuf.Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf.Annotation.class);
    }

    /**
     * Adds all twelve extensions to the given registry; call it on a registry before parsing
     * messages that may carry these fields.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        // The order of the adds has no effect, since the registry looks up extensions by
        // containing type and field number.
        registry.add(packageExtension);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyGetterAnnotation);
        registry.add(propertySetterAnnotation);
        registry.add(propertyCompileTimeValue);
        registry.add(enumEntryAnnotation);
        registry.add(parameterAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
    }
}
