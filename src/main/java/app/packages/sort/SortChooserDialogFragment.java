/*
 * Bottom sheet that lists eight sort choices together with an adaptive banner ad. onCreateView
 * inflates the layout, builds an AdView sized to the screen width in dp and starts loading it. It
 * then fills the list from string resources in the same order as the AppSortComparator.SortOrder
 * constants. The listener passed to the constructor receives clicks on list items.
 */
package app.packages.sort;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import shared.config.ConfigLibrary;

import app.ads.AdGate;

import com.gardadex.playservicesupdate.R;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort chooser dialog to display sort list.
 */
public class SortChooserDialogFragment extends BottomSheetDialogFragment {

    /**
     * Receives item clicks from the sort list. It may be null, in which case the list gets no
     * click listener.
     */
    public final AdapterView.OnItemClickListener itemClickListener;

    public final String adUnitId;

    public ListView sortList;

    public View rootView;

    public FrameLayout adContainer;

    public AdView adView;

    public SortChooserDialogFragment(final AdapterView.OnItemClickListener itemClickListener,
                                     final String adUnitId) {
        this.itemClickListener = itemClickListener;
        this.adUnitId = adUnitId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_package_sort_chooser_dialog
                , container, false);
        adContainer = rootView.findViewById(R.id.ad_container);

        sortList = rootView.findViewById(R.id.package_sort_chooser_list);


        AdGate.isAllowed();

        // Create an ad.
        adView = new AdView(getContext());
        // Both the ad unit id and the ad size are set before loadAd below, as the Google Mobile
        // Ads SDK requires.
        adView.setAdUnitId(adUnitId);
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392.7, which the cast
        // truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Size the ad to the screen width in dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);

        adView.setAdSize(adSize);

        adView.loadAd(ConfigLibrary.createAdRequest());

        // This local list shadows the sortList field, which is why the ListView below is reached
        // through this.sortList. Entries go in SortOrder order: name, package name, size, then
        // install date, each ascending before descending.
        List<String> sortList = new ArrayList<>();
        sortList.add(getString(R.string.pkg_sort_chooser_by_app_name_ascending));
        sortList.add(getString(R.string.pkg_sort_chooser_by_app_name_descending));
        sortList.add(getString(R.string.pkg_sort_chooser_by_pkg_name_ascending));
        sortList.add(getString(R.string.pkg_sort_chooser_by_pkg_name_descending));

        sortList.add(getString(R.string.pkg_sort_chooser_by_app_size_ascending));
        sortList.add(getString(R.string.pkg_sort_chooser_by_app_size_descending));
        sortList.add(getString(R.string.pkg_sort_chooser_by_install_date_ascending));
        sortList.add(getString(R.string.pkg_sort_chooser_by_install_date_descending));


        final ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                R.layout.package_sort_chooser_item,
                sortList.toArray(new String[sortList.size()]));

        if (itemClickListener != null) this.sortList.setOnItemClickListener(itemClickListener);

        this.sortList.setAdapter(adapter);

        return rootView;
    }
}
