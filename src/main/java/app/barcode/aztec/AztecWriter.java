package app.barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import encoder.AztecCode;
import encoder.Encoder;

import common.BitMatrix;

public final class AztecWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  /**
   * Encodes the contents as an Aztec barcode.
   *
   * @param contents The contents to encode in the barcode. Encoded as Latin-1 by default, can be
   *     overridden by setting the {@link EncodeHintType#CHARACTER_SET} in the hints parameter to
   *     another encoding (e.g. "UTF-8").
   * @param format The barcode format to generate. Can only be {@link BarcodeFormat#AZTEC}.
   * @param width The preferred width in pixels.
   * @param height The preferred height in pixels.
   * @param hints Additional parameters to supply to the encoder.
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
      Map<EncodeHintType,?> hints) {
    // Defaults used when hints is null or lacks a key: Latin-1, 33 percent error correction, and 0
    // layers passed on to the encoder.
    Charset charset = StandardCharsets.ISO_8859_1;
    int ecPercent = DEFAULT_EC_PERCENT;
    int layers = 0;
    if (hints != null) {
      EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
      if (hints.containsKey(charsetHint)) {
        // Charset.forName throws for an unknown or unsupported name, before any encoding starts.
        charset = Charset.forName(hints.get(charsetHint).toString());
      }
      EncodeHintType ecHint = EncodeHintType.ERROR_CORRECTION;
      if (hints.containsKey(ecHint)) {
        // Going through toString lets the hint be an Integer or a numeric String; any other text
        // throws NumberFormatException.
        ecPercent = Integer.parseInt(hints.get(ecHint).toString());
      }
      EncodeHintType layersHint = EncodeHintType.AZTEC_LAYERS;
      if (hints.containsKey(layersHint)) {
        layers = Integer.parseInt(hints.get(layersHint).toString());
      }
    }
    // The format is checked only after the hints are parsed, so a bad hint fails first even when
    // the format is wrong.
    return encodeAztec(contents, format, width, height, charset, ecPercent, layers);
  }

  // Default error correction percentage.
  private static final int DEFAULT_EC_PERCENT = 33;

  private static BitMatrix encodeAztec(String contents,
                                             BarcodeFormat format,
                                             int width,
                                             int height,
                                             Charset charset,
                                             int ecLevel,
                                             int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    // The text becomes bytes in the chosen charset; getBytes replaces characters that charset
    // cannot map.
    AztecCode aztec =
        Encoder.encode(contents.getBytes(charset), ecLevel, layers);
    return renderMatrix(aztec, width, height);
  }

  /**
   * Scales the encoded code by a whole factor to fit the requested size and centres it in the
   * output matrix, which is never smaller than the code itself.
   *
   * @param aztec encoded code to render
   * @return {@link BitMatrix} representation of the encoded barcode image
   */
  private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
    BitMatrix img = aztec.getMatrix();
    if (img == null) {
      throw new IllegalStateException();
    }

    int img_width = img.getWidth();
    int img_height = img.getHeight();
    // The output is never smaller than the code, so multiple below is at least 1.
    int outputWidth = Math.max(width, img_width);
    int outputHeight = Math.max(height, img_height);

    // Example: a 15x15 code asked at 100x80 gives multiple min(6, 5) = 5, a 75x75 image, left
    // padding 12 and top padding 2.
    int multiple = Math.min(outputWidth / img_width, outputHeight / img_height);
    // Integer division puts any odd leftover pixel on the right or at the bottom.
    int leftPadding = (outputWidth - (img_width * multiple)) / 2;
    int topPadding = (outputHeight - (img_height * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < img_height; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < img_width; inputX++, outputX += multiple) {
        if (img.get(inputX, inputY)) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }
}
