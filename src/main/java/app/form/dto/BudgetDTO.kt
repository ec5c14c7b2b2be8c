package app.form.dto

import dh.c_2

/**
 * Every field is required; price is held as a whole Int.
 */
data class BudgetDTO(
    @c_2("Id")
    var id: Int,
    @c_2("Type")
    var type: Int,
    @c_2("Price")
    var price: Int,
    @c_2("Description")
    var description: String
)
