/*
 * Bottom sheet dialog that lists chooser entries through a PackageInfoChooserAdapter and shows an
 * anchored adaptive banner ad below the list. Both constructors create the adapter before any view
 * exists, and onCreateView later attaches it to the RecyclerView. updatePackageInfo writes a
 * package's icon and label into the adapter's first entry. The banner's ad unit id comes from the
 * two-argument constructor and survives recreation through the saved-state bundle under
 * "BANNER_AD_UNIT_ID".
 */
package app.chooser;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import shared.config.ConfigLibrary;

import com.common.apps.PackageInfoChooserAdapter;
import com.gardadex.playservicesupdate.R;

import app.ads.AdGate;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PackageChooserFragment extends BottomSheetDialogFragment {

    public View rootView;
    public Context context;
    public RecyclerView recyclerView;
    public PackageInfoChooserAdapter adapter;
    public AdView adView;
    public FrameLayout adContainer;
    public String adUnitId;

    // Replaces the first list entry with the icon and label of the given package
    public void updatePackageInfo(String packageName) {
        // The name is stored on the adapter before the lookup, so it is kept even when the lookup
        // below fails.
        adapter.packageName = packageName;
        try {
            PackageInfo packageInfo = adapter.packageManager.getPackageInfo(packageName, 0);
            // set(0, ...) needs the list to already hold at least one entry, or it throws
            // IndexOutOfBoundsException, which this catch does not handle.
            adapter.menuItems.set(0,
                    new IconItem(packageInfo.applicationInfo.loadIcon(adapter.packageManager),
                    packageInfo.applicationInfo.loadLabel(adapter.packageManager).toString()));
        } catch (PackageManager.NameNotFoundException e) {
            // For an unknown package, only the stack trace is printed and the first entry keeps
            // its previous value.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework adds the returned view to its own
        // container.
        rootView = inflater.inflate(R.layout.fragment_package_info_chooser_dialog, container, false);

        adContainer = rootView.findViewById(R.id.ad_container);
        recyclerView = rootView.findViewById(R.id.package_info_chooser_recycler_view);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(divider);
        // A fixed size lets RecyclerView skip re-measuring itself when only the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This is the adapter built in the constructor, so entries set before the view exists
        // appear here.
        recyclerView.setAdapter(adapter);

        AdGate.isAllowed();
        // The AdView is created in code, so both its ad unit id and its size must be set before
        // loadAd below.
        adView = new AdView(getContext());
        adView.setAdUnitId(adUnitId);
        adContainer.addView(adView);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner size takes a width in dp. For example, 1080 px at density 2.625
        // gives 411.43, which the int cast truncates to 411.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(),adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(ConfigLibrary.createAdRequest());

        return rootView;
    }

    /**
     * With this constructor adUnitId stays null until onCreate restores it from saved state.
     */
    public PackageChooserFragment() {
        // The fragment is not attached to a host yet, so getContext() returns null and the adapter
        // receives a null context.
        this.context = getContext();
        this.adapter = new PackageInfoChooserAdapter(context, this);
    }

    /**
     * Used when the caller supplies the context and the banner ad unit id directly.
     */
    public PackageChooserFragment(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapter = new PackageInfoChooserAdapter(context, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle exists only on recreation; a fresh instance keeps the id set by the
        // constructor.
        if (savedInstanceState != null) {
            // Key must match the one written in onSaveInstanceState.
            adUnitId = savedInstanceState.getString("BANNER_AD_UNIT_ID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Android recreates fragments through the no-arg constructor, so the id must be saved here
        // for onCreate to restore it.
        outState.putString("BANNER_AD_UNIT_ID", adUnitId);
    }
}
