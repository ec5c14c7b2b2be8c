/*
 * Declares an empty final class with no fields or methods.
 */
package app.di.factories2;

public final class EmptyModule {}
