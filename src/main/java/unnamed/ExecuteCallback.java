/*
 * Adapts a ContextScheduler into a CriticalSectionRunner.CriticalSection. Instances come only from
 * lambdaFactory$, and execute returns ContextScheduler.access$21300 applied to the owner.
 */
package unnamed;

/** Critical section that delegates to the owning ContextScheduler. */
final class ExecuteCallback implements CriticalSectionRunner.CriticalSection {
  private final ContextScheduler owner;

  private ExecuteCallback(ContextScheduler owner) {
    this.owner = owner;
  }

  public static CriticalSectionRunner.CriticalSection lambdaFactory$(ContextScheduler owner) {
    return new ExecuteCallback(owner);
  }

  @Override
  public Object execute() {
    return ContextScheduler.access$21300(owner);
  }
}
