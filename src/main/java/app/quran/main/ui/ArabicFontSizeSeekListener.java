package app.quran.main.ui;

import android.app.Activity;
import android.widget.SeekBar;

import app.quran.core.feature.util.PreferenceHelper;

/**
 * The font size dialog's Arabic seek bar: its progress is the size in sp. A size above 0 is stored
 * as Ar_Font_Size and set on the screen's Arabic text.
 */
public class ArabicFontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity activity;

    public ArabicFontSizeSeekListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress > 0) {
            new PreferenceHelper(activity).putInt("Ar_Font_Size", progress);
            FontViews.setTextSize(activity, FontViews.ARABIC, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
