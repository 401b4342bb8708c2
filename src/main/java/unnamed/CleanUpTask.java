package unnamed;

final class CleanUpTask implements CriticalSectionRunner.CriticalSection {

    private final LocalDatabase target;

    private CleanUpTask(LocalDatabase target) {
        this.target = target;
    }

    public static CriticalSectionRunner.CriticalSection create(LocalDatabase target) {
        return new CleanUpTask(target);
    }

    /**
     * Runs the cleanup on the target as a critical section and returns its result unchanged.
     */
    @Override
    public Object execute() {
        return target.cleanUp();
    }
}
