package com.ralronex.vsdk.biometrics;

import android.content.Context;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.biometrics.authenticator.Authenticator;
import com.ralronex.vsdk.biometrics.identificator.Identificator;
import com.ralronex.vsdk.common.IStatusReporter;
import com.ralronex.vsdk.interfaces.IEngineCallback;

/**
 * The Base Engine class for creating recognizers and models.
 *
 */
public abstract class Engine {

    /** Path to the biometric assets, containing the models. */
    protected String _assetsPath;

    /**
     * Initialize a specific engine with a callback reporting its status.
     *
     * @param context             The calling context.
     * @param statusReporter      The status reporting for retrieving initialization status.
     * @throws Exception if parameters are incorrect
     */
    public abstract void init(final Context context , final IEngineCallback statusReporter) throws Exception;

    /**
     * Creates an Authenticator associated to an existing model.
     *
     * @param name           The name to give your authenticator.
     * @param model          An existing model to associate.
     * @param statusReporter The reporter interface for this Authenticator.
     * @return A newly created Authenticator.
     * @throws Exception if parameters are incorrect or if an authenticator
     *     with the same name already exists.
     */
    public abstract Authenticator getAuthenticator(final String name, final Model model,
                                                    final IStatusReporter statusReporter)
    throws Exception;

    /**
     *  Remove an existing Authenticator
     *
     * @param nameOfAuthenticatorToRemove   The name of the Authenticator to remove
     * @throws Exception if parameters are incorrect
     */
    public abstract void removeAuthenticator(String nameOfAuthenticatorToRemove) throws Exception;

    /**
     * Get (or create) an Identificator associated to an existing model.
     *
     * @param name           The name to give your identificator.
     * @param model          An existing model to associate.
     * @param statusReporter The reporter interface for this Identificator.
     * @return An Identificator.
     * @throws Exception if parameters are incorrect or if an identificator
     *     with the same name already exists.
     */
    public abstract Identificator getIdentificator(final String name, final Model model,
                                                   final IStatusReporter statusReporter)
    throws Exception;

    /**
     * Remove an existing Identificator.
     *
     * @param nameOfIdentificatorToRemove The Identificator to remove.
     * @throws Exception if parameters are incorrect
     */
    public abstract void removeIdentificator(String nameOfIdentificatorToRemove) throws Exception;

    /**
     * Get (or create) a model if it already exists with the name and type return it.
     * otherwise, create it.
     *
     * @param name The name of the model to be created.
     * @param type The type of model to be created.
     * @return A newly created model.
     * @throws Exception if parameters are incorrect.
     */
    public abstract Model getModel(String name, ModelType type) throws Exception;

    /**
     * Delete a model.
     *
     * @param modelName Name of the model to delete.
     * @throws Exception if parameters are incorrect
     */
    public abstract void removeModel(String modelName) throws Exception;

    /**
     * @see #getAuthenticator(String, Model, IStatusReporter)
     */
    public Authenticator makeAuthenticator(final String name, final Model model,
                                                   final IStatusReporter statusReporter)
    throws Exception {
        // This adds no checks of its own. Name, model and duplicate rules all come from
        // getAuthenticator, so overriding getAuthenticator also changes this entry point unless
        // this method is overridden too.
        return this.getAuthenticator(name, model, statusReporter);
    }

    /**
     * @see #getIdentificator(String, Model, IStatusReporter)
     */
    public Identificator makeIdentificator(final String name, final Model model,
                                                      final IStatusReporter statusReporter)
    throws Exception {
        // This behaves exactly as getIdentificator, including any exception it throws. Whether a
        // new or an existing Identificator comes back is decided there, not here.
        return this.getIdentificator(name, model, statusReporter);
    }

    /**
     * @see #getModel(String, ModelType)
     */
    public Model makeModel(String name, ModelType type) throws Exception {
        // Whatever getModel returns is passed through unchanged. If getModel hands back an
        // existing model with the same name and type, this returns that same instance rather than
        // a new one.
        return this.getModel(name, type);
    }

}
