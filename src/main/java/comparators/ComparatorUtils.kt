/*
 * An empty subclass of ComparatorsBase that adds no members of its own.
 */
package comparators

class ComparatorUtils : ComparatorsBase() {

}
