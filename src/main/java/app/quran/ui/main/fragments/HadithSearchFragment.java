/*
 * Reads a query from a text field and opens the hadith search results screen with it. The search
 * button and the keyboard's search action both run search(), so the empty-query check applies to
 * each.
 */
package app.quran.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.HadisSearchResultActivity;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * The hadith search field: a search opens HadisSearchResultActivity with the typed text as
 * searchText. An empty field searches nothing.
 */
public class HadithSearchFragment extends Fragment {
    public EditText searchField;
    public Button searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hadith_search, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_hadith_universal_search));
        searchField = view.findViewById(R.id.et_hadith_search);
        searchButton = view.findViewById(R.id.btn_hadith_search);
        // The button goes through search() like the keyboard action, so both paths share the trim
        // and the empty check.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed. Returning false for any other
                // action, such as done or next, leaves it to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    public void search() {
        // The text is trimmed, so a query of only spaces counts as empty and "  salat " is sent as
        // "salat".
        String text = searchField.getText().toString().trim();
        if (text.isEmpty()) {
            // The message appears on the field itself and no activity is started.
            searchField.setError(getString(R.string.hadith_search_empty));
            return;
        }
        startActivity(new Intent(getContext(), HadisSearchResultActivity.class).putExtra("searchText", text));
    }
}
