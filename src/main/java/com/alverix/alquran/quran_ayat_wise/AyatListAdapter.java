/*
 * Renders a list of Ayat objects as rows. The font choices and sizes are read from preferences
 * once, in the constructor, so every row reuses the same typefaces and sizes. getView recycles
 * rows and sets every field again on each call, because a recycled row still holds the previous
 * ayat's text, bookmark label and click handler. The bookmark label and action come from the
 * BookmarkToggle the caller passes. A tap flips the bookmark through that toggle and then
 * refreshes the whole list, so the label is read again.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Ayat;

import java.util.List;

import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.utils.StringUtils;

/**
 * The ayats of the sura and para screens and of the search results: "sura:ayat", the Arabic text in
 * the font stored under FontName and the size under Ar_Font_Size, the Bangla text in the Bangla font
 * at Bn_Font_Size. With a BookmarkToggle the row also offers to add or remove its bookmark.
 */
public class AyatListAdapter extends BaseAdapter {

    /** Asks the screen whether an ayat is bookmarked, and flips it. */
    public interface BookmarkToggle {
        boolean isBookmarked(Ayat ayat);

        void toggleBookmark(Ayat ayat);
    }

    public final Context context;
    public final List<Ayat> ayats;
    public final BookmarkToggle bookmarkToggle;
    public final Typeface arabicTypeface;
    public final Typeface banglaTypeface;
    public final int arabicSize;
    public final int banglaSize;

    public AyatListAdapter(Context context, List<Ayat> ayats, BookmarkToggle bookmarkToggle) {
        this.context = context;
        this.ayats = ayats;
        this.bookmarkToggle = bookmarkToggle;
        // Preferences are read only here, so a font or size change made later shows only in a
        // newly built adapter. When the sizes are unset they default to 25 and 20.
        PreferenceHelper prefs = new PreferenceHelper(context);
        arabicTypeface = arabicTypeface(context, prefs.getString("FontName"));
        banglaTypeface = new AppHelper(context).getTypeface();
        arabicSize = prefs.preferences.getInt("Ar_Font_Size", 25);
        banglaSize = prefs.preferences.getInt("Bn_Font_Size", 20);
    }

    /** The Arabic font by the names the font chooser stores (ArabicFontCheckedListener). */
    public static Typeface arabicTypeface(Context context, String fontName) {
        // Each name is compared with equals on the literal, so a null or unrecognised name falls
        // through to the default font family.
        int font;
        if ("Mukadimah".equals(fontName)) {
            font = R.font.ar_font_family_mukadimah;
        } else if ("Maddina".equals(fontName)) {
            font = R.font.ar_font_family_maddinah;
        } else if ("Uthman Serif".equals(fontName)) {
            font = R.font.ar_font_family_uthman;
        } else if ("Qalam Majeed".equals(fontName)) {
            font = R.font.ar_font_family;
        } else if ("Monserat".equals(fontName)) {
            font = R.font.ar_font_family_monserat;
        } else {
            font = R.font.ar_default_font_family;
        }
        return ResourcesCompat.getFont(context, font);
    }

    @Override
    public int getCount() {
        return ayats.size();
    }

    @Override
    public Ayat getItem(int position) {
        return ayats.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id stays tied to an ayat only while the list
        // itself is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and everything below is set again for this position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_quran_ayat, parent, false);
        final Ayat ayat = ayats.get(position);
        TextView tvNumber = view.findViewById(R.id.tv_ayat_number);
        TextView tvArabic = view.findViewById(R.id.tv_arabic);
        TextView tvBangla = view.findViewById(R.id.tv_bangla);
        final TextView tvBookmark = view.findViewById(R.id.tv_bookmark);

        // Built as, for example, "2:255", then passed through toBanglaDigits before display.
        tvNumber.setText(StringUtils.toBanglaDigits(ayat.getSura_no() + ":" + ayat.getAyat_no()));
        tvArabic.setText(ayat.getAyat_ar());
        tvArabic.setTypeface(arabicTypeface);
        // TextView.setTextSize(float) takes scaled pixels, so the stored sizes are sp values.
        tvArabic.setTextSize(arabicSize);
        tvBangla.setText(ayat.getAyat_bn());
        tvBangla.setTypeface(banglaTypeface);
        tvBangla.setTextSize(banglaSize);

        // Screens that pass no toggle, such as the para screen, get no bookmark control. GONE also
        // hides a control left visible on a recycled row.
        if (bookmarkToggle == null) {
            tvBookmark.setVisibility(View.GONE);
        } else {
            tvBookmark.setVisibility(View.VISIBLE);
            tvBookmark.setText(bookmarkToggle.isBookmarked(ayat) ? R.string.quran_bookmark_remove : R.string.quran_bookmark_add);
            // A new listener is set on every bind so that it captures this position's ayat, not
            // one from the row's earlier use.
            tvBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmarkToggle.toggleBookmark(ayat);
                    // Rebinds the visible rows, so the label calls isBookmarked again and shows
                    // the new state.
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }
}
