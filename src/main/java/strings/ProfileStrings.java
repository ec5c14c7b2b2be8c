package strings;

import com.zalmefen.R;

/** The my-profile screen's strings that its controller reads. */
public final class ProfileStrings {
    public static final int completedTasksTitle = R.string.profiles_myprofile_completed_tasks_title;
    public static final int createdTasksTitle = R.string.profiles_myprofile_created_tasks_title;
    /** "%1$s": the invite link. */
    public static final int inviteText = R.string.profiles_myprofile_invite_text;
}
