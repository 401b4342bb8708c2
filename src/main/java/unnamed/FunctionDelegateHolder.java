/*
 * Exposes a single accessor that returns a Kotlin Function of unknown type.
 */
package unnamed;

import kotlin.Function;

public interface FunctionDelegateHolder {
    Function<?> getFunctionDelegate();
}
