/*
 * Collects items into a set, which drops duplicates, and hands them out as a read-only list copy;
 * subclasses supply clone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CloneableItemList<C> {
    private Set<C> items = new HashSet<C>();

    public void addAll(List<C> newItems) {
        items.addAll(newItems);
    }

    public List<C> getAllItems() {
        // List order follows HashSet iteration, not insertion order, and the list is a fresh copy,
        // so later addAll calls don't show in it.
        return Collections.unmodifiableList(new ArrayList<C>(items));
    }

    @Override
    public abstract CloneableItemList<C> clone();
}
