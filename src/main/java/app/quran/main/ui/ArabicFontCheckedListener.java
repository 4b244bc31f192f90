/*
 * Maps the checked radio button of the Arabic font dialog to a stored name and a font resource. It
 * saves the name, hands the loaded typeface to FontViews for the activity's Arabic text, then
 * closes the dialog.
 */
package app.quran.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.res.ResourcesCompat;

import app.quran.core.feature.util.PreferenceHelper;

import com.alverix.alquran.R;

/**
 * The Arabic font chooser: the checked font is stored under FontName (the names the detail screens
 * read), set on the screen's Arabic text, and the dialog closes.
 */
public class ArabicFontCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Activity activity;
    public final Dialog dialog;

    public ArabicFontCheckedListener(Activity activity, RadioGroup radioGroup, View dialogView, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String fontName;
        int font;
        if (checkedId == R.id.rbMukadima) {
            fontName = "Mukadimah";
            font = R.font.ar_font_family_mukadimah;
        } else if (checkedId == R.id.rbMaddina) {
            fontName = "Maddina";
            font = R.font.ar_font_family_maddinah;
        } else if (checkedId == R.id.rbUthman) {
            fontName = "Uthman Serif";
            font = R.font.ar_font_family_uthman;
        } else if (checkedId == R.id.rbQalamMajeed) {
            fontName = "Qalam Majeed";
            font = R.font.ar_font_family;
        } else if (checkedId == R.id.rbQalamMajeedBold) {
            fontName = "Qalam Majeed Bold";
            font = R.font.ar_default_font_family;
        } else if (checkedId == R.id.rbMonsera) {
            fontName = "Monserat";
            font = R.font.ar_font_family_monserat;
        } else {
            // Any other id, including -1 when the group is cleared, leaves the setting, the font
            // and the dialog unchanged.
            return;
        }
        // The name is saved before the font is loaded and applied.
        new PreferenceHelper(activity).putString("FontName", fontName);
        FontViews.setTypeface(activity, FontViews.ARABIC, ResourcesCompat.getFont(activity, font));
        // The dialog closes only after a known font is applied, so one tap both chooses and
        // closes.
        dialog.dismiss();
    }
}
