package app.features2;

/**
 * The four values rise from A to D and are all distinct. Readers copy them in at compile time.
 */
public final class StringIds {
  public static final int stringIdA = 2132017500;
  public static final int stringIdB = 2132017567;
  public static final int stringIdC = 2132017570;
  public static final int stringIdD = 2132017670;
  // task-card-pages: the price onboarding's full-screen dialog theme
  public static final int fullScreenDialogTheme = com.zalmefen.R.style.TaskCardPagesFullScreenDialog;
  // task-card-pages: the review row's count of photos not shown
  public static final int morePhotosCount = com.zalmefen.R.string.task_card_pages_more_photos_count;
}
