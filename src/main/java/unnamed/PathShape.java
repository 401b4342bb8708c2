package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A shape that is turned into a {@link Path} for a given size and start point.
 */
public abstract class PathShape {
    public PathShape() {
    }

    /**
     * Neither argument is stored or read by this class.
     */
    public PathShape(Context context, AttributeSet attrs) {
    }

    public abstract Path getPath(float width, float height, float startX, float startY);
}
