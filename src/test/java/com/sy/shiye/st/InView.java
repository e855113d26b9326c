package com.sy.shiye.st;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

/**
 * What a user sees of a screen or a card on a phone of w360dp-h640dp-xhdpi (720x1280 px): lays the
 * window (or a card, at the screen's width) out, draws it, and tells which part of a view lies in it.
 */
public final class InView {

    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;

    private InView() {
    }

    /** Lays the activity's window out at the screen's size and draws it; returns its root. */
    public static View window(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, WIDTH, HEIGHT);
            shadowOf(Looper.getMainLooper()).idle();
        }
        draw(root);
        return root;
    }

    /** Lays a card or a row out at the screen's width and its own height, and draws it; returns it. */
    public static View card(View card) {
        card.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
        draw(card);
        return card;
    }

    private static void draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, Math.min(root.getHeight(), 8000)),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
    }

    /** The part of the view that shows inside root (a window or a card), in root's coordinates; empty if none. */
    public static Rect shown(View root, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        View current = view;
        while (current != root) {
            if (current.getVisibility() != View.VISIBLE || !(current.getParent() instanceof View)) {
                return new Rect();
            }
            View parent = (View) current.getParent();
            rect.offset(current.getLeft() - parent.getScrollX(), current.getTop() - parent.getScrollY());
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return new Rect();
            }
            current = parent;
        }
        return root.getVisibility() == View.VISIBLE ? rect : new Rect();
    }

    /** Asserts that at least minHeight px of the view show inside root, at least half the root's width wide. */
    public static void assertInView(String what, View root, View view, int minHeight) {
        Rect rect = shown(root, view);
        assertTrue(what + " shows " + rect.toShortString() + " of " + view.getWidth() + "x" + view.getHeight(),
                rect.height() >= minHeight && rect.width() >= root.getWidth() / 2);
    }

    /** Asserts that the views show inside root side by side, left to right, on one line. */
    public static void assertAcross(View root, View... views) {
        Rect before = null;
        for (View view : views) {
            Rect rect = shown(root, view);
            assertTrue(rect.toShortString(), rect.width() > 0 && rect.height() > 0
                    && (before == null || rect.left >= before.right && rect.top < before.bottom && before.top < rect.bottom));
            before = rect;
        }
    }
}
