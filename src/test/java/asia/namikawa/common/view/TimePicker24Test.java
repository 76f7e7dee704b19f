/*
 * Checks that TimePicker24 shows 24-hour time whether it is built from code or from a layout
 * attribute set. The shared assertion sets hour 15 and then inspects the framework's own hour text
 * and AM/PM views inside the picker.
 */
package asia.namikawa.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimePicker24Test {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void assertShows24Hours(TimePicker picker) {
        picker.setHour(15);
        final Resources system = Resources.getSystem();
        // These ids belong to the framework's internal picker layout and are not public in
        // android.R, so they are looked up by name in the "android" package.
        TextView hours = picker.findViewById(system.getIdentifier("hours", "id", "android"));
        View amPm = picker.findViewById(system.getIdentifier("ampm_layout", "id", "android"));
        assertEquals("15", hours.getText().toString());
        // In 24-hour mode the AM/PM group must be GONE, not just invisible.
        assertEquals(View.GONE, amPm.getVisibility());
        assertTrue(picker.is24HourView());
    }

    @Test
    public void showsTwentyFourHourTimeFromCodeAndFromALayout() {
        assertShows24Hours(new TimePicker24(context));
        assertShows24Hours(new TimePicker24(context, Robolectric.buildAttributeSet().build()));
    }
}
