/*
 * Holds the begin and end values of a highlighted span, filled by Gson from the keys Begin and
 * End; absent keys leave 0.
 */
package app.dto

import com.google.gson.annotations.SerializedName

// Информация о подсвечиваемом участке
class HighlightDto {
    // Начало участка
    @SerializedName("Begin")
    var begin: Int = 0
        private set
    // Конец участка
    @SerializedName("End")
    var end: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightDto) return false

        if (begin != other.begin) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        // Begin 2 and end 5 give 31*2+5 = 67, while the swapped pair gives 31*5+2 = 157, so the
        // order of the two values matters.
        var result = begin
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "HighlightDTO(begin=$begin, end=$end)"
    }
}
