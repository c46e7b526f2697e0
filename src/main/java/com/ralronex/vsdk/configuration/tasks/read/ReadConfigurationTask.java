/*
 * Loads a JSON configuration file off the main thread and hands the parsed Configuration to a
 * callback. The constructor checks and stores the context, path and callback. When the task runs,
 * doInBackground reads the text through JsonUtils.read, parses it, and passes each top-level
 * section to a per-engine reader, which in turn delegates to the ASR, TTS, biometrics and AFE
 * readers. onPostExecute then gives the result to the callback on the main thread. A failure
 * reported as the SDK Exception is printed and leaves the result null.
 */
package com.ralronex.vsdk.configuration.tasks.read;

import android.content.Context;
import android.os.AsyncTask;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.configuration.Configuration;
import com.ralronex.vsdk.configuration.ConfigurationBaratinoo;
import com.ralronex.vsdk.configuration.ConfigurationCsdk;
import com.ralronex.vsdk.configuration.ConfigurationIdvoice;
import com.ralronex.vsdk.configuration.ConfigurationTnl;
import com.ralronex.vsdk.configuration.ConfigurationTssv;
import com.ralronex.vsdk.configuration.ConfigurationVafe;
import com.ralronex.vsdk.configuration.ConfigurationVasr;
import com.ralronex.vsdk.configuration.ConfigurationVtapi;
import com.ralronex.vsdk.util.JsonUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadConfigurationTask extends AsyncTask<Void, Void, Void>
{
    /**
     * Held weakly so that a pending task does not keep the Context alive. get() returns null once
     * the Context has been collected.
     */
    private final WeakReference<Context> contextRef;
    private final String configPath;
    private final IReadConfigurationTaskCallback callback;

    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs in that order. It
     * stays null when reading fails.
     */
    private Configuration configuration;

    public ReadConfigurationTask(Context context, String configPath, IReadConfigurationTaskCallback callback) throws Exception
    {
        if(context == null) throw new Exception("context is null");
        if(configPath == null || configPath.isEmpty()) throw new Exception("configPath is null or an empty string");
        if(callback == null) throw new Exception("callback is null");
        this.contextRef = new WeakReference<>(context);
        this.configPath = configPath;
        this.callback = callback;
    }

    private Configuration readConfiguration() throws Exception
    {
        String stringJson = JsonUtils.read(contextRef.get(), configPath);

        // guard
        if(stringJson == null || stringJson.isEmpty()) throw new Exception("json string is null or an empty string");

        try {
            // Throws JSONException for text that is not a JSON object, and the catch below
            // rethrows it as Exception with the same message.
            JSONObject jsonConfigObject = new JSONObject(stringJson);

            Configuration config = new Configuration();

            // read version
            config.version = jsonConfigObject.optString("version");

            // read csdk
            config.csdk = readCsdk(jsonConfigObject.optJSONObject("csdk"));

            // read tnl
            config.tnl = readTnl(jsonConfigObject.optJSONObject("tnl"));

            // read tssv
            config.tssv = readTssv(jsonConfigObject.optJSONObject("tssv"));

            // read idvoice
            config.idvoice = readIdvoice(jsonConfigObject.optJSONObject("idvoice"));

            // read baratinoo
            config.baratinoo = readBaratinoo(jsonConfigObject.optJSONObject("baratinoo"));

            // read vtapi
            config.vtapi = readVtapi(jsonConfigObject.optJSONObject("vtapi"));

            // read vasr
            config.vasr = readVasr(jsonConfigObject.optJSONObject("vasr"));

            // read vafe
            config.vafe = readVafe(jsonConfigObject.optJSONObject("vafe"));

            return config;
        } catch (JSONException e) {
            throw new Exception(e.getMessage());
        }
    }

    private ConfigurationCsdk readCsdk(JSONObject json) throws Exception
    {
        // This null check keeps ReadAsrConfigurationTask.get and ReadTtsConfigurationTask.get from
        // being reached with null, which both treat as an error.
        if(json == null) return null;

        ConfigurationCsdk csdk = new ConfigurationCsdk();

        // read asr
        csdk.asr = ReadAsrConfigurationTask.get(json);

        // read tts
        csdk.tts = ReadTtsConfigurationTask.get(json);

        return csdk;
    }

    private ConfigurationTnl readTnl(JSONObject json) throws Exception
    {
        if(json == null) return null;

        ConfigurationTnl tnl = new ConfigurationTnl();

        // read asr
        tnl.asr = ReadAsrConfigurationTask.get(json);

        return tnl;
    }

    private ConfigurationTssv readTssv(JSONObject json) throws Exception
    {
        if(json == null) return null;

        ConfigurationTssv tssv = new ConfigurationTssv();

        // read biometrics
        tssv.biometrics = ReadBiometricsConfigurationTask.get(json);

        return tssv;
    }

    private ConfigurationIdvoice readIdvoice(JSONObject json) throws Exception
    {
        if(json == null) return null;

        ConfigurationIdvoice idvoice = new ConfigurationIdvoice();

        // read biometrics
        idvoice.biometrics = ReadBiometricsConfigurationTask.get(json);

        return idvoice;
    }

    private ConfigurationBaratinoo readBaratinoo(JSONObject json) throws Exception
    {
        if(json == null) return null;

        ConfigurationBaratinoo baratinoo = new ConfigurationBaratinoo();

        // read tts
        baratinoo.tts = ReadTtsConfigurationTask.get(json);

        return baratinoo;
    }

    private ConfigurationVtapi readVtapi(JSONObject json) throws Exception
    {
        if(json == null) return null;

        ConfigurationVtapi vtapi = new ConfigurationVtapi();

        // read tts
        vtapi.tts = ReadTtsConfigurationTask.get(json);

        return vtapi;
    }

    private ConfigurationVasr readVasr(JSONObject json) throws Exception
    {
        if(json == null) return null;

        ConfigurationVasr vasr = new ConfigurationVasr();

        // read asr
        vasr.asr = ReadAsrConfigurationTask.get(json);

        return vasr;
    }

    private ConfigurationVafe readVafe(JSONObject json) throws Exception
    {
        if(json == null) return null;

        ConfigurationVafe vafe = new ConfigurationVafe();

        // read afe
        vafe.afe = ReadAfeConfigurationTask.get(json);

        return vafe;
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        try {
            this.configuration = readConfiguration();
        } catch (Exception e) {
            // Only the SDK Exception is caught here. Its message is printed and configuration
            // stays null.
            e.printFormattedMessage();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid)
    {
        super.onPostExecute(aVoid);
        // Runs on the main thread and passes null when reading failed, so callbacks must accept a
        // null configuration.
        this.callback.onCompleted(this.configuration);
    }
}
