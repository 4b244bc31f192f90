/*
 * Shows the update notices from the app database as a two-line list and marks them as seen.
 * Opening the screen clears the notification flag and rebuilds the options menu at once. It then
 * observes the update list for the life of the view and rebuilds the rows on every change.
 */
package app.quran.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.UpdateModel;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.quran.core.feature.util.PreferenceHelper;

/**
 * The data-update notices that MainActivity's update reply stores (update_model), newest first.
 * Opening it clears UPDATE_NOTIFICATION_AVAILABLE, so the drawer drops its dot.
 */
public class UpdateFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_page, container, false);
        MainActivity activity = (MainActivity) requireActivity();
        activity.setToolbarTitle(getString(R.string.nav_menu_update));
        // Cleared before the menu is invalidated, so the rebuilt menu reads the new value.
        new PreferenceHelper(activity).putBoolean("UPDATE_NOTIFICATION_AVAILABLE", false);
        activity.invalidateOptionsMenu();

        ListView list = view.findViewById(R.id.lv_items);
        TextView empty = view.findViewById(R.id.tv_empty);
        empty.setText(R.string.update_none);
        list.setEmptyView(empty);
        // Tied to the view's lifecycle, so updates stop once the view is destroyed and a recreated
        // view observes afresh.
        AlQuranDatabase.getInstance(activity).updateDao().getAllUpdateList().observe(getViewLifecycleOwner(), updates -> {
            // Sorted on a copy, so the observed list is left as it was delivered.
            List<UpdateModel> newestFirst = new ArrayList<>(updates);
            // Modified dates are compared as text, b against a, which gives descending order;
            // String.valueOf turns a null date into "null" instead of throwing.
            newestFirst.sort((a, b) -> String.valueOf(b.getModifiedDate()).compareTo(String.valueOf(a.getModifiedDate())));
            List<Map<String, String>> rows = new ArrayList<>();
            for (UpdateModel update : newestFirst) {
                Map<String, String> row = new HashMap<>();
                row.put("title", update.getUpdateTitle());
                // The second line puts the date above the body of the notice.
                row.put("info", update.getModifiedDate() + "\n" + update.getUpdateInfo());
                rows.add(row);
            }
            list.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
                    new String[]{"title", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
        });
        return view;
    }
}
