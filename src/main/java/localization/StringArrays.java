package localization;

import com.zalmefen.R;

/** String-array ids of the personal information screen (res/values/profiles_personal_info_strings.xml). */
public final class StringArrays {
    public static final int common_randomSuccessUpdateMessages = R.array.personal_info_success_update_messages;

    private StringArrays() {
    }
}
