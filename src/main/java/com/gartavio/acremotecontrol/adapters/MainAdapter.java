/*
 * Lists ACModel entries in a RecyclerView in one of two modes fixed at construction. In edit mode
 * every row shows the entry's brand and a delete button. After a yes/no dialog, that button
 * broadcasts a local "DELETE" intent with the entry's id and then drops the row. Outside edit mode
 * an extra "add" row takes position 0 and pushes each entry down one place. Those rows show the
 * entry's fragment field, and their delete button is hidden.
 */
package com.gartavio.acremotecontrol.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.acremotecontrol.R;
import com.gartavio.acremotecontrol.models.ACModel;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<ACModel> acs;
    /**
     * Selects the layout scheme: true gives exactly one row per entry, false adds a leading add
     * row.
     */
    private boolean edit;

    private static final int VIEW_TYPE_ITEM = 0;

    private static final int VIEW_TYPE_ADD = 1;

    public MainAdapter(Activity activity, ArrayList<ACModel> acs ,boolean edit) {
        this.activity = activity;
        this.acs = acs;
        this.edit = edit;
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder {
        private TextView ac_name;
        private ImageButton btn_delete;

        public MainViewHolder(View itemView) {
            super(itemView);
            ac_name = itemView.findViewById(R.id.ac_name);
            btn_delete =itemView.findViewById(R.id.btn_delete);
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Outside edit mode the count includes the add row, so three entries give four rows.
        if(edit){
            return acs.size();
        }else {
            return acs.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 outside edit mode uses the add layout; every other position is an entry
        // row.
        if(!edit && position==0){
            return VIEW_TYPE_ADD;
        }else{
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if(edit){
            ((MainViewHolder)holder).btn_delete.setVisibility(View.VISIBLE);
            ((MainViewHolder) holder).btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion waits for confirmation; the negative button does nothing beyond
                    // closing the dialog.
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(activity.getString(R.string.removeac)).setMessage(activity.getString(R.string.removeacsure))
                            .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The broadcast reads the id before removeItem runs, because
                                    // removal shifts the list and acs.get(position) would then
                                    // name the next entry or go out of range.
                                    Intent intent = new Intent();
                                    intent.setAction("DELETE");
                                    intent.putExtra("id",acs.get(position).id);
                                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                                    removeItem(position);
                                }
                            })
                            .setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog removeAc = alert.create();
                    removeAc.show();
                }
            });
            ((MainViewHolder) holder).ac_name.setText(acs.get(position).brand);
        }else {
            // position 0 is the "add" item
            if(position!=0) {
                ((MainViewHolder) holder).btn_delete.setVisibility(View.GONE);
                ((MainViewHolder) holder).ac_name.setText(acs.get(position - 1).fragment);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The add row inflates main_add into a holder with no views of its own, which is why
        // binding leaves position 0 untouched outside edit mode.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item,parent, false);
            return new MainViewHolder(view);
        } else if (viewType == VIEW_TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_add,parent, false);
            return new AddViewHolder(view);
        }

        return null;
    }

    /**
     * Takes a list index, which equals the adapter position only in edit mode, where there is no
     * add row; the whole list is then redrawn.
     */
    public void removeItem(int position) {
        acs.remove(position);
        notifyDataSetChanged();
    }
}
