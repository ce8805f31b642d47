/*
 * Reads every static int id in R's nested classes by reflection and checks each id's top byte, its
 * type byte and that it is unique.
 */
package com.ralnerex.science14992;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHasItsOwnByteInTheAppPackageAndNoIdRepeats() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // For id 0x7f020001, id >>> 24 gives 0x7f and the type byte is 0x02.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, type.getSimpleName(),
                        typeOfByte.computeIfAbsent((id >> 16) & 0xff, b -> type.getSimpleName()));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // A class spread over two bytes adds an extra map entry, so the counts differ when every
        // class declares ids.
        assertEquals(R.class.getDeclaredClasses().length, typeOfByte.size());
    }
}
