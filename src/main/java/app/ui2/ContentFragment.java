/*
 * Inflates the fragment_content layout as this fragment's view and adds no behaviour of its own.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.r_2;
import prisavan.msgatiplus.R;

public class ContentFragment extends r_2 {

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the caller; the container only supplies
        // layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_content, container, false);
        return rootView;
    }


}
