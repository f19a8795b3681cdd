/*
 * Robolectric tests that drive MainActivity only through its views: each test types into the
 * height, inches and weight fields and reads the BMI, category and suggested-weight views back.
 * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
 * activity from the field initializers. The tests cover the starting units, unit switching, number
 * formatting, category bands, incomplete input, the appended banner and the interstitial dialog.
 */
package tw.com.cynenix.newbmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the activity through create, start and resume, so the views exist and are
     * visible before any test touches them.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void type(String height, String heightIn, String weight) {
        view(R.id.inputHeight).setText(height);
        view(R.id.inputHeightIn).setText(heightIn);
        view(R.id.inputWeight).setText(weight);
    }

    /**
     * The three texts are joined by single spaces, so a blank result reads as exactly two spaces.
     */
    private String shown() {
        return view(R.id.newbmi_tVSH).getText() + " " + view(R.id.result_tVSH).getText()
                + " " + view(R.id.suggest_tVSH).getText();
    }

    private String result(int id) {
        return activity.getString(id);
    }

    @Test
    public void startsInMetric() {
        assertTrue(((RadioButton) activity.findViewById(R.id.radiocm)).isChecked());
        assertEquals("cm", view(R.id.cm_tV).getText().toString());
        assertEquals("kg", view(R.id.kg_tV).getText().toString());
        assertEquals(View.GONE, view(R.id.inputHeightIn).getVisibility());
        assertEquals(View.GONE, view(R.id.in_tV).getVisibility());
    }

    @Test
    public void metricShowsBmiCategoryAndRange() {
        type("170", "", "65");
        assertEquals("22.43 " + result(R.string.result_2) + " 53.62~66.67 kg", shown());
    }

    @Test
    public void switchingUnitsRelabelsClearsAndTogglesInches() {
        type("170", "3", "65");
        // performClick fires the radio button's listeners just as a tap would, so the activity
        // relabels the units and clears the fields itself.
        activity.findViewById(R.id.radioinch).performClick();
        assertEquals("ft lbs", view(R.id.cm_tV).getText() + " " + view(R.id.kg_tV).getText());
        // The leading "" makes the chain String concatenation, so this holds only when all three
        // fields are empty.
        assertEquals("", "" + view(R.id.inputHeight).getText() + view(R.id.inputHeightIn).getText()
                + view(R.id.inputWeight).getText());
        assertEquals(View.VISIBLE, view(R.id.inputHeightIn).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.in_tV).getVisibility());

        activity.findViewById(R.id.radiocm).performClick();
        assertEquals("cm kg", view(R.id.cm_tV).getText() + " " + view(R.id.kg_tV).getText());
        assertEquals(View.GONE, view(R.id.inputHeightIn).getVisibility());
        assertEquals(View.GONE, view(R.id.in_tV).getVisibility());
    }

    @Test
    public void imperialCombinesFeetAndInches() {
        activity.findViewById(R.id.radioinch).performClick();
        type("5", "7", "150");
        assertEquals("23.41 " + result(R.string.result_3) + " 118.5~147.4 lbs", shown());

        // Leaving inches blank is expected to make the activity write "0" into the field and
        // compute from 5 ft 0 in, giving 30.84 instead of 23.41.
        type("5", "", "150");
        assertEquals("0", view(R.id.inputHeightIn).getText().toString());
        assertEquals("30.84", view(R.id.newbmi_tVSH).getText().toString());
        view(R.id.inputHeightIn).setText("7");
        assertEquals("23.41", view(R.id.newbmi_tVSH).getText().toString());
    }

    @Test
    public void eachBandHasItsCategory() {
        // At 100 cm the new BMI is 1.3 times the weight.
        String[] weights = {"10", "15", "18", "20", "25"};
        int[] results = {R.string.result_1, R.string.result_2, R.string.result_3,
                R.string.result_4, R.string.result_5};
        // Each weight at 100 cm should fall in the next band, from result_1 up to result_5.
        for (int i = 0; i < weights.length; i++) {
            type("100", "", weights[i]);
            assertEquals(result(results[i]), view(R.id.result_tVSH).getText().toString());
        }
    }

    @Test
    public void incompleteOrZeroHeightLeavesResult() {
        type("170", "", "");
        assertEquals("  ", shown());
        type("", "", "65");
        assertEquals("  ", shown());

        // Setting height to 0 after a valid entry keeps the earlier BMI and category but yields a
        // 0.00~0.00 kg range.
        type("170", "", "65");
        view(R.id.inputHeight).setText("0");
        assertEquals("22.43 " + result(R.string.result_2) + " 0.00~0.00 kg", shown());
    }

    @Test
    public void bannerIsAppendedAndFollowsTheLifecycle() {
        LinearLayout layout = activity.findViewById(R.id.mainLayout);
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
        // Nothing is asserted here; the test passes if this pause, resume, stop and destroy
        // sequence throws nothing.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        // InterstitialAd.loadAd posts its load completion to the main looper, so that completion
        // only runs once the looper is idled here.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
