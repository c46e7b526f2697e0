/*
 * Holds the full configuration as a mutable tree: a version string and one nested section per
 * field, each built at construction so a new instance has no null sections, while toString joins
 * every section's summary.
 */
package com.ralronex.vsdk.configuration;

public class Configuration {
    public String version;
    public ConfigurationCsdk csdk = new ConfigurationCsdk();
    public ConfigurationTnl tnl = new ConfigurationTnl();
    public ConfigurationTssv tssv = new ConfigurationTssv();
    public ConfigurationIdvoice idvoice = new ConfigurationIdvoice();
    public ConfigurationBaratinoo baratinoo = new ConfigurationBaratinoo();
    public ConfigurationVtapi vtapi = new ConfigurationVtapi();
    public ConfigurationVasr vasr = new ConfigurationVasr();
    public ConfigurationVafe vafe = new ConfigurationVafe();

    @Override
    public String toString() {
        // Sections are converted with explicit toString calls, so any section set to null throws
        // NullPointerException here, while an unset version prints as null.
        return "Configuration{" +
                "version='" + version + '\'' +
                ", csdk=" + csdk.toString() +
                ", tnl=" + tnl.toString() +
                ", tssv=" + tssv.toString() +
                ", idvoice=" + idvoice.toString() +
                ", baratinoo=" + baratinoo.toString() +
                ", vtapi=" + vtapi.toString() +
                ", vasr=" + vasr.toString() +
                ", vafe=" + vafe.toString() +
                '}';
    }
}
