/*
 * Orders AppInfo objects by one of eight modes chosen by the public order field, which is read on
 * every compare, so changing it affects later sorts. Name modes compare label or package name with
 * String.compareTo, which is case-sensitive. Size and install-date modes compare the long values
 * and fall back to ascending label order on ties, even in the descending modes.
 */
package app.packages;

import java.util.Comparator;

/**
 * Comparator to sort list of {@link AppInfo}.
 */
public class AppSortComparator implements Comparator {

    public enum SortOrder {
        AppNameAscending, AppNameDescending,
        PackageNameAscending, PackageNameDescending,

        ApkSizeAscending, ApkSizeDescending,
        InstallDateAscending, InstallDateDescending
    }

    public SortOrder order;

    public AppSortComparator(SortOrder order) {
        this.order = order;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so any element that isn't an AppInfo throws ClassCastException
        // here.
        AppInfo p1 = (AppInfo) o1;
        AppInfo p2 = (AppInfo) o2;
        switch (this.order) {
            case AppNameAscending:
                return p1.label.compareTo(p2.label);
            case AppNameDescending:
                return -p1.label.compareTo(p2.label);
            case
                    PackageNameAscending:
                return p1.packageName.compareTo(p2.packageName);
            case PackageNameDescending:
                return -p1.packageName.compareTo(p2.packageName);

            case ApkSizeAscending:
                int apkSizeCompareAsc = new Long(p1.apkSize).compareTo(p2.apkSize);
                if (apkSizeCompareAsc != 0) {
                    return apkSizeCompareAsc;
                } else {
                    return p1.label.compareTo(p2.label);
                }
            case ApkSizeDescending:
                // Example: sizes 10 and 20 give -(-1) = 1, so the app of size 20 comes first.
                // Equal sizes fall through to ascending label order.
                int apkSizeCompareDes = -new Long(p1.apkSize).compareTo(p2.apkSize);
                if (apkSizeCompareDes != 0) {
                    return apkSizeCompareDes;
                } else {
                    return p1.label.compareTo(p2.label);
                }
            case InstallDateAscending:
                int dateCompareAsc = new Long(p1.firstInstallTime).compareTo(p2.firstInstallTime);
                if (dateCompareAsc != 0) {
                    return dateCompareAsc;
                } else {
                    return p1.label.compareTo(p2.label);
                }
            case InstallDateDescending:
                int dateCompareDes = -new Long(p1.firstInstallTime).compareTo(p2.firstInstallTime);
                if (dateCompareDes != 0) {
                    return dateCompareDes;
                } else {
                    return p1.label.compareTo(p2.label);
                }
            // Every SortOrder constant has its own case above. A null order throws
            // NullPointerException at the switch before reaching this.
            default:
                return p1.label.compareTo(p2.label);
        }
    }
}
