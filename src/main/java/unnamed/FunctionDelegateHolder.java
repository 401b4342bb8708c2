package unnamed;

/**
 * Exposes a FunctionDelegate whose type argument stays open to callers.
 */
public interface FunctionDelegateHolder {
    FunctionDelegate<?> getFunctionDelegate();
}
