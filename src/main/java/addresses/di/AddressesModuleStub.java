/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package addresses.di;

public final class AddressesModuleStub {
}
