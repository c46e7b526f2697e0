package com.ralronex.vsdk.biometrics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.audio.Buffer;

import java.io.File;
import java.util.ArrayList;

/**
 * A Model contains voice prints of the users.
 * It is used for biometrics operations.
 *
 */
public abstract class Model {

    /** Name of the model. */
    protected final String _name;

    /** Type of the model. */
    protected final ModelType _type;

    /** Path of the enrollment models directory. */
    protected String _enrollmentModelPath;

    /**
     * Model constructor.
     *
     * @param name The name of the model.
     * @param type The type of model to create.
     * @throws Exception if name string is invalid or type is null.
     */
    public Model(final String name, final ModelType type) throws Exception {
        // The default is relative, so createEnrollmentPath will later place it under the
        // application's data directory.
        this._enrollmentModelPath = "enrollments";

        // Null and empty names are both rejected, because an empty name cannot identify a model.
        if (name == null || name.isEmpty()) {
            throw new Exception("name cannot be null or an empty string");
        }

        if (type == null) {
            throw new Exception("type cannot be null");
        }
        // The final fields are set only after both checks pass, so a rejected constructor call
        // never yields a half-built model.
        _name = name;
        _type = type;
    }

    /**
     * Get the model type.
     *
     * @return The type of the model.
     */
    public ModelType getType() {
        return this._type;
    }

    /**
     * Get the path of the models directory.
     *
     * @return The path to the models.
     */
    public final String getEnrollmentModelPath() {
        return _enrollmentModelPath;
    }

    /**
     * Add a voice print to the model.
     *
     * @param username      User name associated to the voice print.
     * @param text          The reference text.
     * @throws Exception If one the parameters is not valid.
     */
    public abstract void addRecord(final String username, final String text) throws Exception;

    /**
     * Add a voice print to the model.
     *
     * @param username      User name associated to the voice print.
     * @param buffer       Audio buffer to be added
     * @throws Exception If one the parameters is not valid.
     */
    public abstract void addRecord(final String username, final Buffer buffer) throws Exception;

    /**
     * Delete an enrolled user.
     *
     * @param username      The name of the user to be deleted.
     * @throws Exception If the user does not exist.
     */
    public abstract void eraseUser(final String username) throws Exception;

    /**
     * Finishes enrolling data and compile model.
     *
     * @throws Exception If a problem occurs.
     */
    public abstract void compile() throws Exception;

    /**
     * Get the current list of enrolled users.
     *
     * @return ListOfUsers;
     */
    public abstract ArrayList<String> getUsers() throws Exception;

    /**
     * Resolves a relative enrollment path against the application's data directory and makes sure
     * that directory exists. A path that already starts with '/' is left exactly as given: no
     * trailing '/' is added and no directory is created. After one successful call the path is
     * absolute, so later calls change nothing.
     */
    protected void createEnrollmentPath(final Context context) throws Exception {
        File modelDirectoryPath;
        if (context == null) {
            throw new Exception("context cannot be null");
        }

        /* Check if the paths are an absolute path. */
        if (this._enrollmentModelPath.charAt(0) != '/') {
            /* Get the enrollment model directory. */
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;
            String packageName = context.getPackageName();
            try {
                pi = pm.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Only the message of the package lookup failure is kept in the rethrown
                // exception.
                throw new Exception(e.getMessage());
            }
            // For example, "enrollments" becomes "<dataDir>/enrollments/". The result always ends
            // with '/'.
            this._enrollmentModelPath = pi.applicationInfo.dataDir + "/" + this._enrollmentModelPath;
            this._enrollmentModelPath += "/";

            modelDirectoryPath = new File(this._enrollmentModelPath);

            // mkdirs also creates any missing parent directories.
            if (!modelDirectoryPath.exists()) {
                /* Make directory. */
                modelDirectoryPath.mkdirs();
            }
        }
    }
}
