/*
 * Base of the bottom-sheet menus. Subclasses pass string resource ids, and onCreateView turns them
 * into labels in a ListView with an adaptive banner below. Taps go straight to the host listener.
 */
package lib.app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.base.BaseActivity;
import shared.config.ConfigLibrary;

import com.gardadex.playservicesupdate.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet listing options above a banner; a tapped option goes to the host's onItemClick with its
 * position.
 */
public abstract class OptionsDialog extends BottomSheetDialogFragment {
    /**
     * Simple name of the runtime subclass, for example "MainlineDialog", usable as a fragment tag.
     */
    public final String dialogTag = getClass().getSimpleName();
    public final AdapterView.OnItemClickListener host;
    public final String bannerAdUnitId;
    /**
     * The order of the ids sets the positions: the first id arrives as position 0 in the host's
     * onItemClick.
     */
    private final int[] options;

    protected OptionsDialog(AdapterView.OnItemClickListener host, String bannerAdUnitId, int... options) {
        this.host = host;
        this.bannerAdUnitId = bannerAdUnitId;
        this.options = options;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_package_sort_chooser_dialog, container, false);
        List<String> labels = new ArrayList<>();
        for (int option : options) {
            labels.add(getString(option));
        }
        ListView list = root.findViewById(R.id.package_sort_chooser_list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.package_sort_chooser_item, labels));
        list.setOnItemClickListener(host);

        // A new banner is created and loaded each time the view is created.
        BaseActivity.addBannerAd(requireContext(), bannerAdUnitId, root.findViewById(R.id.ad_container))
                .loadAd(ConfigLibrary.createAdRequest());
        return root;
    }
}
