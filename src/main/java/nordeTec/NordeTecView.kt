/*
 * Contract the presenter uses to show a title and a description.
 */
package nordeTec

interface NordeTecView {
    fun setTitle(title: String)
    fun showDescription(description: String)
}
