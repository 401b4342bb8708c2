/*
 * Lets the host pass one chosen group, or null, to MeshSelectAdapter's list-based setmChooseList.
 */
package unnamed;

import com.valroto.network.lib.model.MeshModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * MeshSelectAdapter with a single choice: the chosen group, or none.
 */
public class GroupListAdapter extends MeshSelectAdapter {

    public GroupListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setmChooseList(MeshModel chosen) {
        // Null becomes an empty mutable list; a group becomes an immutable one-item list.
        setmChooseList(chosen == null ? new ArrayList<>() : Collections.singletonList(chosen));
    }
}
