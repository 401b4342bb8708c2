/*
 * Keeps at most 101 attributes in two arrays. values is indexed by the key itself, while keys
 * lists the live keys in ascending order in its first count slots, with 999 filling the rest.
 * append and remove keep keys sorted and compact, so keyAt and valueAt walk the entries by
 * position from 0 to size() - 1.
 */
package unnamed;

import androidx.constraintlayout.core.motion.CustomAttribute;

import java.util.Arrays;

/**
 * Maps int keys to CustomAttribute. Keys index values directly, so they must lie in 0..100. For
 * example, append(5, a) then append(2, b) gives keys [2, 5, 999, ...], count 2, and valueAt(0) ==
 * b.
 */
public class CustomArray {
    int[] keys = new int[101];
    CustomAttribute[] values = new CustomAttribute[101];
    int count;

    public CustomArray() {
        clear();
    }

    /**
     * A key outside 0..100 throws ArrayIndexOutOfBoundsException at values[i]. Appending key 5 a
     * second time replaces its attribute and leaves count unchanged.
     */
    public void append(int i, CustomAttribute attribute) {
        // Removing first keeps the same key from appearing twice in keys.
        if (this.values[i] != null) {
            remove(i);
        }
        this.values[i] = attribute;
        int[] keys = this.keys;
        int index = this.count;
        keys[index] = i;
        this.count = index + 1;
        // Sorting the whole array works because 999 is larger than any valid key, so live keys
        // stay in the first count slots.
        Arrays.sort(keys);
    }

    public void clear() {
        // 999 marks an unused key slot
        Arrays.fill(this.keys, 999);
        Arrays.fill(this.values, null);
        this.count = 0;
    }

    public void dump() {
        System.out.println("V: " + Arrays.toString(Arrays.copyOf(this.keys, this.count)));
        System.out.print("K: [");
        for (int i = 0; i < this.count; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(i == 0 ? "" : ", ");
            sb.append(valueAt(i));
            System.out.print(sb.toString());
        }
        System.out.println("]");
    }

    /**
     * Positions at or past count return 999.
     */
    public int keyAt(int i) {
        return this.keys[i];
    }

    /**
     * Trace with keys [2, 5], count 2, and remove(2): slot 0 is overwritten with 5 and slot 1 with
     * the 999 after it, leaving [5, 999] and count 1.
     */
    public void remove(int i) {
        int index = 0;
        this.values[i] = null;
        int source = 0;
        // Compacts keys in place by shifting each entry after the removed key one slot left.
        while (index < this.count) {
            int[] keys = this.keys;
            if (i == keys[index]) {
                keys[index] = 999;
                source++;
            }
            if (index != source) {
                keys[index] = keys[source];
            }
            source++;
            index++;
        }
        this.count--;
    }

    public int size() {
        return this.count;
    }

    /**
     * i is a position in sorted key order, not a key.
     */
    public CustomAttribute valueAt(int i) {
        // Slots at or past count hold 999, which is out of range for values, so i must be below
        // size().
        return this.values[this.keys[i]];
    }
}
