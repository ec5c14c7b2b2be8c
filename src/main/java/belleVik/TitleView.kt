/*
 * Declares a view whose displayed title can be set from a string.
 */
package belleVik

interface TitleView {
    fun setTitle(title: String)
}
