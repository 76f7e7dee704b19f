/*
 * Exercises LogUtil and MemoryUtil by reading back the lines Robolectric's ShadowLog captured
 * under LogUtil.tag. Each test compares those lines with exact expected text, including the
 * caller-name prefix that LogUtil puts before each message.
 */
package asia.namikawa.common.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {
    public static class Point {
        public int x = 3;
        public String label = "p";
        private long secret = 9L;
    }

    /**
     * Returns only the message bodies logged under the current LogUtil.tag, in logging order; the
     * exact-list assertions expect each test to start with an empty log.
     */
    private static List<String> messages() {
        List<String> ret = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogUtil.tag)) {
            ret.add(item.msg);
        }
        return ret;
    }

    @Test
    public void linesGoOutUnderTheTagPrefixedWithTheCallersClassName() {
        LogUtil.tag = "Hypno";
        LogUtil.i(this, "from an instance");
        LogUtil.w(LogUtilTest.class, "from a class");
        // An anonymous class is expected to appear by its full binary name ending in $1, the first
        // anonymous class in this file. Named callers appear by their simple name.
        Object anonymous = new Object() {};
        LogUtil.d(anonymous, "from an anonymous class");
        assertEquals(Arrays.asList("LogUtilTest from an instance", "LogUtilTest from a class",
                LogUtilTest.class.getName() + "$1 from an anonymous class"), messages());
    }

    @Test
    public void extractRendersNestedMapsListsAndNull() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        // The list holds a null element, and LinkedHashMap keeps "a" before "b", so the rendered
        // string is deterministic.
        map.put("a", Arrays.asList(1, null));
        map.put("b", new LinkedHashMap<String, Object>());
        assertEquals("{a:[1, null], b:{}}", LogUtil.extract(map));
        assertEquals("null", LogUtil.extract(null));

        // dump logs the same rendering as extract, with "dump " before it.
        LogUtil.dump(map);
        assertEquals(Arrays.asList("dump {a:[1, null], b:{}}"), messages());
    }

    @Test
    public void extractVerySlowlyRendersArraysAndFields() {
        assertEquals("[x, null]", LogUtil.extractVerySlowly(new String[] { "x", null }));
        // A primitive int[] must render the same way as an object array.
        assertEquals("[1, 2]", LogUtil.extractVerySlowly(new int[] { 1, 2 }));
        // The private field is shown as "?" instead of its value 9, while public fields show their
        // values.
        assertEquals("Point(x:3, label:p, secret:?)", LogUtil.extractVerySlowly(new Point()));
    }

    @Test
    public void memoryUsageNamesThePlaceOnlyWhenGiven() {
        // The call without a place logs one USAGE line. The call with "start" logs a CHECK AT line
        // and then a USAGE line, three lines in total.
        MemoryUtil.checkMemoryUsage();
        MemoryUtil.checkMemoryUsage("start");
        List<String> lines = messages();
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("MemoryUtil USAGE [ max:"));
        assertEquals("MemoryUtil CHECK AT [ start ]", lines.get(1));
        assertTrue(lines.get(2).startsWith("MemoryUtil USAGE [ max:"));
    }
}
