package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/**
 * One overload takes an explicit ActivityResultRegistry; the other leaves the registry to the
 * implementer.
 */
public interface ActivityResultCaller {
    <I,O> ResultLauncher<I> registerForActivityResult(ActivityResultContract<I,O> contract, ActivityResultRegistry registry, ActivityResultCallback<O> callback);

    <I,O> ResultLauncher<I> registerForActivityResult(ActivityResultContract<I,O> activityResultContract, ActivityResultCallback<O> activityResultCallback);
}
