/*
 * An empty final class with no members of its own, so only the implicit constructor exists.
 */
package com.zalmefen.utils;

public final class UtilsPlaceholderTwo {
}
