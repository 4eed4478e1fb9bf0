/*
 * Holds the five required AppInfo values, fixed in the constructor, and the optional ones as
 * public mutable fields that callers set before passing the builder to new AppInfo(builder).
 */
package app.moreapps;

/**
 * Builder for instances of {@link AppInfo}.
 */
public class AppInfoBuilder {
   // required
   public final String title;
   public final String packageName;
   public final int    iconRes;
   public final AppInfo.Category category;
   public final int    order;

   /**
    * Defaults kept when a caller sets no option: not featured, not pinned, and no OneStore id,
    * badge count or subtitle.
    */
   public boolean featured    = false;
   public String  onestoreId  = null;
   public boolean pinned      = false;
   public Integer badgeCount  = null;
   public String  subtitle    = null;


   public AppInfoBuilder(String title, String packageName, int iconRes, AppInfo.Category category,int order) {
     this.title       = title;
     this.packageName = packageName;
     this.iconRes     = iconRes;
     this.category    = category;
     this.order       = order;
   }


}
