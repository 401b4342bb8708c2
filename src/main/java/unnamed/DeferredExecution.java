/*
 * Wraps a CommandExecutor, a request builder and a position as a CriticalSection so the work can
 * be handed to CriticalSectionRunner. When execute is called, it passes all three captured values
 * to a static CommandExecutor method and returns that method's result.
 */
package unnamed;

final class DeferredExecution implements CriticalSectionRunner.CriticalSection {
    private final CommandExecutor owner;
    private final BackendRequestBuilder input;
    private final int position;

    private DeferredExecution(CommandExecutor owner, BackendRequestBuilder input, int position) {
        this.owner = owner;
        this.input = input;
        this.position = position;
    }

    public static CriticalSectionRunner.CriticalSection lambdaFactory$(CommandExecutor owner, BackendRequestBuilder input, int position) {
        return new DeferredExecution(owner, input, position);
    }

    @Override
    public Object execute() {
        return CommandExecutor.access$21500(this.owner, this.input, this.position);
    }
}
