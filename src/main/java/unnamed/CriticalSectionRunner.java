/*
 * Takes a CriticalSection and returns a value of its result type.
 */
package unnamed;

public interface CriticalSectionRunner {
    <T> T runCriticalSection(CriticalSectionRunner.CriticalSection<T> action);

    public interface CriticalSection<T> {
        T execute();
    }
}
