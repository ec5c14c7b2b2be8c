/*
 * Declares a package-private final class with no members.
 */
package api.client;

final class ClientConstants {
}
