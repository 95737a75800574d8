/*
 * Shows one picture, drawable w5, with one fixed label in the first slot of the shared
 * fragment_fimage layout. Any other slots keep their XML defaults.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class fragmonthoneimage extends Fragment {
    ImageView image1;
    TextView textView1;
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No parent is passed, so the root's layout_ attributes are not applied. The views are
        // then found by id and filled.
        View view = inflater.inflate(R.layout.fragment_fimage,null);
        image1 = view.findViewById(R.id.imageone);
        textView1 = view.findViewById(R.id.picweek1);
        image1.setImageResource(R.drawable.w5);
        textView1.setText("ወር አንድ");
        return  view;
    }
}
