package com.ralronex.vsdk.biometrics;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.audio.ConsumerModule;
import com.ralronex.vsdk.common.IStatusReporter;

/**
 * This class is base class for the authentication and identification classes.
 * The recognizer need to use a model to make operation according to its type.
 *
 */
public abstract class Recognizer<ResultType, EventCode, ErrorCode>
        extends ConsumerModule
        implements IStatusReporter<ResultType, EventCode, ErrorCode> {

    /** Model to use. */
    protected Model _model;

    /**
     * Get the model used by recognition process.
     *
     * @return Model used.
     */
    public Model getModel() {
        return this._model;
    }

    /**
     * Set the model and create the dependency to model used by recognition process.
     *
     * @param model Model to be used.
     * @throws Exception If the new model is not valid.
     */
    public void setModel(final Model model) throws Exception {
        // The null check runs before assignment, so a rejected call leaves the previous model in
        // place.
        if (model == null) {
            throw new Exception("model cannot be null");
        }

        // The model is stored before the hook runs, so onNewModelSet sees it through _model. If
        // the hook throws, the new model stays set.
        this._model = model;
        this.onNewModelSet();
    }

    /**
     * Action to do when a new model is set.
     *
     * @throws Exception If the new model is not valid.
     */
    protected abstract void onNewModelSet() throws Exception;
}
