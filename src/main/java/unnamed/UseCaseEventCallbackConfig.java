/*
 * Lets a config object carry an optional UseCase.EventCallback under one option key and read it
 * back. Builders that set the callback implement the nested interface.
 */
package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

public interface UseCaseEventCallbackConfig extends ReadableConfig {
    static final Config.Option<UseCase.EventCallback> OPTION_USE_CASE_EVENT_CALLBACK =
            Config.Option.create("camerax.core.useCaseEventCallback",
                    UseCase.EventCallback.class);

    public interface  UseCaseEventCallbackBuilder<B> {
        B setUseCaseEventCallback(UseCase.EventCallback eventCallback);
    }

    @Override
    Config getConfig();

    default UseCase.EventCallback getUseCaseEventCallback(UseCase.EventCallback valueIfMissing) {
        // Returns valueIfMissing when the option is absent; the overload below has no fallback.
        return retrieveOption(OPTION_USE_CASE_EVENT_CALLBACK, valueIfMissing);
    }

    default UseCase.EventCallback getUseCaseEventCallback() {
        return retrieveOption(OPTION_USE_CASE_EVENT_CALLBACK);
    }
}
