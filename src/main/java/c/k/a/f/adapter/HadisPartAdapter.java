package c.k.a.f.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.quran.common.module.hadis.FileStorage;
import app.quran.core.feature.util.AppHelper;
import c.k.a.f.model.HadisPart;
import com.alverix.alquran.R;
import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.quran_ayat_wise.pdf_hadith_module.HadisPartDetailsActivity;
import com.alverix.alquran.quran_ayat_wise.pdf_hadith_module.ServiceExample;
import com.alverix.alquran.quran_ayat_wise.workmanager.HadisDownloadWorker;
import com.quranapp.shared.core.models.SuraDownload;

import io.realm.Realm;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The volumes of one hadith collection with their download state (kept in the app's Realm by
 * HadisDownloadWorker). A tap opens a downloaded volume in HadisPartDetailsActivity; otherwise it
 * downloads the volume's PDF (resuming a partial file) unless that download is already running.
 */
public class HadisPartAdapter extends RecyclerView.Adapter<HadisPartAdapter.PartViewHolder> {
    public Context context;
    public List<HadisPart> parts;
    public FileStorage fileStorage;
    public AppHelper appHelper;

    public HadisPartAdapter(Context context, List<HadisPart> parts) {
        this.context = context;
        this.parts = parts;
        fileStorage = new FileStorage(context);
        appHelper = new AppHelper(context);
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hadis_part, parent, false);
        return new PartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        HadisPart part = parts.get(position);
        SuraDownload row = findDownload(part);
        holder.partName.setText(part.partName);
        holder.partSize.setText(context.getString(R.string.pdf_part_size, part.partSize));
        holder.progressBar.setVisibility(View.GONE);
        if (isDownloaded(part, row)) {
            holder.partState.setText(R.string.pdf_state_downloaded);
        } else if (row != null && row.getStatus() == 1 && isRunning(row.downloadReferenceId)) {
            holder.partState.setText(context.getString(R.string.pdf_state_downloading, row.getProgress()));
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(row.getProgress());
        } else if (row != null && getPdfFile(part).exists()) {
            // paused, or cut off: a tap resumes it
            holder.partState.setText(context.getString(R.string.pdf_state_paused, row.getProgress()));
        } else {
            holder.partState.setText(R.string.pdf_state_download);
        }
        holder.itemView.setOnClickListener(v -> onPartClicked(part));
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    public void onPartClicked(HadisPart part) {
        SuraDownload row = findDownload(part);
        if (isDownloaded(part, row)) {
            Intent intent = new Intent(context, HadisPartDetailsActivity.class);
            intent.putExtra("hadisPartName", part.partName);
            intent.putExtra("hadisFileUrl", fileHostUrl(part.pdfUrl));
            intent.putExtra("PlayOffline", true);
            context.startActivity(intent);
        } else if (row != null && row.getStatus() == 1 && isRunning(row.downloadReferenceId)) {
            appHelper.showMessage(context.getString(R.string.pdf_download_running));
        } else {
            startDownload(part);
        }
    }

    /**
     * Keeps a running row for the volume under the new work's id, starts the "download running"
     * service and enqueues the worker; a partial file already on disk is resumed by the worker.
     */
    public void startDownload(HadisPart part) {
        String url = fileHostUrl(part.pdfUrl);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(HadisDownloadWorker.class)
                .setInputData(new Data.Builder()
                        .putString("downloadUrl", url)
                        .putString("destinationFolder", FileStorage.HADIS_FOLDER)
                        .putString("fileName", part.partName + ".pdf")
                        .build())
                .build();

        Realm realm = Realm.getInstance(appHelper.getRealmConfig());
        realm.beginTransaction();
        realm.where(SuraDownload.class).equalTo("downloadedSuraNo", 0)
                .equalTo("downloadedSuraNameBangla", part.partName).findAll().deleteAllFromRealm();
        SuraDownload row = new SuraDownload();
        row.downloadedSuraNo = 0;
        row.downloadedSuraNameBangla = part.partName;
        row.downloadUrl = url;
        row.downloadReferenceId = request.getId().toString();
        row.setStatus(1);
        row.setProgress(0);
        row.setDownloadDate(new Date());
        realm.copyToRealm(row);
        realm.commitTransaction();
        realm.close();

        Intent serviceIntent = new Intent(context, ServiceExample.class);
        serviceIntent.putExtra("inputExtra", "InputValue");
        ContextCompat.startForegroundService(context, serviceIntent);
        WorkManager.getInstance(context).enqueue(request);
        notifyDataSetChanged();
    }

    public SuraDownload findDownload(HadisPart part) {
        Realm realm = Realm.getInstance(appHelper.getRealmConfig());
        SuraDownload row = realm.where(SuraDownload.class).equalTo("downloadedSuraNo", 0)
                .equalTo("downloadedSuraNameBangla", part.partName).findFirst();
        if (row != null) {
            row = realm.copyFromRealm(row);
        }
        realm.close();
        return row;
    }

    public File getPdfFile(HadisPart part) {
        return new File(fileStorage.getStorageDir(), part.partName + ".pdf");
    }

    public boolean isDownloaded(HadisPart part, SuraDownload row) {
        return row != null && row.getStatus() == 2 && getPdfFile(part).exists();
    }

    public boolean isRunning(String workId) {
        try {
            WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(UUID.fromString(workId)).get();
            return info != null && !info.getState().isFinished();
        } catch (Exception e) {
            return false;
        }
    }

    /** The volume's address on the file host the app's server setting points at. */
    public static String fileHostUrl(String pdfUrl) {
        if (pdfUrl.startsWith(Constants.FILE_BASE_URL)) {
            return Constants.fileBaseUrl() + pdfUrl.substring(Constants.FILE_BASE_URL.length());
        }
        return pdfUrl;
    }

    public static class PartViewHolder extends RecyclerView.ViewHolder {
        public TextView partName;
        public TextView partSize;
        public TextView partState;
        public ProgressBar progressBar;

        public PartViewHolder(View itemView) {
            super(itemView);
            partName = itemView.findViewById(R.id.tv_part_name);
            partSize = itemView.findViewById(R.id.tv_part_size);
            partState = itemView.findViewById(R.id.tv_part_state);
            progressBar = itemView.findViewById(R.id.pb_part_progress);
        }
    }
}
