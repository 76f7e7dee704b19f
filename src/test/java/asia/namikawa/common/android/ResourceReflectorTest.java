/*
 * Registers the generated R.attr class with ResourceReflector. Checks that an attribute id maps
 * back to its field name and that an id not in the class gives null.
 */
package asia.namikawa.common.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import asia.namikawa.hypnonautes.R;

public class ResourceReflectorTest {
    @Test
    public void resourceIdsMapBackToTheirNames() throws Exception {
        ResourceReflector.initOnce(R.attr.class);
        assertEquals("touchHighlight", ResourceReflector.getNameForId(R.attr.touchHighlight));
        assertNull(ResourceReflector.getNameForId(0x7f0100ff));
    }
}
