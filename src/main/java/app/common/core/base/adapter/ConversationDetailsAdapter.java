/*
 * Binds a list of ConversationMessage into rows inflated from item_conversation_message. Each bind
 * sets the app typeface, the message text and the preformatted time, and aligns the row by sender.
 * The list is held by reference and read on every bind and count, so changes to it show only after
 * the owner notifies the adapter.
 */
package app.common.core.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;

import java.util.List;

import app.common.core.base.model.ConversationMessage;
import app.quran.core.feature.util.AppHelper;

/**
 * The rows of a report's conversation (ConversationDetailsActivity): each message with its time,
 * the user's own on the right, the answers on the left.
 */
public class ConversationDetailsAdapter extends RecyclerView.Adapter<ConversationDetailsAdapter.Holder> {
    public Context context;
    public List<ConversationMessage> items;
    /**
     * Built once from the constructor's context and reused for every bound row's typeface.
     */
    private final AppHelper appHelper;

    public ConversationDetailsAdapter(Context context, List<ConversationMessage> items) {
        this.context = context;
        this.items = items;
        this.appHelper = new AppHelper(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation_message, parent, false);
        return new Holder(view);
    }

    /**
     * A sentBy of exactly "user" (case-sensitive; null counts as not user) gives Gravity.END,
     * anything else Gravity.START. The cast requires the layout's root to be a LinearLayout.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConversationMessage item = items.get(position);
        // The typeface is set on each bind rather than only at creation, so every row gets it
        // whatever holder it reuses.
        holder.message.setTypeface(appHelper.getTypeface());
        holder.message.setText(item.message);
        // formattedTime is shown as it comes; sentDateTime is not read here.
        holder.time.setText(item.formattedTime);
        ((LinearLayout) holder.itemView).setGravity("user".equals(item.sentBy) ? Gravity.END : Gravity.START);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView message;
        public final TextView time;

        public Holder(View view) {
            super(view);
            message = view.findViewById(R.id.tv_conversation_message);
            time = view.findViewById(R.id.tv_conversation_time);
        }
    }
}
