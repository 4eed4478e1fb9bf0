/*
 * Immutable description of one promoted app, copied field by field from an AppInfoBuilder, with a
 * natural order used to sort app lists.
 */
package app.moreapps;

public class AppInfo implements Comparable {
 public enum Category {
  GeneralApp,
  DevApp,
  GameApp
 }

 // required
 public final String title;
 public final String packageName;
 public final int    iconRes;
 public final Category category;
 public final int    order;
 public final boolean featured;
 public final boolean pinned;

 // following are optional
 public final String  onestoreId;
 public final Integer badgeCount;
 public final String  subtitle;

 public AppInfo(AppInfoBuilder builder) {
   this.title       = builder.title;
   this.packageName = builder.packageName;
   this.iconRes     = builder.iconRes;
   this.category    = builder.category;
   this.order       = builder.order;
   this.featured    = builder.featured;
   this.onestoreId  = builder.onestoreId;
   this.pinned      = builder.pinned;
   this.badgeCount  = builder.badgeCount;
   this.subtitle    = builder.subtitle;
 }

 /**
  * Sorts by ascending order and breaks ties by title with String.compareTo; for example, orders 2
  * and 5 give -3, so the first sorts earlier. A non-AppInfo argument makes the cast throw
  * ClassCastException.
  */
 @Override
 public int compareTo(Object obj) {

   AppInfo another = (AppInfo) obj;
   int     result  = this.order - another.order;
   if (result == 0) {
     return this.title.compareTo(another.title);
   } else {
     return result;
   }
 }
}
