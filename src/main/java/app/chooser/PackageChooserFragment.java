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

import c.i.e.e_2;
import c.t.d.n;
import c.t.d.o;
import c.z.t0;

import com.common.apps.PackageInfoChooserAdapter;
import com.gardadex.playservicesupdate.R;

import app.ads.AdGate;

import d.d.b.b.a.g_2;
import d.d.b.b.a.h;
import d.d.b.c.q.m;

/**
 * Fragment with a package chooser list and a banner ad below it.
 */
public class PackageChooserFragment extends m {

    public View rootView;
    public Context context;
    public RecyclerView recyclerView;
    public PackageInfoChooserAdapter adapter;
    public h adView;
    public FrameLayout adContainer;
    public String adUnitId;

    // Replaces the first list entry with the icon and label of the given package
    public void updatePackageInfo(String packageName) {
        // Stored before the lookup, so it stays set even when the package is not installed and row
        // 0 keeps its old content.
        adapter.packageName = packageName;
        try {
            PackageInfo packageInfo = adapter.packageManager.getPackageInfo(packageName, 0);
            // Requires the adapter list to already hold a first entry.
            adapter.items.set(0,
                    new IconItem(packageInfo.applicationInfo.loadIcon(adapter.packageManager),
                    packageInfo.applicationInfo.loadLabel(adapter.packageManager).toString()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_package_info_chooser_dialog, container, false);

        adContainer = rootView.findViewById(R.id.ad_container);
        recyclerView = rootView.findViewById(R.id.package_info_chooser_recycler_view);
        o divider = new o(j(),LinearLayoutManager.VERTICAL);
        divider.d(e_2.e(j(),R.drawable.divider));
        recyclerView.g(divider);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(j());
        llm.z1(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new n());
        recyclerView.setAdapter(adapter);

        AdGate.isAllowed();
        adView = new h(j());
        adView.setAdUnitId(adUnitId);
        adContainer.addView(adView);
        // Screen width is taken from the hosting activity's default display.
        Display display = g().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels to dp, truncated by the cast, for example 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);
        g_2 adSize = g_2.a (j(),adWidth);
        adView.setAdSize(adSize);
        adView.a(t0.U());

        return rootView;
    }

    /**
     * With this constructor adUnitId stays null until Q restores it from saved state.
     */
    public PackageChooserFragment() {
        this.context = j();
        this.adapter = new PackageInfoChooserAdapter(context, this);
    }

    public PackageChooserFragment(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapter = new PackageInfoChooserAdapter(context, this);
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        if (savedInstanceState != null) {
            // Key must match the one written in g0.
            adUnitId = savedInstanceState.getString("BANNER_AD_UNIT_ID");
        }
    }

    @Override
    public void g0(Bundle outState) {
        super.g0(outState);
        outState.putString("BANNER_AD_UNIT_ID", adUnitId);
    }
}
