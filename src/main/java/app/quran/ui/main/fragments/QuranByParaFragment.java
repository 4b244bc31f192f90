/*
 * Lists the paras from the local para table, first seeding the table from a bundled JSON resource
 * whenever it is empty. onCreateView reads the table into paras, and the custom adapter renders
 * each para with its number, names and range. A tap passes the para's row id to
 * ParaDetailsActivity. The same paras list backs both the adapter and the click handler, so their
 * positions line up.
 */
package app.quran.ui.main.fragments;

import android.content.Context;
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

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Para;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.ParaDao;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.ParaDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.quran.ui.main.utils.StringUtils;

/**
 * The 30 paras of the para table; a tap opens ParaDetailsActivity for that para. An empty para
 * table is first filled from the bundled res/raw/quran_para.json.
 */
public class QuranByParaFragment extends Fragment {

    public final List<Para> paras = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_list, container, false);
        // The cast is guarded so the fragment can sit in another activity without failing. The
        // title is set only under MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.nav_menu_quran_by_para));
        }
        ParaDao paraDao = AlQuranDatabase.getInstance(requireContext()).paraDao();
        // The table is read again after seeding, so the list shows what was actually inserted. If
        // seeding failed, the list stays empty.
        if (paraDao.getAllPara().isEmpty()) {
            loadBundledParas(requireContext(), paraDao);
        }
        paras.clear();
        paras.addAll(paraDao.getAllPara());

        ListView lvParas = view.findViewById(R.id.lv_quran_items);
        lvParas.setAdapter(new ArrayAdapter<Para>(requireContext(), R.layout.item_quran_sura, paras) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is reused when one is given; otherwise a new row is inflated.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_quran_sura, parent, false);
                Para para = getItem(position);
                ((TextView) row.findViewById(R.id.tv_sura_number)).setText(StringUtils.toBanglaDigits(para.getParaNo()));
                ((TextView) row.findViewById(R.id.tv_sura_name)).setText(para.getParaNameBn());
                ((TextView) row.findViewById(R.id.tv_sura_arabic_name)).setText(para.getParaNameAr());
                ((TextView) row.findViewById(R.id.tv_sura_details)).setText(StringUtils.toBanglaDigits(
                        para.getParaStartSuraNoAndAyat() + " - " + para.getParaEndSuraNoAndAyat()));
                return row;
            }
        });
        lvParas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                startActivity(new Intent(getActivity(), ParaDetailsActivity.class)
                        .putExtra("paraId", paras.get(position).getId()));
            }
        });
        return view;
    }

    /** The bundled para list, in the shape of the server's quran_para.json ("data": [...]). */
    public static void loadBundledParas(Context context, ParaDao paraDao) {
        // try-with-resources closes the raw stream on success or failure.
        try (InputStream in = context.getResources().openRawResource(R.raw.quran_para)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read returns -1 at the end of the stream, so the file
            // size need not be known in advance.
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            // getJSONArray throws when data is missing, which ends in the catch with nothing
            // inserted.
            JSONArray data = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("data");
            // All rows are built before the single insertAll, so a malformed entry stops the load
            // before any row is written. A missing field becomes "" through optString.
            Para[] rows = new Para[data.length()];
            for (int i = 0; i < data.length(); i++) {
                JSONObject p = data.getJSONObject(i);
                rows[i] = new Para(p.optString("para_no"), p.optString("para_name_ar"), p.optString("para_name_bn"),
                        p.optString("para_start_sura_no_and_ayat"), p.optString("para_end_sura_no_and_ayat"));
            }
            paraDao.insertAll(rows);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
