package app.quran.ui.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.workmanager.SuraDownloadWorker;

import java.util.ArrayList;
import java.util.List;

import app.quran.core.feature.download.DownloadListener;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.main.core.data.entity.Sura;
import app.quran.main.core.data.repository.DownloadRepository;
import app.quran.ui.main.utils.AudioDownloadManager;

/**
 * Every sura with the state of its Bangla and Arabic audio (not downloaded, queued, downloading
 * with its progress, downloaded), kept current by the download worker's listener. A language not
 * downloaded yet can be downloaded; a queued download is taken off the queue and a running one is
 * asked to stop (the worker reads SuraNumberToCancel and SuraTypeToCancel).
 */
public class DownloadFragment extends Fragment implements DownloadListener {
    public RecyclerView recyclerView;
    public SuraAdapter adapter;
    public DownloadRepository repository;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_download));
        repository = new DownloadRepository(getContext());
        recyclerView = view.findViewById(R.id.rcv_download_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SuraAdapter(getContext(), repository);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SuraDownloadWorker.listener = this;
        adapter.setSuras(repository.getAllSuras());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (SuraDownloadWorker.listener == this) SuraDownloadWorker.listener = null;
    }

    /** From the worker's thread: the sura's row is read again on the main thread. */
    @Override
    public void onDownloadUpdate(final int suraNumber, String workId, boolean bangla, boolean arabic,
                                 boolean arabicWithBangla, int progress, String destinationFolder) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) adapter.refresh(suraNumber);
            }
        });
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

        public void setSuras(List<Sura> suras) {
            this.suras = suras;
            notifyDataSetChanged();
        }

        public void refresh(int suraNumber) {
            for (int i = 0; i < suras.size(); i++) {
                if (suras.get(i).number == suraNumber) {
                    suras.set(i, repository.getSura(suraNumber));
                    notifyItemChanged(i);
                }
            }
        }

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
            holder.downloadBangla.setVisibility(sura.banglaStatus == 0 ? View.VISIBLE : View.GONE);
            holder.downloadArabic.setVisibility(sura.arabicStatus == 0 ? View.VISIBLE : View.GONE);
            boolean pending = sura.banglaStatus == 1 || sura.banglaStatus == 5
                    || sura.arabicStatus == 1 || sura.arabicStatus == 5;
            holder.cancel.setVisibility(pending ? View.VISIBLE : View.GONE);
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

        public void download(int suraNumber, boolean bangla, boolean arabic) {
            if (!appHelper.isNetworkAvailable()) {
                Toast.makeText(context, R.string.internet_connection_message, Toast.LENGTH_SHORT).show();
                return;
            }
            new AudioDownloadManager(context, "DownloadFragment").startDownload(suraNumber + "", bangla, arabic, false);
        }

        public void cancel(int suraNumber) {
            Sura sura = repository.getSura(suraNumber);
            if (sura.banglaStatus == 5) sura.banglaStatus = 0;
            if (sura.arabicStatus == 5) sura.arabicStatus = 0;
            repository.update(sura);
            if (sura.banglaStatus == 1 || sura.arabicStatus == 1) {
                PreferenceHelper prefs = new PreferenceHelper(context);
                prefs.putInt("SuraNumberToCancel", suraNumber);
                prefs.putString("SuraTypeToCancel", sura.banglaStatus == 1 ? "Bangla" : "Arabic");
            }
            refresh(suraNumber);
        }

        @Override
        public int getItemCount() {
            return suras.size();
        }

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
