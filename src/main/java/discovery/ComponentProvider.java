/*
 * Contract for registering with an Android Context and loading ComponentEntry records.
 */
package discovery;

import android.content.Context;

import java.util.List;

public interface ComponentProvider {

    void register(final Context context);

    public List<ComponentEntry> loadEntries(final Context context);

}
