/*
 * Renders CommandModel entries as remote_item rows, each with a label from the command text and an
 * optional icon.
 */
package com.gartavio.acremotecontrol.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.acremotecontrol.R;
import com.gartavio.acremotecontrol.models.CommandModel;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class RemoteButtonAdapter extends RecyclerView.Adapter<RemoteButtonAdapter.RemoteViewHolder> {

    private static final String TAG = "RemoteButtonAdapter";
    private Activity activity;
    private ArrayList<CommandModel> commands;

    public RemoteButtonAdapter(Activity activity, ArrayList<CommandModel> commands) {
        this.activity = activity;
        this.commands=commands;
    }

    public static class RemoteViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_mode;
        private TextView tv_mode;

        public RemoteViewHolder(View itemView) {
            super(itemView);
            img_mode = itemView.findViewById(R.id.img_mode);
            tv_mode = itemView.findViewById(R.id.tv_mode);

        }
    }

    /**
     * Returns the entry at a list index, which matches the adapter position because this adapter
     * adds no extra rows.
     */
    public CommandModel getItem(int id) {
        return commands.get(id);
    }

    @Override
    public int getItemCount() {
        return commands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RemoteViewHolder holder, final int position) {
        // An image value of 0 means no icon: the ImageView is hidden and only the label shows.
        if(commands.get(position).image==0){
            holder.img_mode.setVisibility(View.GONE);
            // Underscores become spaces for display only, so "FAN_SPEED" reads "FAN SPEED" while
            // the stored command keeps its underscores.
            holder.tv_mode.setText(commands.get(position).command.replace("_"," "));
        }else{
            // Visibility is set back explicitly because a recycled holder may still be hidden from
            // an earlier row that had no icon.
            holder.img_mode.setVisibility(View.VISIBLE);
            holder.img_mode.setImageResource(commands.get(position).image);
            holder.tv_mode.setText(commands.get(position).command.replace("_"," "));
        }
    }

    @NonNull
    @Override
    public RemoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remote_item,parent, false);
        return new RemoteViewHolder(view);
    }
}
