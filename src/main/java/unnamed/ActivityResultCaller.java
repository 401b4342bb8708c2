/*
 * Declares two generic ways to register an activity-result contract with a callback and get a
 * launcher that takes input type I; one overload also takes an explicit result registry.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultCaller {
    <I,O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I,O> contract, ActivityResultRegistry registry, ActivityResultCallback<O> callback);

    <I,O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I,O> activityResultContract, ActivityResultCallback<O> activityResultCallback);
}
