/*
 * Fills the shared fragment_fimage layout with four pictures, drawables w27 to w30, and four fixed
 * labels. onCreateView inflates the layout, finds the views by id and sets a drawable and label on
 * each matching imageN and picweekN pair.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class fragmonthsevenimage extends Fragment {
    ImageView image1, image2, image3, image4;
    TextView textView1, textView2, textView3, textView4;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fimage,null);
        // A null root was given to inflate, so the root element's layout_ attributes are dropped.
        // Each id here must exist, or the setters below throw.
        image1 = view.findViewById(R.id.imageone);
        image2 = view.findViewById(R.id.imagetwo);
        image3 = view.findViewById(R.id.imagethree);
        image4 = view.findViewById(R.id.imagefour);
        // Only the first four slots are set. A fifth image or text view in the layout, if any,
        // stays as the XML defines it.
        image1.setImageResource(R.drawable.w27);
        image2.setImageResource(R.drawable.w28);
        image3.setImageResource(R.drawable.w29);
        image4.setImageResource(R.drawable.w30);
        textView1 = view.findViewById(R.id.picweek1);
        textView2 = view.findViewById(R.id.picweek2);
        textView3 = view.findViewById(R.id.picweek3);
        textView4 = view.findViewById(R.id.picweek4);

        textView1.setText("ሃያ ሰባት ሳምንት");
        textView2.setText("ሃያ ስምንት ሳምንት");
        textView3.setText("ሃያ ዘጠኝ ሳምንት");
        textView4.setText("ሰላሳ ሳምንት");

        return  view;
    }
}
