package baseresources;

import com.zalmefen.tasksListImpl.R;

/**
 * Ids of the containers the screens' layouts may wrap their content in.
 */
public final class ContainerIds {

  public static final int contentContainer = R.id.content_container;
}
