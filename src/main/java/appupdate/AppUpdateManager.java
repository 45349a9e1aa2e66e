/*
 * Contract for fetching update info as an asynchronous task and for launching an update flow from
 * an activity; startUpdate reports whether a flow was started.
 */
package appupdate;

import android.content.IntentSender;
import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import tasks.Task2;

public interface AppUpdateManager {
    @NonNull
    Task2 requestUpdateInfo();

    boolean startUpdate(@NonNull AppUpdateInfo appUpdateInfo, @NonNull AppCompatActivity appCompatActivity) throws IntentSender.SendIntentException;
}
