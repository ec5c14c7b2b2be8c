package media.heif;

import demux.DemuxerInput;

import java.io.IOException;

import util.ByteReader;

/* package */ final class HeifSniffer {

    /** HEIC brand. */
    private static final int BRAND_HEIC = 0x68656963;

    /**
     * Only peeks at the input. Returns true when the first box carries BRAND_HEIC and, if
     * sniffHeic is set, a later box has the type HeicExtractor parses. Running out of input first
     * gives false.
     */
    public static boolean sniffHeif(DemuxerInput input, boolean sniffHeic) throws IOException {
        ByteReader scratch = new ByteReader(16);
        boolean isFirstAtom = true;
        while (true) {
            // The two reads below leave the position at 8, so an extended size peeked at offset 8
            // is read next.
            scratch.reset(8);
            if (!input.peekFullyOrEnd(
                    scratch.getData(), /* offset= */ 0, /* length= */ 8, /* allowEndOfInput= */ true)) {
                break;
            }

            long atomSize = scratch.readUnsignedInt();
            int atomType = scratch.readInt();
            int atomHeaderBytesRead = 8;
            if (atomSize == 1) {
                // A 64-bit size follows the header.
                if (!input.peekFullyOrEnd(
                        scratch.getData(), /* offset= */ 8, /* length= */ 8,
                        /* allowEndOfInput= */ true)) {
                    break;
                }
                atomHeaderBytesRead += 8;
                atomSize = scratch.readUnsignedLong();
            }
            // A box smaller than its own header is rejected rather than skipped.
            if (atomSize < atomHeaderBytesRead) {
                // The file is invalid because the atom size is too small for its header.
                return false;
            }

            int atomDataSize = (int) (atomSize - atomHeaderBytesRead);
            if (isFirstAtom) {
                // The first atom must be 'ftyp' with the HEIC major brand.
                if (atomType != 1718909296 || atomDataSize < 8) {
                    return false;
                }
                scratch.reset(4);
                input.peekFully(scratch.getData(), 0, 4);
                if (scratch.readInt() != BRAND_HEIC) {
                    return false;
                }
                if (!sniffHeic) {
                    return true;
                }
                // Skips the rest of the first box, since 4 data bytes were already peeked for the
                // brand.
                input.advancePeekPosition(atomDataSize - 4);
                isFirstAtom = false;
            } else {
                if (atomType == 1836086884) {
                    // Found the 'mpvd' box.
                    return true;
                } else if (atomDataSize != 0) {
                    input.advancePeekPosition(atomDataSize);
                }
            }
        }

        return false;
    }
}
