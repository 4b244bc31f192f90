/*
 * results is the one list the adapter shows. search() clears and refills it in place and then
 * notifies the adapter, and item clicks index into it by position. Both the search button and the
 * keyboard's search action call search() with the raw field text. The query runs synchronously on
 * the calling thread against the ayat table, and its results are ordered by sura and then ayat.
 */
package app.quran.ui.main.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.AyatListAdapter;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.SuraDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline search: the ayats of the ayat table whose Arabic, Bangla or transliterated text holds
 * the query. Each result opens its sura at that ayat. An empty query searches nothing.
 */
public class FastSearchFragment extends Fragment {

    /**
     * Final because the adapter holds this exact instance. It must be changed in place and never
     * reassigned.
     */
    public final List<Ayat> results = new ArrayList<>();
    public EditText etSearch;
    public TextView tvEmpty;
    public AyatListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_search, container, false);
        // The instanceof check lets this fragment live in other activities without a
        // ClassCastException; the title is only set inside MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.nav_menu_fast_search));
        }
        etSearch = view.findViewById(R.id.et_search);
        tvEmpty = view.findViewById(R.id.tv_quran_empty);
        ListView lvResults = view.findViewById(R.id.lv_quran_items);
        adapter = new AyatListAdapter(requireContext(), results, null);
        lvResults.setAdapter(adapter);
        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Position indexes results directly, which matches the adapter because both share
                // the same list.
                Ayat ayat = results.get(position);
                startActivity(new Intent(getActivity(), SuraDetailsActivity.class)
                        .putExtra("suraNumber", ayat.getSura_no())
                        .putExtra("ayatNumber", ayat.getAyat_no()));
            }
        });
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Any other action returns false and
                // gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * The list is cleared first, so even an empty query leaves no old results. For example, "  nur
     * " is trimmed to "nur" and becomes the pattern %nur%.
     */
    public void search(String query) {
        results.clear();
        String text = query.trim();
        if (!text.isEmpty()) {
            // The pattern is passed as a bind argument, not spliced into the SQL, but any % or _
            // the user types still act as LIKE wildcards.
            String pattern = "%" + text + "%";
            SimpleSQLiteQuery sql = new SimpleSQLiteQuery("SELECT sura_no, ayat_no, ayat_ar, ayat_bn, ayat_ar_to_bn FROM ayat"
                    + " WHERE ayat_ar LIKE ? OR ayat_bn LIKE ? OR ayat_ar_to_bn LIKE ? ORDER BY sura_no, ayat_no",
                    new Object[]{pattern, pattern, pattern});
            // Try-with-resources closes the cursor even if reading fails. Column indexes 0 to 4
            // follow the SELECT order.
            try (Cursor cursor = AlQuranDatabase.getInstance(requireContext()).query(sql)) {
                while (cursor.moveToNext()) {
                    results.add(new Ayat(0, cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4), null));
                }
            }
            // The no-result text is shown only when a non-empty query finds nothing.
            tvEmpty.setText(R.string.quran_no_result);
            tvEmpty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            // An empty query hides the message and shows an empty list.
            tvEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
