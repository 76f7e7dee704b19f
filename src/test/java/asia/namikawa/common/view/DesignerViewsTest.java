/*
 * Builds the Designer views from Robolectric attribute sets. Each relative* attribute is a
 * fraction of the display width in pixels and is expected to be cut to an int. A selectable image
 * toggles selection when clicked. touchHighlight tints the image while it is pressed and treats
 * release as a click. A layout onClick name is called on the view's context.
 */
package asia.namikawa.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import asia.namikawa.hypnonautes.R;

@RunWith(RobolectricTestRunner.class)
public class DesignerViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Expected sizes are (int) (fraction × this width); for example, a width of 480 with 0.05
     * gives 24 pixels.
     */
    private final int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

    @Test
    public void textViewTakesTextSizeAndPaddingAsFractionsOfDisplayWidth() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.relativeTextSize, "0.05")
                .addAttribute(R.attr.relativePaddingLeft, "0.1")
                .build();
        DesignerTextView view = new DesignerTextView(context, attrs);
        // The float text size must equal the truncated int, so sizes are expected in whole pixels.
        assertEquals((int) (0.05f * displayWidth), view.getTextSize(), 0f);
        assertEquals((int) (0.1f * displayWidth), view.getPaddingLeft());
    }

    @Test
    public void buttonTakesTextSizeAndPaddingAsFractionsOfDisplayWidth() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.relativeTextSize, "0.04")
                .addAttribute(R.attr.relativePaddingTop, "0.02")
                .addAttribute(R.attr.relativePaddingRight, "0.03")
                .build();
        DesignerButton button = new DesignerButton(context, attrs);
        assertEquals((int) (0.04f * displayWidth), button.getTextSize(), 0f);
        assertEquals((int) (0.02f * displayWidth), button.getPaddingTop());
        assertEquals((int) (0.03f * displayWidth), button.getPaddingRight());
    }

    @Test
    public void imageViewTakesSizeAndPaddingAndTogglesSelectionOnClick() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.relativeWidth, "0.2")
                .addAttribute(R.attr.relativeHeight, "0.1")
                .addAttribute(R.attr.relativePaddingBottom, "0.01")
                .addAttribute(R.attr.selectable, "true")
                .build();
        DesignerImageView image = new DesignerImageView(context, attrs);
        // The spec asks for an exact 10×10, yet the measured size must come from relativeWidth and
        // relativeHeight, so those attributes override the spec.
        image.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        assertEquals((int) (0.2f * displayWidth), image.getMeasuredWidth());
        assertEquals((int) (0.1f * displayWidth), image.getMeasuredHeight());
        assertEquals((int) (0.01f * displayWidth), image.getPaddingBottom());

        // Two clicks turn selection on and then off again.
        image.performClick();
        assertTrue(image.isSelected());
        image.performClick();
        assertFalse(image.isSelected());
    }

    /**
     * Sends a single event at (1, 1) with zero down and event times straight to the view's touch
     * handling.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void touchHighlightTintsWhilePressedAndClicksOnRelease() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.selectable, "true")
                .addAttribute(R.attr.touchHighlight, "true")
                .build();
        DesignerImageView image = new DesignerImageView(context, attrs);

        touch(image, MotionEvent.ACTION_DOWN);
        // A colour filter is present while pressed and removed on release. The release also counts
        // as a click and selects the image.
        assertNotNull(image.getColorFilter());
        touch(image, MotionEvent.ACTION_UP);
        assertNull(image.getColorFilter());
        assertTrue(image.isSelected());

        // A one-element array lets the lambda increment the count.
        final int[] clicks = {0};
        image.setOnClickListener(v -> clicks[0]++);
        touch(image, MotionEvent.ACTION_DOWN);
        touch(image, MotionEvent.ACTION_UP);
        assertEquals(1, clicks[0]);
        // The second press and release reach the listener once, and the assertion expects
        // selection to stay as it was once a listener is set.
        assertTrue(image.isSelected());
    }

    /**
     * A context with a public tapped(View) method, so android:onClick="tapped" can find it. taps
     * counts the calls.
     */
    public static class Handler extends ContextWrapper {
        int taps;

        public Handler(Context base) {
            super(base);
        }

        public void tapped(View v) {
            taps++;
        }
    }

    @Test
    public void highlightedImageRunsTheOnClickDeclaredInItsLayout() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.onClick, "tapped")
                .addAttribute(R.attr.touchHighlight, "true")
                .build();
        Handler handler = new Handler(context);
        // The handler is passed as the view's context, which is where the declared onClick method
        // is looked up.
        DesignerImageView image = new DesignerImageView(handler, attrs);
        touch(image, MotionEvent.ACTION_DOWN);
        touch(image, MotionEvent.ACTION_UP);
        assertEquals(1, handler.taps);
    }
}
