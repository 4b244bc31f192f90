package app.quran.main.ui;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

/**
 * The font size dialog's Arabic decrease button: moves the Arabic seek bar one step down, whose listener then
 * applies and stores the size.
 */
public class ArabicFontDecreaseClickListener implements View.OnClickListener {
    public final SeekBar seekBar;

    public ArabicFontDecreaseClickListener(Activity activity, SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        seekBar.setProgress(seekBar.getProgress() - 1);
    }
}
