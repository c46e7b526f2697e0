/*
 * Tests the biometrics base classes through minimal subclasses: Engine's make methods, Model's
 * constructor checks and enrollment path, and the Authenticator's model and user setters.
 * Voiceprints, Verifier and Finder stub out every abstract method, so only base-class behaviour is
 * exercised. BiometricsEngine returns one fixed model, authenticator and identificator whatever
 * the arguments.
 */
package com.ralronex.vsdk.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.audio.Buffer;
import com.ralronex.vsdk.biometrics.authenticator.Authenticator;
import com.ralronex.vsdk.biometrics.authenticator.AuthenticatorErrorCode;
import com.ralronex.vsdk.biometrics.authenticator.AuthenticatorEventCode;
import com.ralronex.vsdk.biometrics.authenticator.AuthenticatorResultType;
import com.ralronex.vsdk.biometrics.identificator.Identificator;
import com.ralronex.vsdk.biometrics.identificator.IdentificatorErrorCode;
import com.ralronex.vsdk.biometrics.identificator.IdentificatorEventCode;
import com.ralronex.vsdk.biometrics.identificator.IdentificatorResultType;
import com.ralronex.vsdk.common.ErrorType;
import com.ralronex.vsdk.common.IStatusReporter;
import com.ralronex.vsdk.interfaces.IEngineCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BiometricsTest {

    /**
     * A Model subclass whose only real addition is enrollIn. Its record, user and compile methods
     * do nothing, and getUsers returns an empty list.
     */
    static class Voiceprints extends Model {
        Voiceprints(String name, ModelType type) throws Exception {
            super(name, type);
        }

        /**
         * Sets the protected path field directly, then lets the base class resolve it against the
         * context.
         */
        void enrollIn(Context context, String path) throws Exception {
            _enrollmentModelPath = path;
            createEnrollmentPath(context);
        }

        @Override
        public void addRecord(String username, String text) {
        }

        @Override
        public void addRecord(String username, Buffer buffer) {
        }

        @Override
        public void eraseUser(String username) {
        }

        @Override
        public void compile() {
        }

        @Override
        public ArrayList<String> getUsers() {
            return new ArrayList<>();
        }
    }

    /** Records the model each onNewModelSet sees. */
    static class Verifier extends Authenticator {
        /**
         * Read by the assertions; each hook call appends whatever _model holds at that moment.
         */
        final List<Model> modelsSeen = new ArrayList<>();

        @Override
        protected void onNewModelSet() {
            modelsSeen.add(_model);
        }

        @Override
        public void process(Buffer buffer, boolean isLast) {
        }

        @Override
        public void dispatchEvent(AuthenticatorEventCode code, String event, String context, int start) {
        }

        @Override
        public void dispatchResult(AuthenticatorResultType type, String result, JSONObject json, boolean last) {
        }

        @Override
        public void dispatchError(ErrorType type, AuthenticatorErrorCode code, String description, String path) {
        }
    }

    /**
     * Every override is empty; this class exists only so the engine has an Identificator to
     * return.
     */
    static class Finder extends Identificator {
        @Override
        protected void onNewModelSet() {
        }

        @Override
        public void process(Buffer buffer, boolean isLast) {
        }

        @Override
        public void dispatchEvent(IdentificatorEventCode code, String event, String context, int start) {
        }

        @Override
        public void dispatchResult(IdentificatorResultType type, String result, JSONObject json, boolean last) {
        }

        @Override
        public void dispatchError(ErrorType type, IdentificatorErrorCode code, String description, String path) {
        }
    }

    /** An engine module holding one model, authenticator and identificator. */
    static class BiometricsEngine extends Engine {
        final Model model;
        final Authenticator authenticator = new Verifier();
        final Identificator identificator = new Finder();

        BiometricsEngine() throws Exception {
            model = new Voiceprints("users", ModelType.TEXT_DEPENDANT);
        }

        @Override
        public void init(Context context, IEngineCallback statusReporter) {
        }

        /**
         * Ignores the name, model and reporter. The test passes a null reporter and still expects
         * makeAuthenticator to return this instance.
         */
        @Override
        public Authenticator getAuthenticator(String name, Model model, IStatusReporter statusReporter) {
            return authenticator;
        }

        @Override
        public void removeAuthenticator(String name) {
        }

        @Override
        public Identificator getIdentificator(String name, Model model, IStatusReporter statusReporter) {
            return identificator;
        }

        @Override
        public void removeIdentificator(String name) {
        }

        @Override
        public Model getModel(String name, ModelType type) {
            return model;
        }

        @Override
        public void removeModel(String modelName) {
        }
    }

    @Test
    public void makeCallsHandBackWhatTheEngineGives() throws Exception {
        BiometricsEngine engine = new BiometricsEngine();
        // Each make call must return exactly the instance that the engine's matching get method
        // gives.
        Model model = engine.makeModel("users", ModelType.TEXT_DEPENDANT);
        assertSame(engine.model, model);
        assertSame(engine.authenticator, engine.makeAuthenticator("auth", model, null));
        assertSame(engine.identificator, engine.makeIdentificator("id", model, null));
    }

    @Test
    public void aModelNeedsANameAndAType() {
        // An empty name or a null type must be refused.
        assertThrows(Exception.class, () -> new Voiceprints("", ModelType.TEXT_DEPENDANT));
        assertThrows(Exception.class, () -> new Voiceprints("users", null));
    }

    @Test
    public void aRelativeEnrollmentPathGoesUnderTheDataDirectory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Voiceprints model = new Voiceprints("users", ModelType.TEXT_INDEPENDANT);
        // A relative path resolves under the app's data directory, gains a trailing slash and is
        // created as a directory.
        model.enrollIn(context, "enrollments");
        // The expected value is built by plain concatenation, so the trailing slash is part of
        // what getEnrollmentModelPath must return.
        String expected = context.getApplicationInfo().dataDir + "/enrollments/";
        assertEquals(expected, model.getEnrollmentModelPath());
        assertTrue(new File(expected).isDirectory());

        // An absolute path is kept unchanged, with no trailing slash added, and nothing is created
        // on disk.
        model.enrollIn(context, "/no/such/enrollments");
        assertEquals("/no/such/enrollments", model.getEnrollmentModelPath());
        assertFalse(new File("/no/such").exists());
        // A null context must throw.
        assertThrows(Exception.class, () -> model.enrollIn(null, "enrollments"));
    }

    @Test
    public void setModelStoresTheModelBeforeTheHookAndRefusesNull() throws Exception {
        Verifier verifier = new Verifier();
        Model model = new Voiceprints("users", ModelType.TEXT_DEPENDANT);
        // setModel stores the model and then calls onNewModelSet once.
        verifier.setModel(model);
        assertEquals(List.of(model), verifier.modelsSeen);
        // A null model throws, the previous model is kept and the hook does not run again, so the
        // list still holds one entry.
        assertThrows(Exception.class, () -> verifier.setModel(null));
        assertSame(model, verifier.getModel());
        assertEquals(1, verifier.modelsSeen.size());

        verifier.setUserToRecognize("alice");
        // An empty user name throws and leaves "alice" in place.
        assertThrows(Exception.class, () -> verifier.setUserToRecognize(""));
        assertEquals("alice", verifier.getUserToRecognize());
    }
}
