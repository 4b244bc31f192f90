/*
 * Shows the database's bookmarks as a live list. The DAO's LiveData is observed with the view's
 * lifecycle, and each change refills the shared bookmarks list and redraws the ArrayAdapter. The
 * adapter binds number, label and "sura:ayat" through toBanglaDigits. A tap starts
 * SuraDetailsActivity with the bookmark's sura, label and ayat. onLoginResponse copies user id,
 * token, name and email from a successful reply into preferences.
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

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Bookmark;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.SuraDetailsActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.utils.StringUtils;

/**
 * The bookmarks of the bookmark table; a tap opens the bookmarked sura at its ayat.
 */
public class BookmarkFragment extends Fragment {

    /** The screen now shown, null when none: LoginActivity reaches it through this field. */
    public static BookmarkFragment instance;

    /**
     * The ArrayAdapter is built on this same list object, so clear, addAll and notify update the
     * rows.
     */
    public final List<Bookmark> bookmarks = new ArrayList<>();
    public ArrayAdapter<Bookmark> adapter;
    public TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set on each view creation, so the newest view replaces any earlier one.
        instance = this;
        View view = inflater.inflate(R.layout.fragment_quran_list, container, false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.nav_menu_bookmark));
        }
        tvEmpty = view.findViewById(R.id.tv_quran_empty);
        tvEmpty.setText(R.string.quran_no_bookmark);
        ListView lvBookmarks = view.findViewById(R.id.lv_quran_items);
        adapter = new ArrayAdapter<Bookmark>(requireContext(), R.layout.item_quran_sura, bookmarks) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Reuses the row ListView passes back and inflates a new one only when there is
                // none.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_quran_sura, parent, false);
                // Every text field, even the unused Arabic name, is set on each bind, so a reused
                // row keeps nothing of its previous bookmark. For sura 2, ayat 255 the details are
                // "2:255" passed through toBanglaDigits.
                Bookmark bookmark = getItem(position);
                ((TextView) row.findViewById(R.id.tv_sura_number)).setText(StringUtils.toBanglaDigits(bookmark.getSuraNo()));
                ((TextView) row.findViewById(R.id.tv_sura_name)).setText(bookmark.getLabel());
                ((TextView) row.findViewById(R.id.tv_sura_details)).setText(
                        StringUtils.toBanglaDigits(bookmark.getSuraNo() + ":" + bookmark.getAyatNo()));
                ((TextView) row.findViewById(R.id.tv_sura_arabic_name)).setText("");
                return row;
            }
        };
        lvBookmarks.setAdapter(adapter);
        lvBookmarks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The position indexes bookmarks directly, which matches the adapter because both
                // share the list.
                Bookmark bookmark = bookmarks.get(position);
                startActivity(new Intent(getActivity(), SuraDetailsActivity.class)
                        .putExtra("suraNumber", bookmark.getSuraNo())
                        .putExtra("suraName", bookmark.getLabel())
                        .putExtra("ayatNumber", bookmark.getAyatNo()));
            }
        });

        // Observing with getViewLifecycleOwner ties the subscription to the view, so it ends at
        // onDestroyView and a recreated view subscribes afresh without duplicate observers.
        AlQuranDatabase.getInstance(requireContext()).bookmarkDao().getAllBookmark()
                .observe(getViewLifecycleOwner(), new Observer<List<Bookmark>>() {
                    @Override
                    public void onChanged(List<Bookmark> list) {
                        bookmarks.clear();
                        // A null list is treated as empty, which leaves the empty message visible.
                        if (list != null) {
                            bookmarks.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears only when the field still points here, so a newer instance that replaced it is
        // left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    /**
     * LoginActivity's reply after a login started from this screen: on success the session fields
     * are kept, as every screen LoginActivity returns to does.
     */
    public void onLoginResponse(JSONObject jsonResponse) {
        // optString gives "" for a missing type, so any other type, or a detached fragment with no
        // context, stores nothing.
        if ("success".equals(jsonResponse.optString("type")) && getContext() != null) {
            JSONObject data = jsonResponse.optJSONObject("data");
            // A success reply without a data object stores nothing, and missing fields inside data
            // are stored as empty strings by optString.
            if (data != null) {
                PreferenceHelper preferenceHelper = new PreferenceHelper(getContext());
                preferenceHelper.putString("USER_ID", data.optString("user_id"));
                preferenceHelper.putString("USER_TOKEN", data.optString("token"));
                preferenceHelper.putString("USER_NAME", data.optString("name"));
                preferenceHelper.putString("USER_EMAIL", data.optString("email"));
            }
        }
    }
}
