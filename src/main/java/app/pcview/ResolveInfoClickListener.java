/*
 * Launches the activity picked from an adapter's list of resolved activities. The tapped entry's
 * package and class name become the explicit component of the adapter's intent. The popup is then
 * dismissed and the intent is started from the adapter's context. Because the intent belongs to
 * the adapter, each tap replaces the component set by an earlier tap.
 */
package app.pcview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ResolveInfoClickListener implements View.OnClickListener {

    public final SearchResultAdapter owner;
    public final int position;

    public ResolveInfoClickListener(SearchResultAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        SearchResultAdapter owner = this.owner;
        int position = this.position;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        ActivityInfo resolveInfo = owner.resolveInfoList.get(position).activityInfo;
        Intrinsics.checkNotNullExpressionValue(resolveInfo, "resolveInfo.activityInfo");


        // The owning application's package together with the activity's class name addresses
        // exactly one activity.
        ComponentName rvComponentName = new ComponentName(
                resolveInfo.applicationInfo.packageName,
                resolveInfo.name
        );


        owner.intent.setComponent(rvComponentName);
        owner.popup.dismiss();

        safeStartActivity(owner.context, owner.intent);

    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Context.startActivity throws ActivityNotFoundException if the component cannot be
        // resolved.
        context.startActivity(intent);
    }
}
