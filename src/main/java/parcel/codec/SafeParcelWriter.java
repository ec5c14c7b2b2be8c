/*
 * Writes objects into an Android Parcel as a sequence of fields, each preceded by an int header
 * that carries a field id and the payload size. A caller opens the outer object with beginHeader,
 * writes fields with the writeX methods, then closes it with endHeader, passing the position that
 * beginHeader returned. Fixed-size values put their size in the header's upper 16 bits.
 * Variable-size values use startHeader and finishHeader, which reserve an int for the length and
 * patch it afterwards. A null value is skipped entirely, or written as a zero-size header when
 * writeNull is true.
 */
package parcel.codec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeParcelWriter {
    // 20293 is the id of the object header that wraps all fields
    public static int beginHeader(Parcel parcel) {
        return startHeader(parcel, 20293);
    }

    // Writes a variable-length field header; its length is filled in later by finishHeader
    private static int startHeader(Parcel parcel, int id) {
        // -65536 is 0xFFFF0000, so the OR sets the upper 16 bits to all ones, marking that the
        // real length follows in the next int. Only the low 16 bits of id survive. The zero
        // written next is the placeholder that finishHeader later overwrites.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        // The returned position is just past the placeholder, where the payload begins.
        // finishHeader depends on receiving exactly this value.
        return parcel.dataPosition();
    }

    /**
     * startPosition must be the value returned by beginHeader. The length recorded covers every
     * field written since then.
     */
    public static void endHeader(Parcel parcel, int startPosition) {
        finishHeader(parcel, startPosition);
    }

    private static void finishHeader(Parcel parcel, int startPosition) {
        int dataPosition = parcel.dataPosition();
        // The placeholder lies in the 4 bytes before the payload. Example: with the payload
        // starting at 108 and writing ending at 140, the value 32 is written at 104.
        int lengthPosition = startPosition - 4;
        parcel.setDataPosition(lengthPosition);
        parcel.writeInt(dataPosition - startPosition);
        // Moving back to the end lets later writes append after the payload instead of overwriting
        // it.
        parcel.setDataPosition(dataPosition);
    }

    public static void writeByte(Parcel parcel, int id, byte value) {
        // The byte is widened to a full int, so the header declares 4 bytes, not 1.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeFloatObject(Parcel parcel, int id, Float value, boolean writeNull) {
        if (value == null) {
            // With writeNull false a null leaves no trace in the parcel. With writeNull true only
            // a header of size zero is written, with no payload.
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value.floatValue());
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value.intValue());
    }

    public static void writeLongObject(Parcel parcel, int id, Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeLong(value.longValue());
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // A boolean is stored as the int 1 or 0, which takes 4 bytes.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        // The recorded length covers everything writeByteArray emits, including its own element
        // count.
        int startHeader = startHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishHeader(parcel, startHeader);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        parcel.writeStringList(list);
        finishHeader(parcel, startHeader);
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        // The element count goes first, then one int per element. Every element must be non-null,
        // since each one is unboxed with intValue.
        int startHeader = startHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeInt(list.get(index).intValue());
        }
        finishHeader(parcel, startHeader);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, startHeader);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        parcel.writeIntArray(values);
        finishHeader(parcel, startHeader);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        // The object's own writeToParcel output is framed by the length, so a reader can skip it
        // without understanding it.
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, startHeader);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, startHeader);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        parcel.writeStringArray(values);
        finishHeader(parcel, startHeader);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        // Whatever writeStrongBinder emits is framed by the length in the same way.
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, startHeader);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] parcelables, int flags, boolean writeNull) {
        if (parcelables == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        int length = parcelables.length;
        // The array length comes first. Each slot then holds either a single 0 for a null entry,
        // or a nested object preceded by its length.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            T parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, startHeader);
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int startHeader = startHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Unlike the array form, list elements are always written with flags 0.
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }
        finishHeader(parcel, startHeader);
    }

    // Writes a presence marker, then patches it with the nested object's length
    private static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        int markerPosition = parcel.dataPosition();
        // The 1 is a placeholder that is overwritten with the payload length once the payload has
        // been written.
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(markerPosition);
        // Example: a marker at 200 and a payload from 204 to 228 give 24 written at 200, after
        // which the position returns to 228.
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    // Field header: id in the low 16 bits, size in the high 16 bits
    private static void writeHeader(Parcel parcel, int id, int size) {
        // Example: id 3 with size 8 gives 3 | (8 << 16) = 524291. A size of zero leaves just the
        // id.
        parcel.writeInt(id | (size << 16));
    }
}
