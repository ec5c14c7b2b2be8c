/*
 * Declares an empty final class with no members or behavior.
 */
package app.solnovik.di;

public final class IxlaRiaMarker {}
