/*
 * Declares a final class with no fields or methods.
 */
package com.fensanix.sdk.push.handler.delegates;

public final class EmptyDelegatePlaceholder {
}
