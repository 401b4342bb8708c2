package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * ActivityResultContracts.GetContent under the name the app uses.
 */
public class GetContentContract extends ActivityResultContracts.GetContent {
}
