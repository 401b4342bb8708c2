/*
 * Maps Type keys to values by reference identity, in a fixed array of chained buckets that never
 * resizes. The slot is identityHashCode masked by size minus one, so only a power-of-two size
 * reaches every slot: size 16 gives mask 15 and slots 0 to 15, while size 10 gives mask 9 and only
 * slots 0, 1, 8 and 9.
 */
package unnamed;

import java.lang.reflect.Type;

public class TypeIdentityMap<V> {

    private final Entry<V>[] buckets;
    // bit mask applied to identity hash codes to pick a bucket
    private final int mask;

    @SuppressWarnings("unchecked")
    public TypeIdentityMap(int size) {
        this.mask = size - 1;
        this.buckets = new Entry[size];
    }

    public final V get(Type key) {
        int slot = System.identityHashCode(key) & mask;
        Entry<V> entry = buckets[slot];
        while (entry != null) {
            if (key == entry.key) {
                return entry.value;
            }
            entry = entry.next;
        }
        return null;
    }

    public boolean put(Type key, V value) {
        int hashCode = System.identityHashCode(key);
        int slot = hashCode & mask;
        Entry<V> headEntry = buckets[slot];
        Entry<V> entry = headEntry;
        while (entry != null) {
            if (key == entry.key) {
                // Returns true when an existing key's value is replaced in place.
                entry.value = value; // replace
                return true;
            }
            entry = entry.next;
        }
        // A new entry goes to the head of its chain, and false tells the caller the key was
        // absent.
        buckets[slot] = new Entry<>(key, value, hashCode, headEntry);
        return false;
    }

    protected static final class Entry<V> {

        public final Type key;
        public final int hash;
        public final Entry<V> next;
        public V value;

        public Entry(Type key, V value, int hash, Entry<V> next) {
            this.key = key;
            this.value = value;
            this.next = next;
            this.hash = hash;
        }
    }
}
