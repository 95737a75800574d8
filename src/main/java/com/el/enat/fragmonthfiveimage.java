/*
 * Fills the shared fragment_fimage layout with four pictures, drawables w18 to w21, and four fixed
 * labels. onCreateView inflates the layout, finds each view by id and sets imageN together with
 * picweekN, so each label sits in the same slot as its picture.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class fragmonthfiveimage extends Fragment {
    ImageView image1,image2,image3,image4;
    TextView textView1,textView2,textView3,textView4;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fimage,null);
        // The layout was inflated with a null root, so the root element's layout_ attributes are
        // ignored because no parent resolves them.
        image1 = view.findViewById(R.id.imageone);
        image2 = view.findViewById(R.id.imagetwo);
        image3 = view.findViewById(R.id.imagethree);
        image4 = view.findViewById(R.id.imagefour);
        // Only four slots are filled here. If the layout has imagefive and picweek5, they keep
        // whatever the XML gives them.
        image1.setImageResource(R.drawable.w18);
        image2.setImageResource(R.drawable.w19);
        image3.setImageResource(R.drawable.w20);
        image4.setImageResource(R.drawable.w21);
        textView1 = view.findViewById(R.id.picweek1);
        textView2 = view.findViewById(R.id.picweek2);
        textView3 = view.findViewById(R.id.picweek3);
        textView4 = view.findViewById(R.id.picweek4);

        textView1.setText("አስራ ስምንት ሳምንት");
        textView2.setText("አስራ ዘጠኝ ሳምንት");
        textView3.setText("ሃያ ሳምንት");
        textView4.setText("ሃያ አንድ ሳምንት");

        return  view;
    }
}
