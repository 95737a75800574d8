/*
 * Shows a vertical list built from the pregnancymenu string array, below a toolbar with an Up
 * arrow. onCreate wires the RecyclerView to a LinearLayoutManager and to a ListAdapter given the
 * list from getData. getData wraps each of the first four array entries in an informations object.
 * Selecting the toolbar's home item navigates up to the parent activity.
 */
package com.el.enat;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class pregnancy extends AppCompatActivity {

    private RecyclerView pRecyclerView;
    private RecyclerView.Adapter pAdapter;
    private RecyclerView.LayoutManager pLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy);
        Toolbar toolbar = findViewById(R.id.pregnancy_toolbar);
        setSupportActionBar(toolbar);

        pRecyclerView = findViewById(R.id.pregnancy_recycler_view);
        // With a fixed size set, the RecyclerView does not re-measure itself when the adapter's
        // contents change.
        pRecyclerView.setHasFixedSize(true);
        pLayoutManager = new LinearLayoutManager(this);
        pRecyclerView.setLayoutManager(pLayoutManager);
        pAdapter = new ListAdapter(getData(this));
        pRecyclerView.setAdapter(pAdapter);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // navigateUpFromSameTask opens the parent activity declared in the manifest and
            // finishes this one.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static List<informations> getData(Context context) {
        Resources res = context.getResources();
        String[] abPreg = res.getStringArray(R.array.pregnancymenu);
        List<informations> pregni = new ArrayList<informations>();

        // The count is fixed at four, so an array with fewer entries throws
        // ArrayIndexOutOfBoundsException and entries past index 3 never appear.
        for (int i = 0; i < 4; i++) {
            informations info = new informations();
            info.title = abPreg[i];
            pregni.add(info);
        }
        return pregni;
    }
}
