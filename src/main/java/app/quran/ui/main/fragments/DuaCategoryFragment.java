/*
 * A DoaViewModel scoped to this fragment exposes the dao through its repository. The dao's
 * LiveData of categories is observed against the view lifecycle, and each emission replaces the
 * adapter's list. The adapter creates one text view per row and sets the typeface once per created
 * view. On a tap it passes the category's name and id to DuaCategoryDetailsActivity as extras.
 */
package app.quran.ui.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.DuaCategory;
import com.alverix.alquran.quran_ayat_wise.DuaCategoryDetailsActivity;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.quran.core.feature.util.AppHelper;
import app.quran.ui.main.data.viewmodel.DoaViewModel;

/**
 * The dua categories that MainActivity's first-run load stores (table DuaCategory). A tap opens
 * DuaCategoryDetailsActivity with the category's name and id.
 */
public class DuaCategoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dua_category, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_dua_category));
        recyclerView = view.findViewById(R.id.rcv_dua_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CategoryAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Scoping the provider to the fragment keeps the same ViewModel across configuration
        // changes.
        DoaViewModel viewModel = new ViewModelProvider(this).get(DoaViewModel.class);
        // Using the view lifecycle owner removes this observer when the view is destroyed, so a
        // re-created view does not add a second one.
        viewModel.repository.dao.getAllDuaCategory().observe(getViewLifecycleOwner(), new Observer<List<DuaCategory>>() {
            @Override
            public void onChanged(List<DuaCategory> categories) {
                adapter.setCategories(categories);
            }
        });
        return view;
    }

    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
        public final Context context;
        public final AppHelper appHelper;
        public List<DuaCategory> categories = new ArrayList<>();

        public CategoryAdapter(Context context) {
            this.context = context;
            this.appHelper = new AppHelper(context);
        }

        public void setCategories(List<DuaCategory> categories) {
            // A null emission becomes an empty list, so getItemCount and onBindViewHolder never
            // see null.
            this.categories = categories != null ? categories : new ArrayList<DuaCategory>();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cast requires item_dua_list's root to be a TextView. The typeface is set here
            // once per view, not on each bind.
            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dua_list, parent, false);
            view.setTypeface(appHelper.getTypeface());
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final DuaCategory category = categories.get(position);
            holder.name.setText(category.getDuaCategoryName());
            // The listener is replaced on every bind and captures this position's category, so a
            // recycled view opens the right one.
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DuaCategoryDetailsActivity.class);
                    intent.putExtra("duaCategoryName", category.getDuaCategoryName());
                    intent.putExtra("duaCategoryId", category.getCatId());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        /**
         * The item view itself serves as the name field.
         */
        public static class Holder extends RecyclerView.ViewHolder {
            public final TextView name;

            public Holder(TextView view) {
                super(view);
                this.name = view;
            }
        }
    }
}
