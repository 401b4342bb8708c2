package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.camera.core.impl.Quirk;

/**
 * A set of {@link Quirk}s.
 */
public class UseCaseCollection {
    private final List<Quirk> useCases;

    public UseCaseCollection(List<Quirk> quirks) {
        // Copies the list, so later changes to the caller's list are not seen. A null list throws
        // NullPointerException.
        useCases = new ArrayList<>(quirks);
    }

    /**
     * Checks if the collection contains a quirk of the given class.
     *
     * @param quirkClass the class of the quirk interface to check.
     * @return {@code true} if a contained quirk is an instance of the given class, otherwise, {@code false}.
     */
    public boolean contains(Class<? extends Quirk> quirkClass) {
        for (Quirk useCase : useCases) {
            // Matches subclasses and implementing classes too.
            if (quirkClass.isAssignableFrom(useCase.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the {@link Quirk} with the given class or {@code null} if the quirk does not
     * exist.
     *
     * @param quirkClass the class of the quirk to get.
     * @return the found quirk with the given class.
     */
    public  <T extends Quirk>  T get(Class<T> quirkClass) {
        for (Quirk useCase : useCases) {
            // Requires the exact class, so a subtype that contains() accepts can still yield null
            // here. The first match wins.
            if (useCase.getClass() == quirkClass) {
                return (T) useCase;
            }
        }
        return null;
    }
}
