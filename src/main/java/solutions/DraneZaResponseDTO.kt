package solutions

import app.dto.OfferCreatorDTO
import com.google.gson.annotations.SerializedName

/** Answer to choosing an executor: the chosen executor's profile. */
data class DraneZaResponseDTO(
    @SerializedName("Executor")
    val executor: OfferCreatorDTO
)
