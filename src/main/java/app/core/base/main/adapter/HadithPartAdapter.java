/*
 * Shows HadithPart rows and narrows them by typed text. The constructor copies the input into two
 * lists: allParts, the fixed source the filter scans, and parts, the shown list that
 * publishResults replaces. Binding reads parts by position and sets a click that passes the part's
 * book name, title, ids and both totals as extras. getFilter returns a new Filter on each call; by
 * the Filter contract performFiltering runs off the main thread and publishResults runs on it.
 */
package app.core.base.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.ExpandableChapterDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.base.main.data.model.HadithPart;

/**
 * The parts of one hadith book. A tap opens the part's hadiths (ExpandableChapterDetailsActivity);
 * the filter keeps the parts whose title or hadith range holds the typed text.
 */
public class HadithPartAdapter extends RecyclerView.Adapter<HadithPartAdapter.PartHolder> implements Filterable {
    public final Context context;
    public final List<HadithPart> allParts;
    /**
     * Replaced whole by publishResults, so positions in onBindViewHolder always index the latest
     * filter result.
     */
    public List<HadithPart> parts;
    public final String hadithName;

    public HadithPartAdapter(Context context, List<HadithPart> parts, String hadithName) {
        this.context = context;
        // Copied, so later changes to the caller's list do not reach the filter source or the
        // shown rows.
        this.allParts = new ArrayList<>(parts);
        this.parts = new ArrayList<>(parts);
        this.hadithName = hadithName;
    }

    @NonNull
    @Override
    public PartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PartHolder(LayoutInflater.from(context).inflate(R.layout.item_hadith_part, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartHolder holder, int position) {
        final HadithPart part = parts.get(position);
        holder.title.setText(part.getTitle());
        holder.range.setText(part.getHadith_range());
        // The count column shows the Bangla total; the English total travels only as the
        // totalHadisCountNumber extra.
        holder.count.setText(part.getTotal_bangla());
        // The listener closes over the final part, and each bind sets a new one, so a recycled row
        // opens the part it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpandableChapterDetailsActivity.class);
                intent.putExtra("rootHadisName", part.getRootHadithName());
                intent.putExtra("hadisChapterName", part.getTitle());
                intent.putExtra("hadisId", part.getHadith_id());
                intent.putExtra("topicId", part.getTopic_id());
                intent.putExtra("totalHadisCount", part.getTotal_bangla());
                intent.putExtra("totalHadisCountNumber", part.getTotal_eng());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes "", which keeps every part; otherwise the text is
                // trimmed and lowercased, so "  Salat " becomes "salat".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                List<HadithPart> found = new ArrayList<>();
                for (HadithPart part : allParts) {
                    // A part is added once even when both title and range match, and allParts
                    // order is kept.
                    if (query.isEmpty() || contains(part.getTitle(), query) || contains(part.getHadith_range(), query)) {
                        found.add(part);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // values is always the ArrayList built in performFiltering, so the unchecked cast
                // holds.
                parts = (List<HadithPart>) results.values;
                // A full refresh, since a filter pass can add or drop rows anywhere in the list.
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String text, String query) {
        // Null fields never match. The query is already lowercased, so the match ignores case:
        // title "Kitabus Salat" becomes "kitabus salat", which contains "salat".
        return text != null && text.toLowerCase().contains(query);
    }

    public static class PartHolder extends RecyclerView.ViewHolder {
        public final TextView title, range, count;

        public PartHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_part_title);
            range = view.findViewById(R.id.tv_part_range);
            count = view.findViewById(R.id.tv_part_count);
        }
    }
}
