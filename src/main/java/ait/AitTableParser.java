package ait;

import j5.d0_2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import media.thumbnail.d_2;

/**
 * Decoder that parses Application Information Table sections into {@link AitEntry} items.
 */
public final class AitTableParser extends d_2 {

    /**
     * Table ID of an Application Information Table section.
     */
    private static final int TABLE_ID_PRIMARY = 0x74;
    /**
     * Transport Protocol Descriptor
     */
    private static final int DESCRIPTOR_TAG_TRANSPORT_PROTOCOL = 0x02;
    /**
     * Descriptor holding the URL path that is appended to the URL base.
     */
    private static final int DESCRIPTOR_TAG_URL_PATH = 0x15;

    /**
     * Returns null for any section whose first byte is not 0x74, and also when parseAit finds no
     * entry with both URL parts.
     */
    @Override
    protected d0_2 b(r6.b_2 inputBuffer, ByteBuffer buffer) {
        // Consume the table_id (8 bits) and parse only AIT sections.
        final int tableId = buffer.get();

        d0_2 out = null;
        // The byte is signed, but 0x74 is below 0x80, so the comparison holds without masking.
        if (tableId == TABLE_ID_PRIMARY) {
            // This uses the whole backing array, not the bytes after the position, so parseAit
            // starts again at table_id. It relies on the section beginning at array index 0.
            byte[] tableByteArray = buffer.array();
            d0_2 ait = parseAit(new m5.d0_2(tableByteArray, buffer.limit()));
            out = ait;
        }
        return out;
    }

    /**
     * Parses an AIT section; returns null when no entry has both a URL base and a URL path.
     */
    private static d0_2 parseAit(m5.d0_2 data) {
        // For example, with the reader at byte 3 and a section_length of 100, final_crc is 3 + 100
        // - 4 = 99.
        int sectionLength;

        // Skip the 12 bits that precede the section_length.
        data.r(12);

        // Consume the section_length (12 bits).
        sectionLength = data.h(12);

        // Byte position of the trailing 4-byte CRC, where the application loop ends.
        int final_crc = data.d() + sectionLength - 4;

        // 44 bits is 5 bytes plus 4 bits, which leaves the reader on the 12-bit length that
        // follows.
        data.r(44); // Skip the rest of the section header.

        // Consume the common_descriptors_length (12 bits)
        // and skip the common descriptors.
        data.s(data.h(12));

        // Skip the 16 bits before the application loop.
        data.r(16);

        // Entries stay in section order, and an application missing either URL part is dropped
        // rather than added.
        List<AitEntry> applications = new ArrayList<>();

        // Iterate over the application loop until the CRC is reached.
        while (data.d() < final_crc) {
            // Skip the application_identifier (48 bits).
            data.r(48);

            int applicationControlCode = data.h(8);
            // Skip the 4 bits before the application_descriptors_length.
            data.r(4);

            // application_descriptors_length (12 bits) contains the length in bytes
            // of the application_descriptor block
            int applicationDescriptorsLength = data.h(12);
            // This end marker alone stops the inner loop, whatever the descriptors contain.
            int descriptorPosition = data.d() + applicationDescriptorsLength;

            // Reset for each application so a URL never carries over into the next entry.
            String applicationBaseUrl = null;
            String applicationUrlPath = null;

            while (data.d() < descriptorPosition) {
                final int descriptorTag = data.h(8); // descriptor tag (1 byte)
                final int descriptorLength = data.h(8); // length of the descriptor
                // The code below may read less than descriptorLength; the reader is moved to this
                // mark afterwards.
                final int consumeBytes = data.d() + descriptorLength;

                switch (descriptorTag) {
                    case DESCRIPTOR_TAG_TRANSPORT_PROTOCOL:
                        int transport = data.h(16);
                        // burn 1byte
                        data.r(8);

                        // Other transport values leave the descriptor body unread; the reposition
                        // after the switch skips it.
                        switch (transport) {
                            // Only transport protocol 3 carries a URL base.
                            case 3:
                                while (data.d() < consumeBytes) {
                                    // If several URL bases appear, the last one read wins.
                                    applicationBaseUrl = data.l(data.h(8), StandardCharsets.US_ASCII);
                                    // Skip the length-prefixed entries that follow the URL base.
                                    int entryCount = data.h(8);
                                    for (int i = 0; i < entryCount; i++) {
                                        data.s(data.h(8));
                                    }
                                }
                                break;
                        }
                        break;

                    case DESCRIPTOR_TAG_URL_PATH:
                        // A zero descriptorLength still sets a non-null path.
                        applicationUrlPath = data.l(
                                descriptorLength, StandardCharsets.US_ASCII);
                        break;
                    default:
                        break;
                }
                // set the position to the next descriptor entry, because
                // some are completely skipped and not all bytes are consumed.
                data.p(8 * consumeBytes);
            }
            // Realigns to the end of the block even if the last descriptor overran or fell short
            // of it.
            data.p(8 * descriptorPosition);

            // append results
            if (applicationBaseUrl != null && applicationUrlPath != null) {
                applications.add(
                        new AitEntry(
                                applicationControlCode,
                                applicationBaseUrl + applicationUrlPath)
                );
            }
        }
        // Callers get null rather than an empty table.
        if (applications.isEmpty()) {
            return null;
        }

        return new d0_2(applications);
    }
}
