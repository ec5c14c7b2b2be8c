package res;

import com.zalmefen.insuranceImpl.R;

/** Texts of the insurance policies list. */
public final class StringIds {
    public static final int policiesEmptyText = R.string.insurance_policies_empty_text;
    public static final int policiesListText = R.string.insurance_policies_list_text;
}
