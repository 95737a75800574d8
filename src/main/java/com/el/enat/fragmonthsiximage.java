/*
 * Fills the shared fragment_fimage layout with five pictures, drawables w22 to w26, and five fixed
 * labels, one per slot. All the work happens in onCreateView: it inflates the layout with no
 * parent, finds every image view and text view by id, and then sets the drawables first and the
 * labels after, keeping imageN paired with picweekN.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class fragmonthsiximage extends Fragment {
    ImageView image1, image2, image3, image4,image5;
    TextView textView1, textView2, textView3, textView4,textView5;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fimage, null);
        // Each of these ids must be present in fragment_fimage, or findViewById returns null and
        // the next setter throws a NullPointerException.
        image1 = view.findViewById(R.id.imageone);
        image2 = view.findViewById(R.id.imagetwo);
        image3 = view.findViewById(R.id.imagethree);
        image4 = view.findViewById(R.id.imagefour);
        image5 = view.findViewById(R.id.imagefive);

        image1.setImageResource(R.drawable.w22);
        image2.setImageResource(R.drawable.w23);
        image3.setImageResource(R.drawable.w24);
        image4.setImageResource(R.drawable.w25);
        image5.setImageResource(R.drawable.w26);

        textView1 = view.findViewById(R.id.picweek1);
        textView2 = view.findViewById(R.id.picweek2);
        textView3 = view.findViewById(R.id.picweek3);
        textView4 = view.findViewById(R.id.picweek4);
        textView5 = view.findViewById(R.id.picweek5);

        // The label text is written inline rather than read from resources, so it is the same
        // under every locale.
        textView1.setText("ሃያ ሁለት ሳምንት");
        textView2.setText("ሃያ ሶስት ሳምንት");
        textView3.setText("ሃያ አራት ሳምንት");
        textView4.setText("ሃያ አምስት ሳምንት");
        textView5.setText("ሃያ ስድስት ሳምንት");
        return view;
    }
}
