/*
 * The fragment owns the repository, the helper and the folder helpers. The adapter keeps a
 * reference back to the fragment and uses its typeface, folders and delete action. showDownloaded
 * reads the list, sums the on-disk sizes by walking the folders and hands the list to the adapter.
 * Binding each row walks that sura's folders again. deleteDownload changes files and statuses,
 * saves, and then calls showDownloaded again, so the total and the list are always recomputed
 * together.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.quran.core.feature.util.AppHelper;
import app.quran.main.core.data.entity.Sura;
import app.quran.main.core.data.repository.DownloadRepository;

/**
 * The suras whose audio is downloaded, with the space each language's ayat files take
 * (bangla_ayat/&lt;sura&gt;, arabic_ayat/&lt;sura&gt;, where the download worker unzips them) and the
 * total. Delete removes a sura's downloaded files and sets its downloaded languages back to not
 * downloaded.
 */
public class DownloadStorageFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView totalSize, empty;
    public StorageAdapter adapter;
    public DownloadRepository repository;
    public AppHelper appHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_storage, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_download_app_storage));
        repository = new DownloadRepository(getContext());
        appHelper = new AppHelper(getContext());
        totalSize = view.findViewById(R.id.tv_total_size);
        empty = view.findViewById(R.id.tv_storage_empty);
        recyclerView = view.findViewById(R.id.rcv_storage_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes its context from the fragment at this point, which is valid because
        // onCreateView runs while the fragment is attached.
        adapter = new StorageAdapter(this);
        recyclerView.setAdapter(adapter);
        showDownloaded();
        return view;
    }

    public void showDownloaded() {
        // The total adds both language folders of every listed sura, whatever each language's
        // status. For example, a Bangla folder holding three 1,000-byte files and no Arabic folder
        // adds 3,000 bytes.
        List<Sura> downloaded = repository.getSurasByStatus(2, 2);
        long total = 0;
        for (Sura sura : downloaded) {
            total += size(banglaFolder(sura.number)) + size(arabicFolder(sura.number));
        }
        totalSize.setText(getString(R.string.download_storage_total, AppHelper.formatFileSize(total)));
        // The empty label shows only when the query returns no suras.
        empty.setVisibility(downloaded.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setSuras(downloaded);
    }

    /**
     * One folder per sura, named by its number: sura 2 maps to the folder 2 under the Bangla audio
     * root.
     */
    public File banglaFolder(int suraNumber) {
        return new File(appHelper.getBanglaAudioPath(), String.valueOf(suraNumber));
    }

    public File arabicFolder(int suraNumber) {
        return new File(appHelper.getArabicAudioPath(), String.valueOf(suraNumber));
    }

    /**
     * listFiles() returns null for a plain file, a missing path or an unreadable directory, which
     * then counts as the file's length or 0. Directories add only their contents, so an empty
     * folder counts as 0.
     */
    public static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.isFile() ? file.length() : 0;
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }

    /**
     * Children are removed first because File.delete() cannot remove a non-empty directory. A
     * missing path throws nothing.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    /** Removes the sura's downloaded files and its downloaded marks. */
    public void deleteDownload(int suraNumber) {
        // Only a language with status 2 is touched. A queued or running language keeps its status
        // and its files.
        Sura sura = repository.getSura(suraNumber);
        if (sura.banglaStatus == 2) {
            delete(banglaFolder(suraNumber));
            sura.banglaStatus = 0;
            sura.banglaProgress = 0;
            sura.banglaCurrentSize = 0.0;
        }
        if (sura.arabicStatus == 2) {
            delete(arabicFolder(suraNumber));
            sura.arabicStatus = 0;
            sura.arabicProgress = 0;
            sura.arabicCurrentSize = 0.0;
        }
        // Saved before showDownloaded so the re-read list and total reflect the reset statuses.
        repository.update(sura);
        showDownloaded();
    }

    public static class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.Holder> {
        public final DownloadStorageFragment fragment;
        public final Context context;
        public List<Sura> suras = new ArrayList<>();

        public StorageAdapter(DownloadStorageFragment fragment) {
            this.fragment = fragment;
            this.context = fragment.getContext();
        }

        public void setSuras(List<Sura> suras) {
            this.suras = suras;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_download_storage, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Sura sura = suras.get(position);
            holder.name.setTypeface(fragment.appHelper.getTypeface());
            holder.name.setText(sura.number + ". " + sura.name);
            // Each bind walks the folders on disk. A language not at status 2 shows 0 without
            // reading the disk.
            holder.size.setText(context.getString(R.string.download_storage_sizes,
                    AppHelper.formatFileSize(sura.banglaStatus == 2 ? size(fragment.banglaFolder(sura.number)) : 0),
                    AppHelper.formatFileSize(sura.arabicStatus == 2 ? size(fragment.arabicFolder(sura.number)) : 0)));
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion goes through the fragment, which rebuilds the whole list and total
                    // rather than removing just this row.
                    fragment.deleteDownload(sura.number);
                }
            });
        }

        @Override
        public int getItemCount() {
            return suras.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final TextView name, size;
            public final Button delete;

            public Holder(View view) {
                super(view);
                name = view.findViewById(R.id.tv_sura_name);
                size = view.findViewById(R.id.tv_sura_size);
                delete = view.findViewById(R.id.btn_delete);
            }
        }
    }
}
