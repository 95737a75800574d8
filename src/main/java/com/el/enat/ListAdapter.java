/*
 * Feeds a RecyclerView with rows titled from a list of informations objects and routes each tap to
 * one of four pregnancy topic screens by row position. The adapter only draws titles, while the
 * ViewHolder registers itself as the row's click listener and picks the target activity when
 * clicked.
 */
package com.el.enat;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    List<informations> data;
    AdapterView.OnItemClickListener mItemClickListener;
    public ListAdapter(List<informations> data) {
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pregnancy_item,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is bound, and a recycled holder gets its text replaced on each bind.
        informations current = data.get(position);
        holder.mTextView.setText(current.title);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final Context context;
        TextView mTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            mTextView = (TextView) itemView.findViewById(R.id.preg_item_textView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            Context context= v.getContext();
            // Positions 0 to 3 map in order to Pregsymptom, Pregdiscomfort, Pregnancynutrition and
            // Pregnancycomplication, so the order of the data list must match. Any other position,
            // including NO_POSITION (-1) for a holder without a valid position, starts nothing.
            int position = getAdapterPosition();
            if (position==0){
                Intent i = new Intent(context,Pregsymptom.class);
                context.startActivity(i);
            }
            else if (position==1){
                Intent i = new Intent(context,Pregdiscomfort.class);
                context.startActivity(i);
            }
            else if (position==2){
                Intent i = new Intent(context,Pregnancynutrition.class);
                context.startActivity(i);
            }
            else if (position==3){
                Intent i = new Intent(context,Pregnancycomplication.class);
                context.startActivity(i);
            }
        }
    }
}
