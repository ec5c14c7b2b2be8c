/*
 * Holds a replaceable list of templates, each with an id, name and description.
 */
package offer.templates

data class DrareRiaEntity(
    var templates: List<Template>
) {

    data class Template(
        val id: Long,
        val name: String,
        val description: String
    )
}
