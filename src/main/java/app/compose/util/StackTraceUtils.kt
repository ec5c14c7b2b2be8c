/*
 * One shared zero-length array for assigning an empty stack trace.
 */
package app.compose.util

internal val EmptyStackTrace: Array<StackTraceElement> = arrayOf<StackTraceElement>()
