package com.ralronex.vsdk.asr;

import com.ralronex.vsdk.Exception;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds rows per slot. Each row's first element is the value and any extra data follows it; for
 * example, slot "city" may hold the rows ["Paris", "75"] and ["Lyon"].
 */
public abstract class DynamicModel {

    protected String _name;                                                                     // the name of the dynamic model (must be unique between dynamic models)
    /**
     * addData requires the slot key to exist already and never adds one. The mutators below lock
     * on this instance, so subclass access to this map is outside that lock unless it takes it
     * too.
     */
    protected HashMap<String, ArrayList<ArrayList<String>>> _data;  // create an overall structure containing all the data of the dynamic model


    /**
     * Dynamic model of the asr engine
     *
     * @param name the name of the dynamic model (must be unique between dynamic models)
     * @throws Exception if the name is null or empty
     */
    public DynamicModel(String name) throws Exception {
        if (name == null || name.isEmpty())
            throw new Exception("name cannot be null or an empty string");

        this._name = name;
        this._data = new HashMap<>();
    }

    /**
     * configure the dynamic model
     *
     * @param slots array slots
     * @throws Exception if any error occurred
     */
    public abstract void configure(ArrayList<String> slots) throws Exception;

    /**
     * Compile the dynamic model once to be used to configure an asr
     *
     * @throws Exception if any error occurred
     */
    public abstract void compile() throws Exception;

    /**
     * If the dynamic model is not used anymore, we must destroy it
     *
     * @throws Exception if any error occurred
     */
    public abstract void destroy() throws Exception;

    /**
     * Gets model's name of this dynamic model
     *
     * @return String
     */
    public String getName() {
        return _name;
    }

    /**
     * Add data on a specific slot of the dynamic model
     *
     * @param slotName slot name
     * @param value    value of the data
     * @param data     list of data
     * @throws Exception if an error occurred
     */
    public synchronized void addData(String slotName, String value, ArrayList<String> data) throws Exception {
        if (slotName == null || slotName.isEmpty())
            throw new Exception("slotName cannot be null or an empty string");

        if (value == null || value.isEmpty())
            throw new Exception("value cannot be null or an empty string");

        // check that the slot exists
        if (this._data.containsKey(slotName)) {
            ArrayList<ArrayList<String>> slotValues = this._data.get(slotName);

            // A slot whose row list is null gets a new list, kept in the map so the row stays.
            if (slotValues == null) {
                slotValues = new ArrayList<>();
                this._data.put(slotName, slotValues);
            }

            // The value always goes first, which is what removeData matches on. For example,
            // addData("city", "Paris", ["75"]) stores ["Paris", "75"].
            ArrayList<String> values = new ArrayList<>();
            values.add(value);

            if (data != null && data.size() > 0)
                values.addAll(data);

            // Duplicates are not checked, so adding the same value twice stores two rows.
            slotValues.add(values);
        } else {
            throw new Exception(slotName + " doesn't exist");
        }

    }

    /**
     * Removes data of the dynamic model
     *
     * @param slotName slot name
     * @param value    value of data
     * @throws Exception if any error occurred
     */
    public synchronized void removeData(String slotName, String value) throws Exception {
        if (slotName == null || slotName.isEmpty())
            throw new Exception("columnName cannot be null or an empty string");

        if (value == null || value.isEmpty())
            throw new Exception("value cannot be null or an empty string");

        // An empty map gives the same message as a value that is not found.
        if (!this._data.isEmpty()) {
            // remove column value in the data structure
            if (this._data.containsKey(slotName)) {
                ArrayList<ArrayList<String>> slotData = this._data.get(slotName);

                // check if there is a column to remove
                if (slotData != null && !slotData.isEmpty()) {
                    int index = -1;
                    ArrayList<String> colToRemove = null;

                    // Only the first row whose value matches is removed; later duplicates stay.
                    for (int i = 0; i < slotData.size(); i++) {
                        // get(0) relies on every row being non-empty, which addData ensures by
                        // adding the value first.
                        String col = slotData.get(i).get(0);

                        if (col.equals(value)) {
                            colToRemove = slotData.get(i);
                            index = i;
                            break;
                        }
                    }

                    if (index != -1 && colToRemove != null) {
                        slotData.remove(index);

                    } else {
                        throw new Exception("there is nothing to remove");
                    }
                } else {
                    throw new Exception("there is no value for the slot: " + slotName);
                }
            } else {
                throw new Exception(slotName + " doesn't exist");
            }
        } else {
            throw new Exception("there is nothing to remove");
        }
    }

    /**
     * Removes the data stored in the dynamic model
     */
    public synchronized void clearData() {
        // This removes the slot keys as well, so later addData or clearSlot calls on those slots
        // throw "doesn't exist". clearAllSlots keeps the keys.
        this._data.clear();
    }

    /**
     * Clears all slot stored in the dynamic data model
     */
    public synchronized void clearAllSlots() {
        // Keeps every slot key and empties only its rows.
        for (var slotValues : this._data.values()) {
            if (slotValues != null)
                slotValues.clear();
        }
    }

    /**
     * cleared a specific slot
     *
     * @param slotName slot name
     * @throws Exception if any error occurred
     */
    public synchronized void clearSlot(String slotName) throws Exception {
        if (slotName == null || slotName.isEmpty())
            throw new Exception("slot name cannot be null or an empty string");

        // An existing key whose row list is null counts as already cleared and does not throw.
        if (this._data.containsKey(slotName)) {
            ArrayList<ArrayList<String>> slotValues = this._data.get(slotName);

            if (slotValues != null)
                slotValues.clear();
        } else {
            throw new Exception(slotName + " doesn't exist");
        }
    }
}
