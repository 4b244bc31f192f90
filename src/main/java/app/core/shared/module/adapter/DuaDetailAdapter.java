/*
 * Each row is the item_dua_list root itself, used as a TextView. Its typeface is set once when the
 * row is created, and each bind sets the dua name and a click that copies the dua's fields into
 * extras. The list is held by reference, so the owner must notify the adapter after changing it.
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
import com.alverix.alquran.common.model.DuaDetail;
import com.alverix.alquran.quran_ayat_wise.DuaDetailsActivity;

import java.util.List;

import app.quran.core.feature.util.AppHelper;

/**
 * The duas of one category (DuaDetail rows) by name; a tap opens DuaDetailsActivity with the
 * extras it reads.
 */
public class DuaDetailAdapter extends RecyclerView.Adapter<DuaDetailAdapter.Holder> {
    public final Context context;
    public final List<DuaDetail> duaDetails;
    public final AppHelper appHelper;

    public DuaDetailAdapter(Context context, List<DuaDetail> duaDetails) {
        this.context = context;
        this.duaDetails = duaDetails;
        this.appHelper = new AppHelper(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast throws ClassCastException unless the layout's root is a TextView.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dua_list, parent, false);
        // Set at creation rather than on bind, because every row uses the same font and recycled
        // rows keep it.
        view.setTypeface(appHelper.getTypeface());
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final DuaDetail dua = duaDetails.get(position);
        holder.name.setText(dua.getDuaName());
        // The name view is the whole row, so a tap anywhere on the row opens the dua. The final
        // dua is captured per bind, so a recycled row opens its current item.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DuaDetailsActivity.class);
                // The id goes as a String extra, while the other fields pass through unchanged.
                intent.putExtra("duaId", String.valueOf(dua.getId()));
                intent.putExtra("duaCategoryId", dua.getCategory_id());
                intent.putExtra("duaName", dua.getDuaName());
                intent.putExtra("arabic", dua.getDuaArabic());
                intent.putExtra("bangla", dua.getDuaBangla());
                intent.putExtra("english", dua.getDuaEnglish());
                intent.putExtra("bangla_meaning", dua.getDuaBanglaMeaning());
                intent.putExtra("fajilat", dua.getDuaFajilat());
                intent.putExtra("audio_url", dua.getDuaAudioURL());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return duaDetails.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView view) {
            super(view);
            // The holder keeps the row view itself as its only field; there is no lookup by id.
            this.name = view;
        }
    }
}
