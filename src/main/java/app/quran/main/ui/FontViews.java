/*
 * Finds texts by id anywhere in an activity's view tree, starting from the window's decor view,
 * and gives each match one size or one typeface; ARABIC and BANGLA are the id groups the font seek
 * listeners resize.
 */
package app.quran.main.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alverix.alquran.R;

/**
 * Restyles the texts of a detail screen (dua, kalima, hadith pages) by their shared ids.
 */
final class FontViews {
    static final int[] ARABIC = {R.id.tv_arabic};
    static final int[] BANGLA = {R.id.tv_bangla, R.id.tv_bangla_meaning, R.id.tv_fajilat};

    private FontViews() {
    }

    static void setTextSize(Activity activity, int[] ids, float sizeSp) {
        apply(activity.getWindow().getDecorView(), ids, sizeSp, null);
    }

    static void setTypeface(Activity activity, int[] ids, Typeface typeface) {
        apply(activity.getWindow().getDecorView(), ids, 0, typeface);
    }

    /**
     * Depth-first: a TextView whose id is in ids gets the typeface when one is given, else the
     * size, which TextView.setTextSize(float) reads as sp; a ViewGroup's children are then
     * visited, so views at any depth are reached.
     */
    private static void apply(View view, int[] ids, float sizeSp, Typeface typeface) {
        if (view instanceof TextView) {
            for (int id : ids) {
                if (view.getId() == id) {
                    if (typeface != null) {
                        ((TextView) view).setTypeface(typeface);
                    } else {
                        ((TextView) view).setTextSize(sizeSp);
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), ids, sizeSp, typeface);
            }
        }
    }
}
