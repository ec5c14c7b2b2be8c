/*
 * Collects the R.string ids that the conversation screen and its chat menu use, as static int
 * fields that Java callers pass to getString or setText. The field names mix constant case and
 * camel case, but each one just aliases a single messaging_ string resource.
 */
package resourceids.mixed;

import com.zalmefen.R;

/**
 * String resources of the conversation screen and its chat menu.
 */
public final class ConversationStrings {
    public static final int MESSAGES_FILTER_BUDGET_FROM = R.string.messaging_m_e_s_s_a_g_e_s_f_i_l_t_e_r_b_u_d_g_e_t_f_r_o_m;
    public static final int MESSAGES_FILTER_BUDGET_TO = R.string.messaging_m_e_s_s_a_g_e_s_f_i_l_t_e_r_b_u_d_g_e_t_t_o;
    public static final int cashErrorMessage = R.string.messaging_cash_error_message;
    public static final int cashErrorTitle = R.string.messaging_cash_error_title;
    public static final int contactOnline = R.string.messaging_contact_online;
    /**
     * The applicant and last-activity texts come as separate female and male ids. Each is its own
     * resource, so a caller has to choose which one to pass.
     */
    public static final int heApplicantFemale = R.string.messaging_he_applicant_female;
    public static final int heApplicantMale = R.string.messaging_he_applicant_male;
    public static final int heExecutor = R.string.messaging_he_executor;
    public static final int lastActivityFemale = R.string.messaging_last_activity_female;
    public static final int lastActivityMale = R.string.messaging_last_activity_male;
    public static final int loadingAnimation = R.string.messaging_loading_animation;
    public static final int noConnectionError = R.string.messaging_no_connection_error;
    public static final int noPhone = R.string.messaging_no_phone;
    public static final int pendingNewResultsMessage = R.string.messaging_pending_new_results_message;
    public static final int positive = R.string.messaging_positive;
    public static final int rejectedByModerator = R.string.messaging_rejected_by_moderator;
    /**
     * Reservation uses three separate ids: a title and its positive and negative texts.
     */
    public static final int sbrReservationNegative = R.string.messaging_sbr_reservation_negative;
    public static final int sbrReservationPositive = R.string.messaging_sbr_reservation_positive;
    public static final int sbrReservationTitle = R.string.messaging_sbr_reservation_title;
    public static final int title = R.string.messaging_title;
    public static final int uploadError = R.string.messaging_upload_error;
    /**
     * youApplicant and youExecutor mirror the heApplicant and heExecutor ids, but have no female
     * and male split.
     */
    public static final int youApplicant = R.string.messaging_you_applicant;
    public static final int youExecutor = R.string.messaging_you_executor;

    /**
     * The constructor is private, so the class only serves as a holder of static ids.
     */
    private ConversationStrings() {
    }
}
