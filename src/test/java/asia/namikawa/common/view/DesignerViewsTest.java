package asia.namikawa.common.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import asia.namikawa.hypnonautes.R;

@RunWith(RobolectricTestRunner.class)
public class DesignerViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

    @Test
    public void textViewTakesTextSizeAndPaddingAsFractionsOfDisplayWidth() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.relativeTextSize, "0.05")
                .addAttribute(R.attr.relativePaddingLeft, "0.1")
                .build();
        DesignerTextView view = new DesignerTextView(context, attrs);
        assertEquals((int) (0.05f * displayWidth), view.getTextSize(), 0f);
        assertEquals((int) (0.1f * displayWidth), view.getPaddingLeft());
    }
}
