package unnamed;

import androidx.core.content.ContextCompat;

/**
 * androidx.core.content.ContextCompat under the name the app uses.
 */
public class ContextResources extends ContextCompat {
}
