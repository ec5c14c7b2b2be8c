/*
 * A callback invoked with function-call syntax, taking and returning nothing.
 */
package app.session

interface VoidCallback {
    operator fun invoke()
}
