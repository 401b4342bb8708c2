package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

public interface IoExecutorOptions extends ReadableConfig {

    /** Option key for the executor used for IO work. */
    Config.Option<Executor> IO_EXECUTOR_OPTION =
            Config.Option.create("camerax.core.io.ioExecutor", Executor.class);

    /** Returns the stored IO executor, or {@code valueIfMissing} when none is stored. */
    default Executor getIoExecutor(Executor valueIfMissing) {
        return retrieveOption(IO_EXECUTOR_OPTION, valueIfMissing);
    }

    /** Returns the stored IO executor. */
    default Executor getIoExecutor() {
        // With no default, CameraX's retrieveOption throws IllegalArgumentException when the
        // option is absent.
        return retrieveOption(IO_EXECUTOR_OPTION);
    }

    @Override
    Config getConfig();

    interface Builder<B> {

        /** Sets the executor used for IO work. */
        B setIoExecutor(Executor executor);
    }
}
