package app.torbeNo

/**
 * Модель данных, которая представляет список примеров работ
 *
 * @property albums Список альбомов
 */
data class TorbeNoListEntity(
    val albums: List<Album>,
    val isMyTorbeNo: Boolean,
) {
    /**
     * Модель данных, которая представляет альбом
     *
     *
     * @property avatarId ID фото альбома
     * @property title Название альбома
     * @property photoIds Список ID фотографий
     */
    data class Album(
        val id: Long,
        val avatarId: Long?,
        val title: String,
        val description: String,
        val photoIds: List<Long>,
    )
}
