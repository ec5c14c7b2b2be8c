/*
 * Holds a labelled range with a description, start and end. It writes these four values into a
 * parcel under field ids that NameRangeInfoCreator reads back through CREATOR.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class NameRangeInfo extends wd.a_2 {

    private String m_label;
    private String m_description;
    private int m_start;
    private int m_end;

    public NameRangeInfo(String label,
                           String description,
                           int start,
                           int end) {

        m_label = label;
        m_description = description;
        m_start = start;
        m_end = end;
    }


    public static final Parcelable.Creator<NameRangeInfo> CREATOR = new NameRangeInfoCreator();

    /**
     * Ids 2 to 5 must stay in step with NameRangeInfoCreator, which reads ids 2 and 3 as strings
     * and ids 4 and 5 as ints. No id 1 is written.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int writeHeader = wd.b_2.a(out);

        wd.b_2.r(out, 2, m_label, false);
        wd.b_2.r(out, 3, m_description, false);
        wd.b_2.k(out, 4, m_start);
        wd.b_2.k(out, 5, m_end);

        wd.b_2.b(out, writeHeader);
    }
}
