/*
 * Tab page that inflates the shared fragment_ftext layout and shows the fragmonthfivemother string
 * in its textone view.
 */
package com.el.enat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Month five tab about the mother: string fragmonthfivemother in fragment_ftext.
 */
public class fragmonthfivemother extends Fragment {
    TextView textone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ftext, null);
        textone = view.findViewById(R.id.textone);
        // Html.fromHtml converts the resource's HTML into styled text rather than showing the
        // tags.
        textone.setText(Html.fromHtml(getResources().getString(R.string.fragmonthfivemother)));
        return view;
    }
}
