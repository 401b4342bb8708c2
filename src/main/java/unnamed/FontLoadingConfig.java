/*
 * A process-wide switch, held in one static flag, that reports whether fonts should load
 * synchronously; it is false until set.
 */
package unnamed;

@Deprecated
public class FontLoadingConfig {
    
    private static boolean loadSynchronously;
    
    public static void setShouldLoadFontSynchronously(boolean isSynchronous) {
        loadSynchronously = isSynchronous;
    }
    
    public static boolean shouldLoadFontSynchronously() {
        return loadSynchronously;
    }
}
