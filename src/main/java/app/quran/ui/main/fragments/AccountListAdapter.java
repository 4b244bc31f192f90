/*
 * Shows a list of Row objects in a RecyclerView: setRows swaps the whole list and redraws, each
 * holder gets the AppHelper typeface on its title once when created, and binding sets the two
 * lines plus a click listener that starts the row's Intent from the adapter's context.
 */
package app.quran.ui.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;

import java.util.ArrayList;
import java.util.List;

import app.quran.core.feature.util.AppHelper;

/**
 * Rows of a title and a second line; a tap starts the row's screen. Used by the drawer's lists of
 * reports (MyReportFragment) and videos (AppGuideFragment, VideoFragment).
 */
public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.Holder> {
    /**
     * One list entry. Its intent is started as is on a tap, so from a context that is not an
     * Activity it needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static class Row {
        public final String title;
        public final String subtitle;
        public final Intent intent;

        public Row(String title, String subtitle, Intent intent) {
            this.title = title;
            this.subtitle = subtitle;
            this.intent = intent;
        }
    }

    public final Context context;
    public final AppHelper appHelper;
    public List<Row> rows = new ArrayList<>();

    public AccountListAdapter(Context context) {
        this.context = context;
        this.appHelper = new AppHelper(context);
    }

    public void setRows(List<Row> rows) {
        // The list is kept by reference, not copied, so later changes to the caller's list show
        // after the next notify.
        this.rows = rows;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_list, parent, false);
        Holder holder = new Holder(view);
        // Set here rather than in onBindViewHolder, so the typeface is applied once per created
        // view, not on every bind.
        holder.title.setTypeface(appHelper.getTypeface());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Row row = rows.get(position);
        holder.title.setText(row.title);
        holder.subtitle.setText(row.subtitle);
        // The listener is replaced on every bind, so a recycled view always starts the Intent of
        // the row it now shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(row.intent));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_item_title);
            subtitle = view.findViewById(R.id.tv_item_subtitle);
        }
    }
}
