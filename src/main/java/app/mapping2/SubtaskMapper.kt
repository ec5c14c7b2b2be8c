/*
 * Maps a budget DTO to a BudgetEntity.
 */
package app.mapping2

import app.form.dto.BudgetDTO
import app.forms.entities.BudgetEntity

/**
 * Arguments are positional, so id, type, price and description must stay in BudgetEntity's
 * constructor order.
 */
fun BudgetDTO.map()
    = BudgetEntity(
        id, type, price, description
)
