package app.quran.main.ui;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

/**
 * The font size dialog's Bangla increase button: moves the Bangla seek bar one step up, whose listener then
 * applies and stores the size.
 */
public class BanglaFontIncreaseClickListener implements View.OnClickListener {
    public final SeekBar seekBar;

    public BanglaFontIncreaseClickListener(Activity activity, SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        seekBar.setProgress(seekBar.getProgress() + 1);
    }
}
