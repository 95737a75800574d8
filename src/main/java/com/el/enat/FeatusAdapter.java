/*
 * Binds the pregnancy-month rows from Featus into a RecyclerView and turns a tap on a row into a
 * launch of pregnancyMonthByPos. Each featusinfo supplies the row's title and image resource. The
 * ViewHolder listens for clicks on the whole row and reads its current adapter position to pick
 * the month, which is the position plus one.
 */
package com.el.enat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class FeatusAdapter extends RecyclerView.Adapter<FeatusAdapter.ViewHolder> {
    List<featusinfo> data;
    AdapterView.OnItemClickListener mItemClickListener;
    /**
     * Stores the given list reference without copying it, and the row count and content are read
     * from that list on every call.
     */
    public FeatusAdapter(List<featusinfo> data) {
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent to get its layout parameters but is not attached,
        // since RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featus_item,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so both the text and the image must be set on every bind, or a
        // reused row would show stale content.
        featusinfo current = data.get(position);
        holder.mTextView.setText(current.title);
        holder.mImageView.setImageResource(current.imageid);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView mTextView;
        ImageView mImageView;
        private final Context context;
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            mTextView = (TextView) itemView.findViewById(R.id.featus_item_textView);
            itemView.setOnClickListener(this);
            mImageView = (ImageView) itemView.findViewById(R.id.featus_image_view);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // getAdapterPosition returns NO_POSITION (-1) while the holder has no valid position,
            // for instance during a pending update. No branch matches -1, so such a click does
            // nothing.
            int position = getAdapterPosition();
            if(position==0){
                // Row p opens pregnancyMonthByPos with the month extra set to p+1, so tapping the
                // third row (position 2) sends month 3. The context comes from the clicked view,
                // which was inflated with the hosting activity's context, so startActivity runs
                // from that activity.
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 1);
                context.startActivity(month);
                Bundle bundle = new Bundle();
                bundle.putString("featus", "1");
                //set fragment arguments
                fragmonthonemother fragobj = new fragmonthonemother();
                fragobj.setArguments(bundle);
            }
            else if(position==1){
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 2);
                context.startActivity(month);
            }
            else if(position==2){
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 3);
                context.startActivity(month);
            }
            else if(position==3){
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 4);
                context.startActivity(month);
            }
            else if(position==4){
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 5);
                context.startActivity(month);
            }
            else if(position==5){
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 6);
                context.startActivity(month);
            }
            else if(position==6){
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 7);
                context.startActivity(month);
            }
            else if(position==7){
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 8);
                context.startActivity(month);
            }
            else if(position==8){
                Intent month = new Intent(context,pregnancyMonthByPos.class);
                month.putExtra("month", 9);
                context.startActivity(month);
            }

        }
    }
}
