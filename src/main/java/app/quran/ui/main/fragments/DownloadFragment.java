/*
 * The view builds one DownloadRepository and hands it to the adapter, so the observer's reloads
 * and the adapter's reads and writes all go through the same instance. Each change to the sura
 * table replaces the whole list. The adapter's own cancel only patches the affected row. Downloads
 * start through AudioDownloadManager after a network check. Cancelling rewrites the queued
 * statuses in the table. For a running download, it also records the work id in preferences and
 * then cancels the work.
 */
package app.quran.ui.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.alverix.alquran.R;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.main.core.data.entity.Sura;
import app.quran.main.core.data.repository.DownloadRepository;
import app.quran.ui.main.utils.AudioDownloadManager;

/**
 * Every sura with the state of its Bangla and Arabic audio (not downloaded, queued, downloading
 * with its progress, downloaded), read again whenever the sura table changes. A language not
 * downloaded yet can be downloaded; a queued download is taken off the queue and a running one's
 * work is cancelled (the worker, told by isCanceled and CanceledDownloadUUID, goes on to the next).
 */
public class DownloadFragment extends Fragment {
    public RecyclerView recyclerView;
    public SuraAdapter adapter;
    public DownloadRepository repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_download));
        // Created for each view. The same instance goes to the adapter below.
        repository = new DownloadRepository(getContext());
        recyclerView = view.findViewById(R.id.rcv_download_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SuraAdapter(getContext(), repository);
        recyclerView.setAdapter(adapter);
        // The emitted rows are ignored. Each emission triggers a fresh getAllSuras() read, so
        // status and progress written to the table show up here. Observing with the view lifecycle
        // owner stops updates once the view is destroyed.
        AlQuranDatabase.getInstance(getContext()).suraDao().getAllSuraWithLiveData()
                .observe(getViewLifecycleOwner(), rows -> adapter.setSuras(repository.getAllSuras()));
        return view;
    }

    public static class SuraAdapter extends RecyclerView.Adapter<SuraAdapter.Holder> {
        public final Context context;
        public final DownloadRepository repository;
        public final AppHelper appHelper;
        public List<Sura> suras = new ArrayList<>();

        public SuraAdapter(Context context, DownloadRepository repository) {
            this.context = context;
            this.repository = repository;
            this.appHelper = new AppHelper(context);
        }

        /**
         * Stores the caller's list by reference. refresh() later calls set() on it, so an
         * unmodifiable list would throw UnsupportedOperationException there.
         */
        public void setSuras(List<Sura> suras) {
            this.suras = suras;
            notifyDataSetChanged();
        }

        /**
         * Scans every row and replaces each one whose number matches with a fresh repository read,
         * notifying only that position. No match changes nothing.
         */
        public void refresh(int suraNumber) {
            for (int i = 0; i < suras.size(); i++) {
                if (suras.get(i).number == suraNumber) {
                    suras.set(i, repository.getSura(suraNumber));
                    notifyItemChanged(i);
                }
            }
        }

        /**
         * Status 1 gives the running text formatted with the progress, 2 gives done, and 5 gives
         * queued. Anything else, including 0, gives the none text. For example, status 1 with
         * progress 42 yields download_state_running filled with 42.
         */
        public String stateText(int status, int progress) {
            if (status == 1) return context.getString(R.string.download_state_running, progress);
            if (status == 2) return context.getString(R.string.download_state_done);
            if (status == 5) return context.getString(R.string.download_state_queued);
            return context.getString(R.string.download_state_none);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_download_sura, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Sura sura = suras.get(position);
            holder.name.setTypeface(appHelper.getTypeface());
            holder.name.setText(sura.number + ". " + sura.name);
            holder.banglaState.setText(context.getString(R.string.download_bangla_state,
                    stateText(sura.banglaStatus, sura.banglaProgress)));
            holder.arabicState.setText(context.getString(R.string.download_arabic_state,
                    stateText(sura.arabicStatus, sura.arabicProgress)));
            // The download button for a language appears only when that language's status is 0.
            holder.downloadBangla.setVisibility(sura.banglaStatus == 0 ? View.VISIBLE : View.GONE);
            holder.downloadArabic.setVisibility(sura.arabicStatus == 0 ? View.VISIBLE : View.GONE);
            // Cancel appears if either language is running (1) or queued (5). For example, Bangla
            // 2 with Arabic 5 shows it, and 2 with 2 hides it.
            boolean pending = sura.banglaStatus == 1 || sura.banglaStatus == 5
                    || sura.arabicStatus == 1 || sura.arabicStatus == 5;
            holder.cancel.setVisibility(pending ? View.VISIBLE : View.GONE);
            // Listeners are set again on every bind and capture this row's sura number, so a
            // recycled holder never acts on the sura it showed before.
            holder.downloadBangla.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(sura.number, true, false);
                }
            });
            holder.downloadArabic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(sura.number, false, true);
                }
            });
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel(sura.number);
                }
            });
        }

        /**
         * When offline, a toast is shown and nothing is started. Otherwise the sura number is
         * passed as a string, with only the chosen language's flag set.
         */
        public void download(int suraNumber, boolean bangla, boolean arabic) {
            if (!appHelper.isNetworkAvailable()) {
                Toast.makeText(context, R.string.internet_connection_message, Toast.LENGTH_SHORT).show();
                return;
            }
            new AudioDownloadManager(context, "DownloadFragment").startDownload(suraNumber + "", bangla, arabic, false);
        }

        /**
         * Reads the row fresh rather than using the bound copy. Queued languages go back to 0 and
         * are saved before the running work is looked up.
         */
        public void cancel(int suraNumber) {
            Sura sura = repository.getSura(suraNumber);
            if (sura.banglaStatus == 5) sura.banglaStatus = 0;
            if (sura.arabicStatus == 5) sura.arabicStatus = 0;
            repository.update(sura);
            // Bangla is checked first. With Bangla 1 and Arabic 5, Arabic becomes 0 and Bangla's
            // work is cancelled. With Bangla 5 and Arabic 1, Bangla becomes 0 and Arabic's UUID is
            // used. If both are running, only Bangla's work is cancelled.
            String work = sura.banglaStatus == 1 ? sura.banglaUUID : sura.arabicStatus == 1 ? sura.arabicUUID : null;
            if (work != null) {
                // Both preference values are written before cancelWorkById, so they are already in
                // place when the work is stopped.
                PreferenceHelper prefs = new PreferenceHelper(context);
                prefs.putString("CanceledDownloadUUID", work);
                prefs.putBoolean("isCanceled", true);
                // UUID.fromString throws IllegalArgumentException if the stored string is not a
                // UUID.
                WorkManager.getInstance(context).cancelWorkById(UUID.fromString(work));
            }
            // Re-reads the row so the buttons update at once instead of waiting for the table
            // observer.
            refresh(suraNumber);
        }

        @Override
        public int getItemCount() {
            return suras.size();
        }

        /**
         * Caches the row's views once per holder so binding does not search the layout again.
         */
        public static class Holder extends RecyclerView.ViewHolder {
            public final TextView name, banglaState, arabicState;
            public final Button downloadBangla, downloadArabic, cancel;

            public Holder(View view) {
                super(view);
                name = view.findViewById(R.id.tv_sura_name);
                banglaState = view.findViewById(R.id.tv_bangla_state);
                arabicState = view.findViewById(R.id.tv_arabic_state);
                downloadBangla = view.findViewById(R.id.btn_download_bangla);
                downloadArabic = view.findViewById(R.id.btn_download_arabic);
                cancel = view.findViewById(R.id.btn_cancel_download);
            }
        }
    }
}
