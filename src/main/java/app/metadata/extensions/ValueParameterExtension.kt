/*
 * Marks extensions on value parameter metadata, returned by getValueParameterExtension.
 */
package app.metadata.extensions

internal interface ValueParameterExtension : MetadataExtension
