/*
 * Shows a list of strings in a RecyclerView, one main_item row per entry, and narrows it through a
 * Filter. The constructor copies the starting entries into acsFull. Each filter pass searches that
 * copy and then rewrites the shown list acs in place before redrawing, so the list the caller
 * passed in changes with every search.
 */
package com.gartavio.acremotecontrol.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.acremotecontrol.R;

import java.util.ArrayList;

public class ACAdapter extends RecyclerView.Adapter<ACAdapter.AcViewHolder> implements Filterable {

    private Activity activity;
    private ArrayList<String> acs;
    /**
     * Copy taken once at construction and not altered afterwards, so clearing the search can bring
     * back every entry.
     */
    private ArrayList<String> acsFull;

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<String> filteredList = new ArrayList<>();

            // A null or empty query restores the full list; a query of only spaces is not empty
            // here, but it trims to an empty pattern that every entry contains, so it matches all
            // too.
            if(constraint == null || constraint.length() == 0) {
                filteredList.addAll(acsFull);
            } else {
                // Matching is a case-insensitive substring test: the query " Sam" becomes "sam"
                // and keeps "Samsung", whose lowercase form contains it.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for(String item : acsFull) {
                    if (item.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling acs instead of swapping the reference keeps getItem and
            // getItemCount in step with what the filter published.
            acs.clear();
            acs.addAll((ArrayList<String>) results.values);
            notifyDataSetChanged();
        }
    };

    public ACAdapter(Activity activity ,ArrayList<String> acs) {
        this.activity = activity;
        this.acs=acs;
        this.acsFull = new ArrayList<>(acs);
    }

    public static class AcViewHolder extends RecyclerView.ViewHolder {
        private TextView ac_name;

        public AcViewHolder(View itemView) {
            super(itemView);
            ac_name = itemView.findViewById(R.id.ac_name);
        }
    }

    public String getItem(int id) {
        return acs.get(id);
    }

    @Override
    public int getItemCount() {
        return acs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AcViewHolder holder, final int position) {
        holder.ac_name.setText(acs.get(position));
    }

    @NonNull
    @Override
    public AcViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item,parent, false);
        return new AcViewHolder(view);
    }
}
