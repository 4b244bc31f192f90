/*
 * Lists the hadith PDF collections from the hadith_pdf_books array and opens the chosen
 * collection's volume list in PartListOfHadisActivity.
 */
package app.quran.ui.main.hadith;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.pdf_hadith_module.PartListOfHadisActivity;

/**
 * The drawer's PDF hadith screen: the collections PartListOfHadisActivity has volumes for, in the
 * order of its hadisClickedPosition (0 Bukhari, 1 Muslim, 2 Abu Dawud, 3 Tirmizi). A tap opens the
 * collection's volume list.
 */
public class HadithPdfFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hadith_pdf, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_hadis_pdf));
        String[] books = getResources().getStringArray(R.array.hadith_pdf_books);
        ListView bookList = view.findViewById(R.id.lv_hadith_pdf_books);
        // The order of the array is the contract: each entry's index is sent as
        // hadisClickedPosition, so reordering the resource changes which collection opens.
        bookList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, books));
        bookList.setOnItemClickListener((parent, itemView, position, id) -> {
            Intent intent = new Intent(getActivity(), PartListOfHadisActivity.class);
            // The shown name goes along as hadisName. For example, a tap on the second entry sends
            // position 1 together with that entry's text.
            intent.putExtra("hadisName", books[position]);
            intent.putExtra("hadisClickedPosition", position);
            startActivity(intent);
        });
        return view;
    }
}
