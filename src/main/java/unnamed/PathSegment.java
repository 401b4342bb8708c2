/*
 * Links path segments from child to root and renders them as a path string that starts at $. Each
 * segment also carries a value and a Type.
 */
package unnamed;

import java.lang.reflect.Type;

public class PathSegment {

    public final PathSegment parent;
    public final Object key;
    public Type type;
    public Object value;

    public PathSegment(PathSegment parent, Object value, Object key) {
        this.parent = parent;
        this.value = value;
        this.key = key;
    }

    @Override
    public String toString() {
        // Example: a root, then key "items", then key 2 gives $.items[2]. Integer keys use
        // brackets and any other key a dot.
        PathSegment pathSegment = this.parent;
        if (pathSegment == null) {
            return "$";
        }
        if (this.key instanceof Integer) {
            return pathSegment.toString() + "[" + this.key + "]";
        }
        return pathSegment.toString() + "." + this.key;
    }
}
