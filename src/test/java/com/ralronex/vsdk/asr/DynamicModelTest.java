/*
 * Tests DynamicModel's slot table through a subclass whose configure registers each slot with a
 * null row list. addData appends rows under an existing slot and removeData deletes a matching
 * row. The clear methods empty one slot, empty every slot, or drop the slots themselves. Error
 * messages are read from the first cause line of the formatted message.
 */
package com.ralronex.vsdk.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralronex.vsdk.Exception;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicModelTest {

    /** An engine module's model: configure() declares the slots, here without row lists yet. */
    static class Model extends DynamicModel {
        Model() throws Exception {
            super("places");
        }

        /**
         * Leaving each list null lets the tests reach the "no value for the slot" branch before
         * any row is added.
         */
        @Override
        public void configure(ArrayList<String> slots) {
            for (String slot : slots) {
                _data.put(slot, null);
            }
        }

        @Override
        public void compile() {
        }

        @Override
        public void destroy() {
        }

        /**
         * Exposes the protected _data map to the assertions.
         */
        Map<String, ArrayList<ArrayList<String>>> data() {
            return _data;
        }
    }

    private static Model configured() throws Exception {
        Model model = new Model();
        model.configure(new ArrayList<>(List.of("city", "street")));
        return model;
    }

    private static String message(Exception e) {
        // Index 1 skips the header line and takes the outermost exception's line.
        return e.getFormattedMessage().split("\n")[1];
    }

    @Test
    public void keepsRowsPerSlot() throws Exception {
        Model model = configured();
        // Rows added in order: "Paris" with an extra "75", "Lyon", a plain "Paris", then "Main"
        // under street.
        model.addData("city", "Paris", new ArrayList<>(List.of("75")));
        model.addData("city", "Lyon", null);
        model.addData("city", "Paris", null);
        model.addData("street", "Main", null);

        model.removeData("city", "Paris");
        // Only the first matching row is removed, the one carrying "75"; the later plain "Paris"
        // row stays after "Lyon".
        assertEquals(List.of(List.of("Lyon"), List.of("Paris")), model.data().get("city"));

        // Clearing keeps the slot with an empty list, unlike clearData, which removes every slot.
        model.clearSlot("street");
        assertEquals(List.of(), model.data().get("street"));
        model.clearAllSlots();
        assertEquals(List.of(), model.data().get("city"));
        model.clearData();
        assertTrue(model.data().isEmpty());
    }

    @Test
    public void errorMessagesFollowTheComments() throws Exception {
        Model model = new Model();
        // The same call gives a different message in each state: nothing configured, then a slot
        // with a null list, then a slot whose rows lack the value.
        assertTrue(message(assertThrows(Exception.class, () -> model.removeData("city", "Paris")))
                .contains("there is nothing to remove"));
        model.configure(new ArrayList<>(List.of("city")));
        assertTrue(message(assertThrows(Exception.class, () -> model.removeData("city", "Paris")))
                .contains("there is no value for the slot: city"));
        model.addData("city", "Lyon", null);
        assertTrue(message(assertThrows(Exception.class, () -> model.removeData("city", "Paris")))
                .contains("there is nothing to remove"));
        assertTrue(message(assertThrows(Exception.class, () -> model.addData("town", "Paris", null)))
                .contains("town doesn't exist"));
        assertTrue(message(assertThrows(Exception.class, () -> model.removeData("town", "Paris")))
                .contains("town doesn't exist"));
        assertTrue(message(assertThrows(Exception.class, () -> model.clearSlot("town")))
                .contains("town doesn't exist"));
        assertTrue(message(assertThrows(Exception.class, () -> model.removeData("", "Paris")))
                .contains("columnName cannot be null or an empty string"));
        assertTrue(message(assertThrows(Exception.class, () -> model.addData("city", "", null)))
                .contains("value cannot be null or an empty string"));

        model.clearData();
        // After clearData the slot "city" no longer exists, so adding to it fails.
        assertThrows(Exception.class, () -> model.addData("city", "Paris", null));
        // The base constructor itself refuses an empty name.
        assertThrows(Exception.class, () -> new DynamicModel("") {
            public void configure(ArrayList<String> slots) { }
            public void compile() { }
            public void destroy() { }
        });
    }
}
