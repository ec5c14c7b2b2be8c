/*
 * Marks a type that exposes its annotations as one Annotations set.
 */
package app.annotations

interface HasAnnotations {

    val annotations: Annotations
}
