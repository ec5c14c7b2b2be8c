/*
 * Walks the top-level boxes of a stream with a small state machine, skipping each box until it
 * meets the one whose type matches the constant in readBoxHeader. It then announces an image/heic
 * track whose metadata holds a ThumbnailRange built from that box's offsets, and hands the box
 * contents to a nested BoxDemuxer through offset wrappers built with the box's start position.
 * read() loops through the header, skip and parse states without returning, and returns only when
 * samples are being read or the stream has ended. init must come before read, since both track
 * emission and finishing use the stored output; seek(0, ...) rewinds the whole machine.
 */
package media.heif;

import com.google.common.base.m_2;

import demux.Demuxer;
import demux.DemuxerDefaults;
import demux.DemuxerInput;
import demux.DemuxerOutput;
import demux.OffsetDemuxerInput;
import demux.OffsetDemuxerOutput;
import demux.SeekPosition;
import demux.SeekTable;

import format.TrackFormat;
import format.TrackMetadata;

import java.io.IOException;
import java.util.List;

import media.thumbnail.ThumbnailRange;
import mp4.BoxDemuxer;
import parser.Parser;
import util.ByteReader;

/**
 * A {@link Demuxer} for HEIC files.
 */
/* package */ final class HeicExtractor implements Demuxer {

    /**
     * Sixteen bytes so it can hold the 8-byte box header and, for extended sizes, the 64-bit size
     * in bytes 8 to 15.
     */
    private final ByteReader scratch;

    private DemuxerOutput output;
    /**
     * One of the STATE_ constants at the bottom; read() dispatches on it and each helper sets the
     * next value.
     */
    private int state;
    private BoxDemuxer atomParser;

    private DemuxerInput input;
    private OffsetDemuxerInput bufferedInput;
    /**
     * Stream position just past the matched box header, or -1 until that box is found; both offset
     * wrappers are built with it, and readSample adds it back to seek positions.
     */
    private long metaOffset;
    /**
     * Header bytes consumed for the current box, 8 or 16; zero means readBoxHeader must read a new
     * 8-byte header, and skipBox and seek(0) reset it to zero.
     */
    private int headerLength;
    /**
     * Holds the type field from bytes 4 to 7 of the current box header.
     */
    private int brand;
    /**
     * Whole box size including the header, from the 32-bit field or, when that field is 1, from
     * the 64-bit extended field.
     */
    private long boxSize;
    /**
     * Range of the matched box, kept after being put into the track metadata.
     */
    private ThumbnailRange imageTrack;

    public HeicExtractor() {
        scratch = new ByteReader(16);
        // No box has been found yet, and output stays null until init.
        metaOffset = -1L;
        state = STATE_READING_MIME;
    }

    // Demuxer implementation

    @Override
    public boolean sniff(DemuxerInput input) throws IOException {
        return HeifSniffer.sniffHeif(input, true);
    }

    @Override
    public void init(DemuxerOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Seeking to the start rewinds to header reading and drops the inner demuxer, so the next
        // read finds the box again and announces its track again.
        if (position == 0) {
            state = STATE_READING_MIME;
            headerLength = 0;
            metaOffset = -1L;
            if (atomParser != null) {
                atomParser.release();
                atomParser = null;
            }
        } else if (state == STATE_READING_IMAGE) {
            // Other positions reach the inner demuxer only once it exists and samples are being
            // read; in earlier states the seek is ignored.
            m_2.p(atomParser).seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        // Only the inner demuxer holds anything to free; the input is not closed here.
        if (atomParser != null) {
            atomParser.release();
            atomParser = null;
        }
    }

    @Override
    public int read(DemuxerInput input, SeekPosition seekPosition)
            throws IOException {
        // One call can consume several boxes, because the header, skip and parse states break back
        // into the loop; only sample reading and the end of input return, -1 meaning end.
        while (true) {
            switch (state) {
                case STATE_READING_MIME:
                    if (!readBoxHeader(input)) {
                        finish();
                        // End of input.
                        return -1;
                    }
                    break;
                case STATE_READING_META:
                    skipBox(input);
                    break;
                case STATE_PARSING_META:
                    parseMetadata(input);
                    break;
                case STATE_READING_IMAGE:
                    return readSample(input, seekPosition);
                case STATE_FINISHED:
                    // End of input.
                    return -1;
                default:
                    // Not reached while state holds one of the five constants.
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public Demuxer getUnderlyingDemuxer() {
        return DemuxerDefaults.underlyingOf(this);
    }

    @Override
    public List getDetails() {
        return DemuxerDefaults.detailsOf(this);
    }

    // Internals

    private boolean readBoxHeader(DemuxerInput input) throws IOException {
        // A nonzero headerLength means this box's short header is already in scratch, so it is not
        // read again.
        if (headerLength == 0) {
            // Read the standard length atom header.
            if (!input.readFullyOrEnd(
                    scratch.getData(),
                    /* offset= */ 0,
                    /* length= */ 8,
                    /* allowEndOfInput= */ true)) {
                // End of input at a box boundary; read() then finishes the output.
                return false;
            }
            headerLength = 8;
            // Rewinds scratch so the size and type are parsed from bytes 0 to 7.
            scratch.setPosition(0);
            boxSize = scratch.readUnsignedInt();
            brand = scratch.readInt();
        }

        // After the two reads above scratch sits at byte 8, so the readUnsignedLong below takes
        // exactly the 8 bytes that readFully writes there.
        if (boxSize == 1) {
            // The extended box header.
            input.readFully(scratch.getData(), 8, 8);
            headerLength += 8;
            // For example a size field of 1 followed by an extended size of 40 gives headerLength
            // 16 and 24 bytes of contents.
            boxSize = scratch.readUnsignedLong();
        }

        // The 'mpvd' box.
        if (brand == 1836086884) {
            // For the matching box the contents run from metaOffset for boxSize - headerLength
            // bytes: a box at position 0 with size 1000 and an 8-byte header gives metaOffset 8,
            // length 992 and a range starting at 0.
            metaOffset = input.getPosition();
            long length = boxSize - headerLength;
            imageTrack = new ThumbnailRange(0, metaOffset - headerLength, -9223372036854775807L,
                    metaOffset, length);
            // The track is announced before the inner demuxer is made, so it stays announced even
            // if parseMetadata's sniff then fails.
            emitImageTrack(imageTrack);
            state = STATE_PARSING_META;
        } else {
            // Any other box is skipped whole by skipBox, which returns to header reading.
            state = STATE_READING_META;
        }
        return true;
    }

    private void skipBox(DemuxerInput input) throws IOException {
        // Skips only the contents, as the header is already consumed: a box of size 100 with an
        // 8-byte header skips 92 bytes.
        input.skipFully((int) (boxSize - headerLength));
        // Resetting headerLength makes the next readBoxHeader read a fresh header.
        headerLength = 0;
        state = STATE_READING_MIME;
    }

    private int readSample(DemuxerInput input, SeekPosition seekPosition)
            throws IOException {
        // Wrap the input again when it has changed.
        if (bufferedInput == null || input != this.input) {
            // parseMetadata wraps the input without recording it here, so this.input is still null
            // on the first sample read and the wrapper is rebuilt once with the input remembered.
            this.input = input;
            bufferedInput = new OffsetDemuxerInput(input, metaOffset);
        }

        // The inner demuxer reads through the offset wrapper, so the positions it works with are
        // tied to metaOffset.
        int result = m_2.p(atomParser).read(bufferedInput, seekPosition);
        // A seek was requested: make the position absolute.
        if (result == 1) {
            // An inner request for position 200 with metaOffset 8 becomes 208 in the caller's
            // stream.
            seekPosition.position += metaOffset;
        }
        return result;
    }

    private void parseMetadata(DemuxerInput input) throws IOException {
        // Created once and reused; seek(0) and release() drop it, so a rewind builds a new one.
        if (atomParser == null) {
            atomParser = new BoxDemuxer(
                    Parser.Factory.DEFAULT, 8);
        }

        // A new wrapper is built on each call, so the sniff uses the current input and the current
        // metaOffset.
        bufferedInput = new OffsetDemuxerInput(input, metaOffset);
        if (atomParser.sniff(bufferedInput)) {
            // The inner demuxer is given an output wrapper built with metaOffset and is
            // initialised only after its sniff succeeds; the next loop pass starts reading
            // samples.
            atomParser.init(new OffsetDemuxerOutput(metaOffset, m_2.p(this.output)));
            state = STATE_READING_IMAGE;
        } else {
            // If the inner sniff fails, the stream ends here and read() returns -1 from the next
            // loop pass.
            finish();
        }
    }

    private void finish() {
        // Both end of input and a failed inner sniff come here; it ends the tracks and publishes
        // an unseekable seek map, and state FINISHED makes each later read return -1 until
        // seek(0).
        DemuxerOutput o = m_2.p(output);
        o.endTracks();
        o.seekMap(new SeekTable.Unseekable(-9223372036854775807L));
        state = STATE_FINISHED;
    }

    private void emitImageTrack(ThumbnailRange layerTrack) {
        // Declares the track and attaches the box range as its only metadata entry.
        m_2.p(this.output).track(1024, 4).format(new TrackFormat.Builder()
                .setMimeType("image/heic")
                .setMetadata(new TrackMetadata(new TrackMetadata.Entry[] {layerTrack}))
                .build());
    }

    /**
     * Values read() dispatches on; any other value makes it throw IllegalStateException.
     */
    private static final int STATE_READING_MIME = 0;
    private static final int STATE_READING_META = 1;
    private static final int STATE_PARSING_META = 2;
    private static final int STATE_READING_IMAGE = 3;
    private static final int STATE_FINISHED = 4;
}
