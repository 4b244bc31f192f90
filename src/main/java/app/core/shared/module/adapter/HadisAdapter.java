/*
 * Lists one topic's hadiths from the public items list. The list starts empty, and the owner fills
 * or replaces it and then notifies the adapter. Binding fills five text views. A click builds a
 * JSON array of every listed hadithNo in list order and sends it with the tapped number and
 * position, so the detail screen gets the same list. rootName is fixed for the adapter's life and
 * goes with every click.
 */
package app.core.shared.module.adapter;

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

import java.util.ArrayList;
import java.util.List;

import app.core.shared.module.db.entity.HadisItem;

/**
 * The hadiths of one topic (ExpandableChapterDetailsActivity): number, title, Arabic and Bangla
 * text and source. A tap opens the hadith in NewHadisDetailsActivity, with its book (root name and
 * id) and the numbers of the listed hadiths.
 */
public class HadisAdapter extends RecyclerView.Adapter<HadisAdapter.HadisHolder> {
    public final Context context;
    public final String rootName;
    /**
     * Starts empty, so getItemCount is 0 until the owner supplies items; it is not copied.
     */
    public List<HadisItem> items = new ArrayList<>();

    public HadisAdapter(Context context, String rootName) {
        this.context = context;
        this.rootName = rootName;
    }

    @NonNull
    @Override
    public HadisHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HadisHolder(LayoutInflater.from(context).inflate(R.layout.item_hadis, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HadisHolder holder, final int position) {
        final HadisItem item = items.get(position);
        holder.number.setText(item.hadithNo);
        holder.title.setText(item.banglaTitle);
        holder.arabic.setText(item.arabicDetails);
        holder.bangla.setText(item.banglaDetails);
        holder.source.setText(item.source);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at click time from the current items. For example, numbers "1", "2", "5"
                // give ["1","2","5"], and tapping the third row sends hadith_no "5" and position
                // 2.
                JSONArray numbers = new JSONArray();
                for (HadisItem listed : items) {
                    numbers.put(listed.hadithNo);
                }
                Intent intent = new Intent(context, NewHadisDetailsActivity.class);
                // "ChapterDetails" tells the detail screen the tap came from a topic list; the
                // search list sends "SearchResult" instead.
                intent.putExtra("callingFrom", "ChapterDetails");
                intent.putExtra("hadith_no", item.hadithNo);
                intent.putExtra("rootHadisName", rootName);
                // hadisId is the tapped item's hadithId, while rootHadisName is the adapter-wide
                // rootName.
                intent.putExtra("hadisId", item.hadithId);
                intent.putExtra("hadith_ids", numbers.toString());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HadisHolder extends RecyclerView.ViewHolder {
        public final TextView number, title, arabic, bangla, source;

        public HadisHolder(View view) {
            super(view);
            number = view.findViewById(R.id.tv_hadis_number);
            title = view.findViewById(R.id.tv_hadis_title);
            arabic = view.findViewById(R.id.tv_arabic);
            bangla = view.findViewById(R.id.tv_bangla);
            source = view.findViewById(R.id.tv_source);
        }
    }
}
