package app.quran.main.ui;

import android.app.Activity;
import android.widget.SeekBar;

import app.quran.core.feature.util.PreferenceHelper;

/**
 * The font size dialog's Bangla seek bar: its progress is the size in sp. A size above 0 is stored
 * as Bn_Font_Size and set on the screen's Bangla texts (text, meaning, fajilat).
 */
public class BanglaFontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity activity;

    public BanglaFontSizeSeekListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress > 0) {
            new PreferenceHelper(activity).putInt("Bn_Font_Size", progress);
            FontViews.setTextSize(activity, FontViews.BANGLA, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
