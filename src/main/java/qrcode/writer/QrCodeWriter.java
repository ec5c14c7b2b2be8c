/*
 * Encodes text as a QR code and renders it into a BitMatrix at least as large as the requested
 * size. encode validates its inputs, reads the error-correction level and margin from the hints,
 * and calls Encoder.encode. renderScaled then enlarges each cell by a whole-number factor and
 * centres the result.
 */
package qrcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

import common.BitMatrix;

import encoder.ByteMatrix;
import encoder.Encoder;
import encoder.QrCode;

public final class QrCodeWriter implements Writer {

    /**
     * Example: a 21x21 code with quiet zone 4 and a 100x100 target gives qrWidth 29 and multiple
     * 3, so the padding on each side is (100-63)/2 = 18.
     */
    private static BitMatrix renderScaled(QrCode qrCode, int targetWidth, int targetHeight, int quietZone) {
        ByteMatrix input = qrCode.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }

        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        // The output never shrinks below the code plus its quiet zone; a 0x0 target with a 21x21
        // code gives a 29x29 output with multiple 1 and padding 4.
        int outputWidth = Math.max(targetWidth, qrWidth);
        int outputHeight = Math.max(targetHeight, qrHeight);

        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Only cells equal to 1 are drawn as a multiple-by-multiple block; any other value
                // leaves that block clear.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    @Override
    public BitMatrix encode(
            String contents,
            BarcodeFormat format,
            int width,
            int height,
            Map<EncodeHintType, ?> hints
    ) throws WriterException {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is accepted, and renderScaled then falls back to the code's own size plus the quiet
        // zone.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        // The defaults are level L and a quiet zone of 4 cells. A hint's toString must name an
        // ErrorCorrectionLevel or parse as an int; otherwise valueOf or parseInt throws.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        QrCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderScaled(code, width, height, quietZone);
    }

}
