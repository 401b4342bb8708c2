package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of {@link CameraQuirk}s.
 */
public class UseCaseCollection {
    private final List<CameraQuirk> useCases;

    public UseCaseCollection(List<CameraQuirk> quirks) {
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
    public boolean contains(Class<? extends CameraQuirk> quirkClass) {
        for (CameraQuirk useCase : useCases) {
            // Matches subclasses and implementing classes too.
            if (quirkClass.isAssignableFrom(useCase.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the {@link CameraQuirk} with the given class or {@code null} if the quirk does not
     * exist.
     *
     * @param quirkClass the class of the quirk to get.
     * @return the found quirk with the given class.
     */
    public  <T extends CameraQuirk>  T get(Class<T> quirkClass) {
        for (CameraQuirk useCase : useCases) {
            // Requires the exact class, so a subtype that contains() accepts can still yield null
            // here. The first match wins.
            if (useCase.getClass() == quirkClass) {
                return (T) useCase;
            }
        }
        return null;
    }
}
