/*
 * Builds one tab of promoted apps. A factory packs the list type, the title flag, an optional pair
 * of package names and a category into the fragment's arguments. onCreateView reads them back,
 * loads that category's rows from the asset catalogue, orders them and hands them to a
 * MoreAppAdapter inside a RecyclerView. The catalogue is read again each time the view is created.
 */
package app.common.findapps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.findmoreapps.apps.MoreAppAdapter;
import com.gardadex.playservicesupdate.R;

import app.moreapps.AppInfo;
import app.moreapps.AppInfoBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One tab of the "find more apps" screen: the apps of one category from the catalogue
 * (assets/more_apps.tsv) in their order, the packages of the given pair first. The list type is
 * the store platform whose pages the apps open.
 */
public class TabFragments extends Fragment {

    public static Fragment newInstance(int listType, boolean showTitles, AppInfo.Category category) {
        // Both pair entries are null here, so no package is moved ahead of the others.
        return newInstanceWithPair(listType, showTitles, null, null, category);
    }

    public static Fragment newInstanceWithPair(int listType, boolean showTitles, String first,
                                               String second, AppInfo.Category category) {
        Bundle args = new Bundle();
        args.putInt("list_type", listType);
        args.putBoolean("show_titles", showTitles);
        args.putStringArray("pair", new String[] {first, second});
        // The category is stored by its enum name so that onCreateView can restore it with
        // valueOf.
        args.putString("category", category.name());
        TabFragments fragment = new TabFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        List<AppInfo> apps = load(requireContext(), AppInfo.Category.valueOf(args.getString("category")));
        // Orders by AppInfo's own ordering first; List.sort is stable, so the next sort keeps that
        // order inside each group.
        Collections.sort(apps);
        List<String> pair = Arrays.asList(args.getStringArray("pair"));
        // Compares the negated membership flags, and false sorts before true, so pair members come
        // first. Example: pair {"x","y"} and order a, x, b gives x, a, b.
        apps.sort((a, b) -> Boolean.compare(!pair.contains(a.packageName), !pair.contains(b.packageName)));
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new MoreAppAdapter(requireContext(), args.getInt("list_type"),
                args.getBoolean("show_titles"), apps));
        return list;
    }

    /**
     * The catalogue's apps of one category. Each line holds, separated by tabs: category, order,
     * title, package name, ONE store id and subtitle (the last two may be empty).
     */
    static List<AppInfo> load(Context context, AppInfo.Category category) {
        List<AppInfo> apps = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("more_apps.tsv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A limit of -1 keeps trailing empty fields, so a line ending in two tabs still
                // yields six fields; without it fields[4] or fields[5] would throw.
                String[] fields = line.split("\t", -1);
                // Lines starting with "#" and lines of other categories are skipped.
                if (line.startsWith("#") || !fields[0].equals(category.name())) {
                    continue;
                }
                AppInfoBuilder builder = new AppInfoBuilder(fields[2], fields[3], R.drawable.ic_more_app,
                        category, Integer.parseInt(fields[1]));
                // Empty store id and subtitle become null; MoreAppAdapter hides the subtitle line
                // when it is null.
                builder.onestoreId = fields[4].isEmpty() ? null : fields[4];
                builder.subtitle = fields[5].isEmpty() ? null : fields[5];
                apps.add(new AppInfo(builder));
            }
        } catch (IOException e) {
            // onCreateView cannot throw IOException, so a missing asset or a read error is
            // rethrown unchecked.
            throw new UncheckedIOException(e);
        }
        return apps;
    }
}
