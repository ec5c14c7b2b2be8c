/*
 * Recognizes WebP input and hands the extraction to a SingleSampleExtractor created for the
 * image/webp MIME type. sniff peeks two four-byte values and compares each with a fixed constant.
 * init, read and seek go straight to that inner extractor, so all sample output comes from it.
 * release does nothing, and getUnderlyingExtractor and getDetails use the ExtractorDefaults
 * helpers.
 */
package media.webp;

import media.extractor.Extractor;
import media.extractor.ExtractorDefaults;
import media.extractor.ExtractorInput;
import media.extractor.ExtractorOutput;
import media.extractor.PositionHolder;
import media.extractor.SingleSampleExtractor;

import java.io.IOException;
import java.util.List;

import media.util.ParsableByteArray;

public final class WebpExtractor implements Extractor {

    /**
     * Временный буфер для проверки заголовка.
     */
    private final ParsableByteArray scratch;

    /**
     * {@link SingleSampleExtractor} для разбора данных изображения.
     */
    private final SingleSampleExtractor webpReader;

    /**
     * Создает новый экземпляр {@link WebpExtractor}.
     */
    public WebpExtractor() {
        // One four-byte scratch buffer is reused for both header checks, and each check resets it
        // first.
        scratch = new ParsableByteArray(4);
        webpReader = new SingleSampleExtractor(-1, -1, "image/webp");

    }

    @Override
    public void init(ExtractorOutput output) {
        webpReader.init(output);

    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Проверка на заголовок RIFF.
        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        // A mismatch returns false at once, so the second four bytes are never peeked.
        if (scratch.readUnsignedInt() != 1380533830L) {
            return false;

        }

        // Moves the peek position four more bytes before the second value is peeked.
        input.advancePeekPosition(4);

        // Проверка на тип формата WEBP.
        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        if (scratch.readUnsignedInt() != 1464156752L) {
            return false;

        }

        return true;

    }

    @Override
    public Extractor getUnderlyingExtractor() {
        return ExtractorDefaults.getUnderlyingExtractor(this);

    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return webpReader.read(input, seekPosition);

    }

    @Override
    public List getDetails() {
        return ExtractorDefaults.getDetails(this);

    }

    @Override
    public void seek(long position, long timeUs) {
        webpReader.seek(position, timeUs);

    }

    @Override
    public void release() {
        // Никаких действий не требуется.

    }

}
