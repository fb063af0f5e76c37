/*
 * Shows a fixed placeholder layout and nothing else. Inflating with attachToRoot false leaves the
 * fragment manager to add the view to its container.
 */
package branotia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drabedor.android.twofa.LayoutResources;

public class PlaceholderFragment extends Fragment {

    @Override

    public final View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle bundle) {

        return inflate.inflate(LayoutResources.mk_fragment_placeholder, container, false);

    }

}
