package unnamed;

/**
 * A really simple utility class to put a stringified version of an object (its simple class
 * name and identity hash) into a StringBuilder.
 */
public class DebugTagBuilder {
    private DebugTagBuilder() {}

    /**
     * Writes "Name{hexhash" and does not append the closing brace. A null object writes just
     * "null", with no brace.
     */
    public static void buildShortClassTag(Object currentClass, StringBuilder strBuilder) {
        if (currentClass == null) {
            strBuilder.append("null");
        } else {
            String simpleName = currentClass.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                // No simple name (anonymous class): use the part of the full name after the last '.'
                simpleName = currentClass.getClass().getName();
                int lastDot = simpleName.lastIndexOf('.');
                // A name with no dot, or a dot at index 0, is kept whole. For example, "a.b.Foo$1"
                // becomes "Foo$1".
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            strBuilder.append(simpleName);
            strBuilder.append('{');
            strBuilder.append(Integer.toHexString(System.identityHashCode(currentClass)));
        }
    }
}
