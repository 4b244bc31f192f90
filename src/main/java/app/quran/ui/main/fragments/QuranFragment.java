/*
 * Shows the suras from SuraListViewModel in a list and opens the chosen one. The adapter wraps the
 * suras field itself, so the observer only clears and refills that list and calls
 * notifyDataSetChanged. The click handler reads the same list, keeping positions aligned with the
 * rows shown.
 */
package app.quran.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.viewmodels.SuraListViewModel;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.SuraDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.quran.ui.main.utils.StringUtils;

/**
 * The home screen: the suras of the sura table (filled by SplashActivity), each with its number,
 * names and ayat count. A tap opens SuraDetailsActivity for that sura.
 */
public class QuranFragment extends Fragment {

    /**
     * This list backs the adapter directly. Its contents must be replaced, not the reference, or
     * the adapter keeps showing the old list.
     */
    public final List<Sura> suras = new ArrayList<>();
    public ArrayAdapter<Sura> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_list, container, false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.nav_menu_quran));
        }
        ListView lvSuras = view.findViewById(R.id.lv_quran_items);
        adapter = new ArrayAdapter<Sura>(requireContext(), R.layout.item_quran_sura, suras) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is reused when one is given; otherwise a new row is inflated.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_quran_sura, parent, false);
                Sura sura = getItem(position);
                ((TextView) row.findViewById(R.id.tv_sura_number)).setText(StringUtils.toBanglaDigits(sura.getSuraNo()));
                ((TextView) row.findViewById(R.id.tv_sura_name)).setText(sura.getBanglaName());
                ((TextView) row.findViewById(R.id.tv_sura_arabic_name)).setText(sura.getArabicName());
                ((TextView) row.findViewById(R.id.tv_sura_details)).setText(sura.getEnglishName() + " \u2022 "
                        + getString(R.string.quran_ayat_count, StringUtils.toBanglaDigits(sura.getTotalAyat())));
                return row;
            }
        };
        lvSuras.setAdapter(adapter);
        lvSuras.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                Sura sura = suras.get(position);
                // Sends the sura number from getSuraNo, not the list position, together with the
                // Bangla name.
                startActivity(new Intent(getActivity(), SuraDetailsActivity.class)
                        .putExtra("suraNumber", sura.getSuraNo())
                        .putExtra("suraName", sura.getBanglaName()));
            }
        });

        // Scoped to this fragment, so the ViewModel is kept across view recreation while the
        // fragment lives.
        SuraListViewModel suraListViewModel = new ViewModelProvider(this).get(SuraListViewModel.class);
        // Tied to the view lifecycle, so no updates reach the adapter after the view is destroyed.
        suraListViewModel.getSuraList().observe(getViewLifecycleOwner(), new Observer<List<Sura>>() {
            @Override
            public void onChanged(List<Sura> list) {
                suras.clear();
                // A null list leaves the screen empty rather than failing.
                if (list != null) {
                    suras.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
