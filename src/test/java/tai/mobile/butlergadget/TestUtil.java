package tai.mobile.butlergadget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers shared by the tests: waiting on the main looper, finding views by text. */
public final class TestUtil {

    /** Runs the main looper until the condition holds (background work delivers to it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The first view under root whose text is exactly the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The texts of the shown text views under root, in layout order. */
    public static java.util.List<String> visibleTexts(View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (!root.isShown() || !root.getGlobalVisibleRect(new android.graphics.Rect())) return texts;
        CharSequence text = root instanceof TextView ? ((TextView) root).getText()
                : root instanceof com.qmuiteam.qmui.qqface.QMUIQQFaceView ? ((com.qmuiteam.qmui.qqface.QMUIQQFaceView) root).getText() : null;
        if (text != null && text.length() > 0) texts.add(text.toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /** Ads on with no interstitial due yet: the stand-in SDK's "no ad" lets each flow go on at once. */
    public static void resetAds() {
        tai.mobile.butlergadget.ad.AdConfig.closeAd = false;
        tai.mobile.butlergadget.ad.AdConfig.adMode = 0;
        tai.mobile.butlergadget.ad.BaseAdActivity.lastInterstitialTime = 0;
        tai.mobile.butlergadget.ad.BaseAdActivity.adDelayMs = 60_000;
    }

    /** Selects the More tab of the main screen and clicks the button with that id on it. */
    public static void clickOnMoreTab(MainActivity main, int id) {
        ((com.qmuiteam.qmui.widget.tab.QMUITabSegment) main.findViewById(com.yaiq.bamensq.R.id.tabs)).selectTab(1);
        idle(100);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof tai.mobile.butlergadget.fragment.Tab2Frament) f.getView().findViewById(id).performClick();
        }
        idle(100);
    }

    /** Clicks the view with that text in the newest dialog. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the given one started last, through its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
