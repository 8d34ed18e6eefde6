/*
 * Uses reflection to check that each nested class of R holds int ids that share one upper 16-bit
 * type unique to that class, have top byte 0x7f and never repeat, and that there are eight such
 * classes.
 */
package com.sellerex.books101882;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachNestedClassHoldsDistinctIdsOfOneOwnTypeInTheAppPackage() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Field[] fields = nested.getDeclaredFields();
            // The upper 16 bits of the first field, package byte included, set the type that every
            // field in this class must match.
            int type = fields[0].getInt(null) >>> 16;
            // Map.put returns the earlier owner, so a non-null result means two classes share a
            // type.
            assertNull(nested.getSimpleName() + " shares its type", typeOwners.put(type, nested.getSimpleName()));
            Set<Integer> seen = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = nested.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                assertEquals(name + " type", type, id >>> 16);
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
        assertEquals(8, typeOwners.size());
    }
}
