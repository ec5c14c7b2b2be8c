/*
 * Wraps a camera2 session setup behind one API that works on every Android version. The
 * constructor picks, once, a ModernSessionImpl holding a platform SessionConfiguration on API 28
 * and above, or a LegacySessionImpl that just stores the same values below it. Every public
 * getter, setter, equals and hashCode forwards to that impl, so behaviour differs by version only
 * where the two impls differ. Examples are the high-speed check on input configuration and the
 * null platform object below 28. The two static helpers convert output lists between compat and
 * platform types, and ModernSessionImpl uses them in both directions.
 */
package app.camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Helper for accessing features in {@link android.hardware.camera2.params.SessionConfiguration}
 * in a backwards compatible fashion.
 */
public final class SessionConfigurationCompat {

    /**
     * Chosen in the constructor and never replaced, so one object keeps the same backing behaviour
     * for its whole life.
     */
    private final SessionImpl impl;

    public SessionConfigurationCompat(int sessionType, List<OutputConfigurationCompat> outputsCompat,
            Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        // VERSION_CODES.P is API 28, the first level with the platform SessionConfiguration; older
        // devices take the legacy branch and never construct one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            impl = new ModernSessionImpl(sessionType, outputsCompat, executor, stateCallback);
        } else {
            impl = new LegacySessionImpl(sessionType, outputsCompat, executor, stateCallback);
        }
    }

    /**
     * Helper conversion method.
     */
    public static List<OutputConfiguration> toOutputConfigurations(List<OutputConfigurationCompat> outputsCompat) {
        // Builds a new list sized to the input and keeps its order, so index i of the result
        // matches index i of the input. The cast means each element's unwrap() must return an
        // OutputConfiguration or null, otherwise a ClassCastException stops the conversion.
        List<OutputConfiguration> outputs = new ArrayList<>(outputsCompat.size());
        for (OutputConfigurationCompat outputCompat : outputsCompat) {
            outputs.add((OutputConfiguration) outputCompat.unwrap());
        }
        return outputs;
    }

    /**
     * Helper conversion method.
     */
    static List<OutputConfigurationCompat> fromOutputConfigurations(
            List<OutputConfiguration> impl) {
        // Wraps each platform configuration in input order into a new mutable list, which
        // ModernSessionImpl then makes read-only.
        List<OutputConfigurationCompat> outputsCompat = new ArrayList<>(impl.size());
        for (OutputConfiguration outputImpl : impl) {
            outputsCompat.add(OutputConfigurationCompat.wrap(outputImpl));
        }
        return outputsCompat;
    }

    /**
     * Return the executor.
     *
     * @see SessionConfiguration#getExecutor()
     */
    public Executor getExecutor() {
        return impl.getExecutor();
    }

    /**
     * Return the input configuration.
     *
     * @see SessionConfiguration#getInputConfiguration()
     */
    public InputConfigurationCompat getInputConfiguration() {
        // On API 28 and above this is a fresh wrapper on each call; below 28 it is the stored
        // compat object, or null if none was set.
        return impl.getInputConfiguration();
    }

    /**
     * Return the list of output configurations used to create this session configuration.
     *
     * @see SessionConfiguration#getOutputConfigurations()
     */
    public List<OutputConfigurationCompat> getOutputConfigurations() {
        // Both impls return a read-only list, so adding or removing elements throws
        // UnsupportedOperationException.
        return impl.getOutputConfigurations();
    }

    /**
     * Return the session type.
     *
     * @return The session type.
     * @see SessionConfiguration#getSessionType()
     */
    public int getSessionType() {
        // Below 28 this is the stored int; on 28 and above it is read back from the platform
        // object.
        return impl.getSessionType();
    }

    /**
     * Return the registered session callback providing session state updates.
     *
     * @see SessionConfiguration#getStateCallback()
     */
    public CameraCaptureSession.StateCallback getStateCallback() {
        return impl.getStateCallback();
    }

    /**
     * Compare this {@link SessionConfigurationCompat} to another {@link SessionConfigurationCompat}
     * by comparing their underlying implementations.
     *
     * @param obj A reference to an object.
     * @return {@code true} if the objects were equal, {@code false} otherwise.
     *
     * @see SessionConfiguration#equals
     */
    @Override
    public boolean equals(Object obj) {
        // Also rejects null. Two compat objects are equal only if their impls are of the same
        // class and equal by that class's rules, since each impl's equals checks its own type.
        if (!(obj instanceof SessionConfigurationCompat)) {
            return false;
        }

        SessionConfigurationCompat other = (SessionConfigurationCompat) obj;
        return impl.equals(other.impl);
    }

    /**
     * Set this SessionConfiguration's input configuration.
     *
     * <p>Below API 28 this throws an {@link UnsupportedOperationException} for high-speed
     * session types.</p>
     *
     * @param inputConfiguration A compatible input configuration.
     * @see SessionConfiguration#setInputConfiguration
     */
    public void setInputConfiguration(InputConfigurationCompat inputConfiguration) {
        // On API 28 and above the argument is unwrapped and cast to InputConfiguration, so passing
        // null throws NullPointerException there, while below 28 null is simply stored.
        impl.setInputConfiguration(inputConfiguration);
    }

    /**
     * Set this SessionConfiguration's session parameters.
     *
     * @param request A session parameter request.
     * @see SessionConfiguration#setSessionParameters
     */
    public void setSessionParameters(CaptureRequest request) {
        // Below 28 the request is only stored; it takes no part in equals or hashCode.
        impl.setSessionParameters(request);
    }

    /**
     * Return the hashCode for this SessionConfiguration.
     *
     * @return The hashcode calculated.
     * @see SessionConfiguration#hashCode
     */
    @Override
    public int hashCode() {
        // Delegating keeps hashCode consistent with equals, since equal wrappers share an impl
        // class that compares and hashes the same fields.
        return impl.hashCode();
    }

    /**
     * @return Platform {@link android.hardware.camera2.params.SessionConfiguration} object,
     *         or null below API 28.
     */
    public Object getPlatformSessionConfig() {
        // On API 28 and above this is the very object the modern impl reads from, not a copy;
        // below 28 it is null.
        return impl.getSessionConfiguration();
    }

    /**
     * Per-version backing for the public methods; getSessionConfiguration backs
     * getPlatformSessionConfig, and the rest match public methods by name.
     */
    private interface SessionImpl {

        InputConfigurationCompat getInputConfiguration();

        List<OutputConfigurationCompat> getOutputConfigurations();

        Executor getExecutor();

        CameraCaptureSession.StateCallback getStateCallback();

        void setInputConfiguration(InputConfigurationCompat inputConfiguration);

        Object getSessionConfiguration();

        int getSessionType();

        void setSessionParameters(CaptureRequest sessionParameters);

    }

    /**
     * Default session implementation for legacy API below 28
     */
    private static final class LegacySessionImpl implements SessionImpl {

        private final int sessionType;

        /**
         * Holds a copy of the caller's list, wrapped read-only, so later edits to the caller's
         * list do not change this session.
         */
        private final List<OutputConfigurationCompat> outputConfigurations;
        private final CameraCaptureSession.StateCallback stateCallback;

        private final Executor executor;

        /**
         * Null until setInputConfiguration is called; equals and hashCode accept null here.
         */
        private InputConfigurationCompat inputConfiguration = null;

        private CaptureRequest sessionParameters = null;

        LegacySessionImpl(int sessionType, List<OutputConfigurationCompat> outputsCompat,
                Executor executor, CameraCaptureSession.StateCallback stateCallback) {
            this.sessionType = sessionType;
            // Copy first, then wrap, because wrapping alone would still reflect later changes made
            // to outputsCompat.
            this.outputConfigurations = Collections.unmodifiableList(new ArrayList<>(outputsCompat));
            this.stateCallback = stateCallback;
            this.executor = executor;
        }

        @Override
        public InputConfigurationCompat getInputConfiguration() {
            return inputConfiguration;
        }

        @Override
        public List<OutputConfigurationCompat> getOutputConfigurations() {
            return outputConfigurations;
        }

        @Override
        public Executor getExecutor() {
            return executor;
        }

        @Override
        public CameraCaptureSession.StateCallback getStateCallback() {
            return stateCallback;
        }

        @Override
        public void setInputConfiguration(InputConfigurationCompat inputConfiguration) {
            // Checked against the type given at construction; any other session type stores
            // whatever value is passed, including null.
            if (sessionType == SessionConfiguration.SESSION_HIGH_SPEED) {
                throw new UnsupportedOperationException("Method not supported for high speed session types");
            }
            this.inputConfiguration = inputConfiguration;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof LegacySessionImpl) {
                LegacySessionImpl other = (LegacySessionImpl) obj;
                // Equal when input configurations match (two nulls count as equal), session types
                // match and the output lists match element by element in order. Executor, callback
                // and session parameters are not compared. Example: outputs [A, B] and [B, A]
                // differ at index 0, so the result is false.
                if ((Objects.equals(inputConfiguration, other.inputConfiguration)) &&
                        (sessionType == other.sessionType) &&
                        (outputConfigurations.size() == other.outputConfigurations.size())) {
                    for (int i = 0; i < outputConfigurations.size(); i++) {
                        if (!outputConfigurations.get(i).equals(other.outputConfigurations.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public Object getSessionConfiguration() {
            // No platform object exists below API 28, so getPlatformSessionConfig returns null
            // there.
            return null;
        }

        @Override
        public int getSessionType() {
            return sessionType;
        }

        @Override
        public void setSessionParameters(CaptureRequest sessionParameters) {
            this.sessionParameters = sessionParameters;
        }

        @Override
        public int hashCode() {
            // Mixes outputs, input and type with XOR and multiplication by 31, the same three
            // fields equals compares, so equal objects hash alike. Example: empty outputs (list
            // hash 1), null input, type 0: 31^1=30, times 31 is 930, XOR 0 stays 930, times 31 is
            // 28830, XOR 0 gives 28830. Type 1 would give 28831.
            int hashCode = 31 ^ outputConfigurations.hashCode();
            hashCode = hashCode * 31;
            hashCode ^= inputConfiguration == null ? 0 : inputConfiguration.hashCode();
            hashCode = hashCode * 31;
            hashCode ^= sessionType;
            return hashCode;
        }
    }

    /**
     * Impl class used from 28 and above which encapsulates the framework class instance.
     */
    private static final class ModernSessionImpl implements SessionImpl {

        /**
         * The platform object is the only source for input, executor, callback and type; just the
         * output list is kept separately.
         */
        private final SessionConfiguration sessionConfiguration;
        private final List<OutputConfigurationCompat> outputConfigurations;

        ModernSessionImpl(int sessionType, List<OutputConfigurationCompat> outputsCompat,
                Executor executor, CameraCaptureSession.StateCallback stateCallback) {
            // Builds the platform object from converted outputs, then reuses the Object
            // constructor so both paths fill outputConfigurations the same way.
            this(new SessionConfiguration(sessionType, toOutputConfigurations(outputsCompat),
                    executor, stateCallback));
        }

        /**
         * Takes Object and casts it, so a non-SessionConfiguration argument throws
         * ClassCastException. The output list is a snapshot taken here and wrapped read-only.
         */
        ModernSessionImpl(Object sessionConfig) {
            sessionConfiguration = (SessionConfiguration) sessionConfig;
            List<OutputConfiguration> outputConfigs =
                    sessionConfiguration.getOutputConfigurations();
            outputConfigurations =
                    Collections.unmodifiableList(fromOutputConfigurations(outputConfigs));
        }

        @Override
        public InputConfigurationCompat getInputConfiguration() {
            // A new wrapper on each call, so repeated calls return distinct compat objects over
            // the same platform value.
            return InputConfigurationCompat.wrap(sessionConfiguration.getInputConfiguration());
        }

        @Override
        public List<OutputConfigurationCompat> getOutputConfigurations() {
            return outputConfigurations;
        }

        @Override
        public Executor getExecutor() {
            return sessionConfiguration.getExecutor();
        }

        @Override
        public CameraCaptureSession.StateCallback getStateCallback() {
            return sessionConfiguration.getStateCallback();
        }

        @Override
        public void setInputConfiguration(InputConfigurationCompat inputConfiguration) {
            // Unwraps to the platform InputConfiguration; a null argument throws
            // NullPointerException at unwrap().
            sessionConfiguration.setInputConfiguration((InputConfiguration) inputConfiguration.unwrap());
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ModernSessionImpl)) {
                return false;
            }
            ModernSessionImpl other = (ModernSessionImpl) obj;
            // Equality is the platform's, so two modern impls built separately are equal when
            // their SessionConfiguration objects are equal.
            return Objects.equals(sessionConfiguration, other.sessionConfiguration);
        }

        @Override
        public Object getSessionConfiguration() {
            return sessionConfiguration;
        }

        @Override
        public int getSessionType() {
            return sessionConfiguration.getSessionType();
        }

        @Override
        public void setSessionParameters(CaptureRequest sessionParameters) {
            sessionConfiguration.setSessionParameters(sessionParameters);
        }

        @Override
        public int hashCode() {
            // Uses the platform hash so it agrees with equals.
            return sessionConfiguration.hashCode();
        }
    }
}
