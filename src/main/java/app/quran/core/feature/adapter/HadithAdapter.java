/*
 * Lists search hits with the item_hadis layout used by the chapter list, but leaves its title view
 * unset. A click sends the tapped hit together with the numbers of all hits in list order. The
 * search text is fixed per adapter and goes along as searchText. The list is held by reference, so
 * the owner must notify the adapter after changing it.
 */
package app.quran.core.feature.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.NewHadisDetailsActivity;

import org.json.JSONArray;

import java.util.List;

import app.quran.core.feature.data.model.HadithModel;

/**
 * The hits of a hadith search (HadisSearchResultActivity): number, Arabic, Bangla text and source.
 * A tap opens the hit in NewHadisDetailsActivity as a search result of the same text.
 */
public class HadithAdapter extends RecyclerView.Adapter<HadithAdapter.HadithHolder> {
    public final Context context;
    public final List<HadithModel> hadiths;
    public final String query;

    public HadithAdapter(Context context, List<HadithModel> hadiths, String query) {
        this.context = context;
        this.hadiths = hadiths;
        this.query = query;
    }

    @NonNull
    @Override
    public HadithHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HadithHolder(LayoutInflater.from(context).inflate(R.layout.item_hadis, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HadithHolder holder, final int position) {
        final HadithModel hadith = hadiths.get(position);
        holder.number.setText(hadith.hadithNo);
        holder.arabic.setText(hadith.arabicText);
        // The hit's hadithText fills the Bangla text view.
        holder.bangla.setText(hadith.hadithText);
        holder.source.setText(hadith.source);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at click time from the current hits. For example, hits "3", "8" give
                // ["3","8"], and tapping the second sends hadith_no "8" and position 1.
                JSONArray numbers = new JSONArray();
                for (HadithModel listed : hadiths) {
                    numbers.put(listed.hadithNo);
                }
                Intent intent = new Intent(context, NewHadisDetailsActivity.class);
                intent.putExtra("callingFrom", "SearchResult");
                intent.putExtra("searchText", query);
                intent.putExtra("hadith_no", hadith.hadithNo);
                // The book id comes from each hit's own bookId, since one search can span books.
                // Unlike the chapter list, no rootHadisName extra is sent.
                intent.putExtra("hadisId", hadith.bookId);
                intent.putExtra("hadith_ids", numbers.toString());
                // The index into hadith_ids of the tapped hit, as of the last bind.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hadiths.size();
    }

    public static class HadithHolder extends RecyclerView.ViewHolder {
        public final TextView number, arabic, bangla, source;

        public HadithHolder(View view) {
            super(view);
            number = view.findViewById(R.id.tv_hadis_number);
            arabic = view.findViewById(R.id.tv_arabic);
            bangla = view.findViewById(R.id.tv_bangla);
            source = view.findViewById(R.id.tv_source);
        }
    }
}
