/*
 * Hides how LocationUpdater instances are built behind one factory method.
 */
package location

interface LocationUpdaterFactory {
    fun create(): LocationUpdater
}
