/*
 * Interface for a registry that adds, removes or deletes Disposables and returns a boolean.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * 管理一组Disposable的容器接口
 */
public interface SubscriptionRegistry {
    boolean delete(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean add(Disposable disposable);
}
