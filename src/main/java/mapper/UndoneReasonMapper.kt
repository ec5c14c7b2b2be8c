package mapper

import app.dto.LorbeRexDTO
import entity.UndoneReason

object UndoneReasonMapper {

    /** One undone reason as the server lists it; the list itself comes in the server's order. */
    fun toLorbeRex(dto: LorbeRexDTO): UndoneReason = UndoneReason(id = dto.id, text = dto.text)
}
