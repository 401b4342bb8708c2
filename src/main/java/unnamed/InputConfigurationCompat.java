package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

/**
 * Wraps an {@link InputConfiguration}, choosing the implementation by the running API level.
 */
public final class InputConfigurationCompat {

    /**
     * Chosen once when the object is built and never replaced, so every accessor goes to the same
     * implementation.
     */
    private final InputConfigurationImpl impl;

    /**
     * Used only by wrap, which has already chosen the implementation for the running API level.
     */
    private InputConfigurationCompat(InputConfigurationImpl impl) {
        this.impl = impl;
    }

    /**
     * Creates a new input configuration.
     *
     * @param width Input buffer width
     * @param height Input buffer height
     * @param format Input buffer format
     */
    public InputConfigurationCompat(int width, int height, int format) {
        // From API 31 (S), the subclass reads isMultiResolution from the platform object. Below
        // that the base class always reports false. Both store a platform InputConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            impl = new InputConfigurationApi31Impl(width, height, format);
        } else {
            impl = new InputConfigurationBaseImpl(width, height, format);
        }
    }

    /**
     * Two wrappers are equal when their underlying configurations are equal.
     *
     * @param impl the object to be compared with
     * @return {@code true} if the wrapped configurations are equal, {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object impl) {
        // instanceof is false for null, so equals(null) returns false. A raw InputConfiguration is
        // also never equal to a wrapper, even one holding an equal configuration.
        if (!(impl instanceof InputConfigurationCompat)) {
            return false;
        }
        InputConfigurationCompat other = (InputConfigurationCompat) impl;
        // Comparison ends at the platform objects, because the base equals accepts any
        // InputConfigurationImpl and the API 31 class does not override it.
        return this.impl.equals(other.impl);
    }

    /**
     * Get current image format of this configuration.
     *
     * @return the image format
     */
    public int getFormat() {
        return impl.getFormat();
    }

    /**
     * Get current image height of this configuration.
     *
     * @return the height of this input configuration in pixels
     */
    public int getHeight() {
        return impl.getHeight();
    }

    /**
     * Get current image width of this configuration.
     *
     * @return the width of this input configuration in pixels
     */
    public int getWidth() {
        return impl.getWidth();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Consistent with equals, since both delegate to the same platform object.
        return this.impl.hashCode();
    }

    /**
     * Return if this input configuration is multi-resolution.
     * Always {@code false} below API 31.
     *
     * @return {@code true} if the input is multi-resolution, {@code false} otherwise.
     */
    public boolean isMultiResolution() {
        return impl.isMultiResolution();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return this.impl.toString();
    }

    /**
     * Returns the underlying {@link InputConfiguration} instance.
     *
     * @return The {@link InputConfiguration} representing this {@link InputConfigurationCompat}
     *         object.
     */
    public Object unwrap() {
        // Returns the stored platform object itself, typed as Object, so callers must cast it to
        // InputConfiguration.
        return this.impl.getInputConfiguration();
    }

    /**
     * Wraps an {@link InputConfiguration} in an {@link InputConfigurationCompat}.
     *
     * @param inputConfiguration An instance of the platform
     *         {@link InputConfiguration}.
     * @return A new {@link InputConfigurationCompat} object that wraps the
     *         input configuration, or {@code null} if the input is {@code null}.
     */
    public static InputConfigurationCompat wrap(Object inputConfiguration) {
        // A null argument gives null rather than a wrapper around nothing.
        if (inputConfiguration == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The argument is cast in the base constructor, so anything that is not an
            // InputConfiguration throws ClassCastException there.
            return new InputConfigurationCompat(new InputConfigurationApi31Impl(
                    inputConfiguration));
        }
        return new InputConfigurationCompat(new InputConfigurationBaseImpl(inputConfiguration));
    }

    private interface InputConfigurationImpl {

        Object getInputConfiguration();

        int getFormat();

        int getHeight();

        int getWidth();

        boolean isMultiResolution();
    }

    private static class InputConfigurationBaseImpl implements InputConfigurationImpl {
        private final InputConfiguration configuration;

        InputConfigurationBaseImpl(int width, int height, int format) {
            this(new InputConfiguration(width, height, format));
        }

        InputConfigurationBaseImpl(Object inputConfiguration) {
            configuration = (InputConfiguration) inputConfiguration;
        }

        @Override
        public Object getInputConfiguration() {
            return configuration;
        }

        @Override
        public int getFormat() {
            return configuration.getFormat();
        }

        @Override
        public int getHeight() {
            return configuration.getHeight();
        }

        @Override
        public int getWidth() {
            return configuration.getWidth();
        }

        @Override
        public boolean isMultiResolution() {
            // Below API 31 the platform value is never read, so this is always false.
            return false;
        }

        @Override
        public boolean equals(final Object impl) {
            // Compares by wrapped platform object, so a base and an API 31 implementation holding
            // equal configurations are equal.
            if (!(impl instanceof InputConfigurationImpl)) {
                return false;
            }
            InputConfigurationImpl other = (InputConfigurationImpl) impl;
            return Objects.equals(configuration, other.getInputConfiguration());
        }

        @Override
        public int hashCode() {
            return configuration.hashCode();
        }

        @Override
        public String toString() {
            return configuration.toString();
        }
    }

    private static final class InputConfigurationApi31Impl extends InputConfigurationBaseImpl {
        InputConfigurationApi31Impl(int width, int height, int format) {
            super(width, height, format);
        }

        InputConfigurationApi31Impl(Object inputConfiguration) {
            super(inputConfiguration);
        }

        @Override
        public boolean isMultiResolution() {
            // Only reached on API 31 and later, because this class is created only behind the S
            // check.
            InputConfiguration config = (InputConfiguration) getInputConfiguration();
            return config.isMultiResolution();
        }
    }
}
