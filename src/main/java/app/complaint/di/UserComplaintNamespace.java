/*
 * Declares an empty final class with no members, holding no state and doing nothing at runtime.
 */
package app.complaint.di;

public final class UserComplaintNamespace {
}
