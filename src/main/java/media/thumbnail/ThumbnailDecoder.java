package media.thumbnail;

import media.common.ConfigModule;

/**
 * Contract for turning one thumbnail input buffer into a ConfigModule result.
 */
public interface ThumbnailDecoder {
    /**
     * Декодирует данные из буфера сэмплов и возвращает объект {@link ConfigModule}.
     *
     * @param inputBuffer Входной буфер с сэмплом, который нужно декодировать.
     * @return Объект {@link ConfigModule}, содержащий декодированные данные.
     */
    ConfigModule decode(ThumbnailInputBuffer inputBuffer);

}
