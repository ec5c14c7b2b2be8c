/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.ixsara.di;

public final class IxsaRaDaggerStub {
}
