/*
 * Captures a CommandExecutor and a BackendRequestBuilder so CriticalSectionRunner can run the call
 * later; execute forwards both to the executor's access method and returns its result unchanged.
 */
package unnamed;

final class DeferredInverterCall implements CriticalSectionRunner.CriticalSection {
  private final CommandExecutor owner;

  private final BackendRequestBuilder argument;

  private DeferredInverterCall(CommandExecutor owner, BackendRequestBuilder argument) {
    this.owner = owner;
    this.argument = argument;
  }

  /**
   * Builds a new instance on every call; the constructor is private, so instances come only
   * through here.
   */
  public static CriticalSectionRunner.CriticalSection lambdaFactory$(CommandExecutor owner, BackendRequestBuilder argument) {
    return new DeferredInverterCall(owner,argument);
  }

  // Delegates to the owner's accessor with the captured argument.
  @Override
  public Object execute() {
    return CommandExecutor.access$21300(this.owner, this.argument);
  }
}
