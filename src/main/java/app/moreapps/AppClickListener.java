/*
 * Handles a tap on one app entry by opening that app's page in the store the adapter is set up
 * for. It reads the context and store type from the shared MoreAppAdapter, and the package name or
 * OneStore id from the AppInfo. It then tries the store app's own URI scheme first and a web page
 * second. A successful startActivity returns at once, while a matched store whose two launches
 * both fail falls through to ConfigLibrary.showStorePopup.
 */
package app.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import shared.config.ConfigLibrary;

import com.common.findmoreapps.apps.MoreAppAdapter;

public class AppClickListener implements View.OnClickListener {
 public final AppInfo appInfo;
 public final MoreAppAdapter adapter;

 public AppClickListener(MoreAppAdapter  adapter, AppInfo appInfo) {
   this.adapter = adapter;
   this.appInfo = appInfo;
 }

 @Override
 public void onClick(View view) {
   Context context = adapter.context;
   int storeType = adapter.storeType;
   String packageName = appInfo.packageName;
   // onestoreId defaults to null in AppInfoBuilder and is read only by the OneStore branch.
   String onestoreId = appInfo.onestoreId;

   Intent intent;
   if (ConfigLibrary.isGooglePlay(storeType)) {
     // 1. intent with package
     try {
       // The first attempt catches any Exception, so every failure of the store-scheme launch
       // moves on to the web fallback.
       intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
       context.startActivity(intent);
       return;
     } catch (Exception unused) {
     }
     // 1-1. if error, intent with packageName
     try {
       // The fallback catches only ActivityNotFoundException, so any other exception from this
       // launch propagates out of onClick.
       intent =
         new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
       context.startActivity(intent);
       return;
     } catch (ActivityNotFoundException unused) {}
   } else if (ConfigLibrary.isOneStore(storeType)) {
     // 2. intent with onestoreId
     try {
       intent = new Intent(Intent.ACTION_VIEW, Uri.parse("onestore://common/product/" + onestoreId));
       context.startActivity(intent);
       return;
     } catch (Exception unused) {}
     // 2.1 if error, intent with onestoreId & browser
     try {
       intent =
         new Intent(
           Intent.ACTION_VIEW, Uri.parse("https://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=" + onestoreId));
       context.startActivity(intent);
       return;
     } catch (ActivityNotFoundException unused) {}
   } else if (ConfigLibrary.isGalaxyStore(storeType)) {
     // 3. intent with package
     try {
       intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + packageName));
       context.startActivity(intent);
       return;
     } catch (Exception unused) {}
     // 3-1. if error, apps.samsung.com with packageName
     try {
       intent =
         new Intent(
           Intent.ACTION_VIEW, Uri.parse("https://apps.samsung.com/appquery/appDetail.as?appId=" + packageName));
       context.startActivity(intent);
       return;
     } catch (ActivityNotFoundException unused) {}
   } else {
     // When no store matches, nothing opens and ConfigLibrary.showStorePopup is not called.
     return;
   }

   // Reached only after a matched store's first launch threw and its web fallback threw
   // ActivityNotFoundException.
   ConfigLibrary.showStorePopup(context);
 }
}
