package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Transforms an upstream {@link Single2} into another source.
 */
public interface StreamTransformer2<Upstream, Downstream> {
    /**
     * Applies the transformation to the upstream instance.
     * @param upstream the upstream instance to transform
     * @return the transformed instance
     */
    @NonNull
    SingleSource<Downstream> apply(@NonNull Single<Upstream> upstream);
}
