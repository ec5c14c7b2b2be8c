/*
 * Fixed set of five region levels, 0 to 4. The private constructor limits instances to these
 * constants, and equality and hashing depend only on the wrapped int.
 */
package agconnect.options;

import java.util.Arrays;

public final class Level {
    public static final Level LEVEL_ZERO = new Level(0);
    public static final Level LEVEL_ONE = new Level(1);
    public static final Level LEVEL_TWO = new Level(2);
    public static final Level LEVEL_THREE = new Level(3);
    public static final Level LEVEL_FOUR = new Level(4);
    private final int value;

    private Level(int level) {
        this.value = level;
    }

    private int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Level.class != obj.getClass() || this.value != ((Level) obj).value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode over one Integer gives 31 + value, so LEVEL_TWO hashes to 33.
        return hash(Integer.valueOf(this.value));
    }
}
