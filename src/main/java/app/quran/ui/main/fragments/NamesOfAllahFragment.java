/*
 * Reads a string-array resource, prefixes each entry with its 1-based position and shows the
 * result in a simple ListView.
 */
package app.quran.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

/** The 99 names of Allah, numbered, from the string-array names_of_allah. */
public class NamesOfAllahFragment extends Fragment {
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_names_of_allah, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_names_of_allah));
        listView = view.findViewById(R.id.lv_names_of_allah);
        String[] names = getResources().getStringArray(R.array.names_of_allah);
        String[] numbered = new String[names.length];
        // Numbering starts at 1 and follows resource order, so names[0] becomes "1. " followed by
        // that entry.
        for (int i = 0; i < names.length; i++) {
            numbered[i] = (i + 1) + ". " + names[i];
        }
        // Each row inflates item_name_of_allah, and the text is placed in its tv_name_of_allah
        // view.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_name_of_allah, R.id.tv_name_of_allah, numbered));
        return view;
    }
}
