/*
 * Declares an empty final class with no fields or methods of its own.
 */
package userbadges.di;

public final class UserBadgesPlaceholder {
}
