package media.thumbnail;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Класс для представления входного буфера, содержащего данные для декодирования миниатюр.
 */
public final class ThumbnailInputBuffer extends DecoderInputBuffer {

    /**
     * Таймстамп буфера в микросекундах.
     */
    public long timeUs;

    /**
     * Создает новый экземпляр {@link ThumbnailInputBuffer}.
     */
    public ThumbnailInputBuffer() {
        // Обычный режим замены буфера.
        super(1);
    }

}
