/*
 * Shows a scrolling list of nine pregnancy-month rows, each pairing a title from the featusmenu
 * string array with an image. getData builds the row list, and onCreate hands it to FeatusAdapter,
 * which draws the rows and opens a month screen on tap. The toolbar's up arrow returns to the
 * parent activity.
 */
package com.el.enat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class Featus extends AppCompatActivity {
    private RecyclerView fRecyclerView;
    private RecyclerView.Adapter fAdapter;
    private RecyclerView.LayoutManager fLayoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.pregnancy_toolbar);
        setSupportActionBar(toolbar);
        fRecyclerView = (RecyclerView) findViewById(R.id.pregnancy_recycler_view);
        // This tells RecyclerView that adapter changes don't alter its own size, so it can skip a
        // relayout when such changes happen.
        fRecyclerView.setHasFixedSize(true);
        fLayoutManager = new LinearLayoutManager(this);
        fRecyclerView.setLayoutManager(fLayoutManager);
        fAdapter = new FeatusAdapter(getData(this));
        fRecyclerView.setAdapter(fAdapter);
        // These calls must follow setSupportActionBar so that they configure the toolbar installed
        // above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id== android.R.id.home){
            // Up navigation goes to the parent activity. Returning true keeps the support action
            // bar from navigating up a second time.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public static List<featusinfo> getData(Context c){
        String[] titles= c.getResources().getStringArray(R.array.featusmenu);
        // Index i of this array belongs to title i, and rows 0 and 1 both use w5.
        int[] images = new int[]{R.drawable.w5,R.drawable.w5,R.drawable.w9,R.drawable.w14,R.drawable.w18,R.drawable.w22,R.drawable.w27,R.drawable.w31,R.drawable.w36};
        List<featusinfo> data = new ArrayList<featusinfo>();
        // The bound is a fixed nine, so featusmenu must hold at least nine entries or titles[i]
        // throws ArrayIndexOutOfBoundsException, and any entries past nine are dropped. A row's
        // position in this list is what FeatusAdapter maps to a month.
        for(int i=0; i<9;i++){
            featusinfo current = new featusinfo();
            current.title = titles[i];
            current.imageid = images[i];
            data.add(current);
        }
        return data;
    }
}
