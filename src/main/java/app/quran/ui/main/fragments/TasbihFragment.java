/*
 * Lists the tasbihs stored in Realm and lets the user count on them. onCreateView opens a Realm
 * instance that lives until onDestroyView closes it, and hands the adapter a plain list from
 * storedTasbihs. Taps in TasbihAdapter call count or reset, which change the managed Realm object
 * inside a write transaction and then update only that row's count text. The selected id kept in
 * preferences moves its tasbih to the top the next time the list is built, not at once.
 */
package app.quran.ui.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import c.k.a.f.m3.TasbihModel;
import io.realm.Realm;

/**
 * The tasbihs kept in the app's Realm (added from a dua's page), the selected one
 * ("tasbih_selected") first, each with its count. A tap on a tasbih counts one more and makes it
 * the selected one; reset sets its count to zero. Counts are stored at once, so they stay.
 */
public class TasbihFragment extends Fragment {
    /**
     * Opened for each view and closed in onDestroyView; the Realm objects shown in the adapter are
     * read through it.
     */
    public Realm database;
    public PreferenceHelper prefManager;
    public RecyclerView recyclerView;
    public TextView emptyMessage;
    public TasbihAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasbih, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_tasbih));
        AppHelper appHelper = new AppHelper(getContext());
        database = Realm.getInstance(appHelper.getRealmConfig());
        prefManager = new PreferenceHelper(getContext());
        recyclerView = view.findViewById(R.id.rcv_tasbih);
        emptyMessage = view.findViewById(R.id.tv_tasbih_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TasbihAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setTasbihs(storedTasbihs());
        return view;
    }

    /** The stored tasbihs in the order they were added, the selected one moved to the front. */
    public List<TasbihModel> storedTasbihs() {
        // Copying the Realm results into an ArrayList lets the list be reordered without touching
        // the stored data.
        List<TasbihModel> tasbihs = new ArrayList<>(database.where(TasbihModel.class).findAll());
        String selectedId = prefManager.preferences.getString("tasbih_selected", "");
        // Moves at most one item. With A, B and C stored and B selected, the list becomes B, A, C;
        // a missing or unmatched id keeps the stored order.
        for (int i = 0; i < tasbihs.size(); i++) {
            if (selectedId.equals(tasbihs.get(i).getId())) {
                tasbihs.add(0, tasbihs.remove(i));
                break;
            }
        }
        // The empty text shows only when nothing is stored.
        emptyMessage.setVisibility(tasbihs.isEmpty() ? View.VISIBLE : View.GONE);
        return tasbihs;
    }

    public void count(TasbihModel tasbih) {
        // Realm allows changes to a managed object only between beginTransaction and
        // commitTransaction.
        database.beginTransaction();
        tasbih.setCount(tasbih.getCount() + 1);
        tasbih.setUpdatedAt(new Date());
        database.commitTransaction();
        // The tapped tasbih becomes the selected one, and it is moved first the next time the list
        // is rebuilt.
        prefManager.putString("tasbih_selected", tasbih.getId());
    }

    public void reset(TasbihModel tasbih) {
        database.beginTransaction();
        // Reset leaves the selection as it is; only count changes it.
        tasbih.setCount(0);
        tasbih.setUpdatedAt(new Date());
        database.commitTransaction();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        database.close();
    }

    public class TasbihAdapter extends RecyclerView.Adapter<TasbihAdapter.Holder> {
        public final Context context;
        public final AppHelper appHelper;
        /**
         * Starts empty so getItemCount works before setTasbihs is called. setTasbihs replaces the
         * list reference without copying it.
         */
        public List<TasbihModel> tasbihs = new ArrayList<>();

        public TasbihAdapter(Context context) {
            this.context = context;
            this.appHelper = new AppHelper(context);
        }

        public void setTasbihs(List<TasbihModel> tasbihs) {
            this.tasbihs = tasbihs;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tasbih, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final TasbihModel tasbih = tasbihs.get(position);
            // The title uses the typeface that AppHelper returns.
            holder.title.setTypeface(appHelper.getTypeface());
            holder.title.setText(tasbih.getTitle());
            holder.arabic.setText(tasbih.getArabic());
            holder.count.setText(String.valueOf(tasbih.getCount()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's text is set straight from the updated object instead of notifying
                    // the adapter, so the order on screen stays put while the user counts.
                    count(tasbih);
                    holder.count.setText(String.valueOf(tasbih.getCount()));
                }
            });
            holder.reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset(tasbih);
                    holder.count.setText(String.valueOf(tasbih.getCount()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return tasbihs.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView arabic;
            public final TextView count;
            public final Button reset;

            public Holder(View view) {
                super(view);
                title = view.findViewById(R.id.tv_tasbih_title);
                arabic = view.findViewById(R.id.tv_tasbih_arabic);
                count = view.findViewById(R.id.tv_tasbih_count);
                reset = view.findViewById(R.id.btn_tasbih_reset);
            }
        }
    }
}
