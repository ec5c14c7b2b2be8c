/*
 * Common supertype whose type key lets ExtensionResolver select one extension.
 */
package app.metadata.extensions

internal interface MetadataExtension {
    val type: ExtensionType
}
