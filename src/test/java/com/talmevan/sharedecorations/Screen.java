package com.talmevan.sharedecorations;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmevan.stubserver.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Reads a screen the way a user does: its visible text, a view by its text, and a picture. */
public final class Screen {
    private Screen() {
    }

    /** The text of every shown TextView (and hint of an empty field), one per line. */
    public static String text(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden or gone view hides all of its children too.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // The hint counts only while the field's text is empty.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                sb.append(s).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!covered(g, i)) {
                    collect(g.getChildAt(i), sb);
                }
            }
        }
    }

    /** Whether a later opaque sibling lies over the whole of child i, so a user can't see it. */
    private static boolean covered(ViewGroup g, int i) {
        View c = g.getChildAt(i);
        for (int j = i + 1; j < g.getChildCount(); j++) {
            View o = g.getChildAt(j);
            // A background is taken as opaque. Width 0 means the sibling is not laid out, so it
            // covers nothing. Bounds are compared in the parent's coordinates, and only later
            // siblings are checked, since they draw over earlier ones.
            if (o.getVisibility() == View.VISIBLE && o.getBackground() != null && o.getWidth() > 0
                    && o.getLeft() <= c.getLeft() && o.getTop() <= c.getTop()
                    && o.getRight() >= c.getRight() && o.getBottom() >= c.getBottom()) {
                return true;
            }
        }
        return false;
    }

    /** The first shown view whose text is exactly the given words. */
    public static TextView find(Activity activity, String words) {
        return find(activity.getWindow().getDecorView(), words);
    }

    /** The first shown view under v (a dialog's window, say) whose text is exactly the given words. */
    static TextView find(View v, String words) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Needs an exact match; the first one in depth-first order wins.
        if (v instanceof TextView && words.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), words);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with these words. */
    public static void tap(Activity activity, String words) {
        TextView v = find(activity, words);
        if (v == null) {
            throw new AssertionError("no \"" + words + "\" on screen:\n" + text(activity));
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row (the nearest view with a click listener) that shows these words. */
    public static void tapRow(Activity activity, String words) {
        View v = find(activity, words);
        if (v == null) {
            throw new AssertionError("no \"" + words + "\" on screen:\n" + text(activity));
        }
        // Stops at the root when the parent is not a View; that view is clicked even without a
        // listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pulls a SwipeRefreshLayout down: Robolectric runs no spinner animation, so its refresh
     * listener is called as the end of a pull would.
     */
    public static void pullDown(View swipe) {
        try {
            // The listener is read from the private field mListener.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> true);
    }

    /** Pulls down, the spinner showing as in a real pull, while the next call to path fails; waits for the spinner to stop. */
    public static void failedPull(SwipeRefreshLayout swipe, String path) {
        // The spinner is shown first, so the wait below ends only once the failed answer turns it
        // off.
        swipe.setRefreshing(true);
        StubServer.failNext(path);
        pullDown(swipe);
        waitFor(() -> !swipe.isRefreshing());
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // The short sleep lets network threads post their answers before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the window out again at phone size, as a phone's screen does. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 with EXACTLY specs, whatever the size of the test display.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the window out at phone size and draws it into a PNG. */
    public static void png(Activity activity, File out) throws IOException {
        layout(activity);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare file name a parent directory to create.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
