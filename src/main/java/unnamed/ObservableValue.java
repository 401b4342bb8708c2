package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * androidx.lifecycle.MutableLiveData under the name the app uses.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }
}
