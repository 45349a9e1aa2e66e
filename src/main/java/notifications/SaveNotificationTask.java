/*
 * Turns one StatusBarNotification into an AppSummary and files it under its package in the
 * LauncherDataStore. It first checks the store's current models for a case-insensitive package
 * match. On a match it reloads the list saved in SharedPreferences, appends the summary to that
 * package's entry, and moves its timestamp forward. Otherwise it builds a new PackageSnapshot
 * holding only this summary. Both branches hand the entry to updateNotificationModel, and call
 * returns Unit.INSTANCE.
 */
package notifications;

import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;

import com.google.gson.Gson;
import app.launcher.storage.LauncherDataStore;
import app.model.AppSummary;
import app.model.PackageSnapshot;
import app.accessibility.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.INotificationInterceptor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class SaveNotificationTask implements Callable {
    public final INotificationInterceptor notificationInterceptor;
    public final StatusBarNotification statusBarNotification;

    public SaveNotificationTask(INotificationInterceptor notificationInterceptor,
        StatusBarNotification statusBarNotification) {
        this.notificationInterceptor = notificationInterceptor;
        this.statusBarNotification = statusBarNotification;
    }

    @Override
    public final Object call() {
        LauncherDataStore dataStore = this.notificationInterceptor.helper;

        String groupKey;
        // Any failure reading the group key, including the null check, falls back to "noGroupKey".
        try {
            groupKey = this.statusBarNotification.getGroupKey();
            Intrinsics.checkNotNullExpressionValue(groupKey, "{\n            sbn.groupKey\n        }");
        } catch (Exception e) {
            groupKey = "noGroupKey";
        }

        String packageName = this.statusBarNotification.getPackageName();
        long postTime = this.statusBarNotification.getPostTime();
        // String.valueOf on a missing extra yields the four-letter string "null", so title and
        // text are never null here.
        String title = String.valueOf(this.statusBarNotification.getNotification().extras.getCharSequence("android.title"));
        String text = String.valueOf(this.statusBarNotification.getNotification().extras.getCharSequence("android.text"));
        if (this.statusBarNotification.getNotification().tickerText != null) {
            this.statusBarNotification.getNotification().tickerText.toString();
        }

        int id = this.statusBarNotification.getId();
        AppSummary notification = new AppSummary(packageName, postTime, title, text, groupKey, id);

        // Throws NullPointerException if the helper is null, before anything is read.
        dataStore.getClass();
        Iterator modelIterator = dataStore.getNotificationModels().iterator();

        boolean exists;
        // Sets exists when any model's name equals the package name ignoring case, so
        // "com.Example" matches "com.example".
        while (true) {
            if (modelIterator.hasNext()) {
                Object model = modelIterator.next();
                if (!StringsKt.equals(((PackageSnapshot) model).name, notification.packageName, true)) {
                    continue;
                }

                exists = true;
                break;
            }

            exists = false;
            break;
        }

        if (exists) {
            String packageKey = notification.packageName;
            Intrinsics.checkNotNull(packageKey);
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = dataStore.getContext()
                .getSharedPreferences("notification_models", 0);
            Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
            Gson gson = new Gson();

            // An absent key yields "", which is treated as an empty list rather than parsed.
            String stored = preferences.getString("myNotificationModels", "");
            Intrinsics.checkNotNull(stored);
            boolean isEmpty = stored.length() == 0;

            ArrayList models;
            if (isEmpty) {
                models = new ArrayList();
            } else {
                // The TypeToken subclass carries the generic list type, so Gson builds
                // PackageSnapshot elements instead of plain maps.
                Type type = (new LauncherDataStore.NotificationModelsType()).getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<java.\u2026icationObject>>() {}.type");
                Object parsed = gson.fromJson(stored, type);
                Intrinsics.checkNotNullExpressionValue(parsed, "{\n            val type: \u2026son(json, type)\n        }");
                models = (ArrayList) parsed;
            }

            Iterator storedIterator = models.iterator();

            // Takes the first case-insensitive match in the saved list; if the saved list lacks
            // the package even though the store's models had it, the checkNotNull below throws.
            PackageSnapshot entry = null;

            while (storedIterator.hasNext()) {
                PackageSnapshot candidate = (PackageSnapshot) storedIterator.next();
                if (StringsKt.equals(candidate.name, packageKey, true)) {
                    entry = candidate;
                    break;
                }
            }

            PackageSnapshot existingModel = entry;
            Intrinsics.checkNotNull(existingModel);
            ArrayList existingEntries = existingModel.entries;
            Intrinsics.checkNotNull(existingEntries);
            // Appended at the end, so the newest summary is last.
            existingEntries.add(notification);
            existingModel.entries = existingEntries;
            existingEntries.size();

            // The entry's timestamp becomes the post time of its latest notification.
            existingModel.timestamp = notification.postTime;
            dataStore.updateNotificationModel(existingModel);
        } else {
            PackageSnapshot newEntry = new PackageSnapshot();
            newEntry.name = notification.packageName;
            newEntry.timestamp = notification.postTime;

            // Trims the text the same way Kotlin's trim does and leaves the block if anything
            // remains; otherwise it trims the title, and any exception falls through to trimming
            // the title.
            textCheck:
            {
                try {
                    String value = notification.text;
                    if (value != null) {
                        // For an empty string end is -1, the loop is skipped and subSequence(0, 0)
                        // gives "".
                        int end = value.length() - 1;
                        boolean startFound = false;
                        int start = 0;

                        // Characters with code 32 or less count as whitespace; start moves right
                        // past them, then end moves left: for "  hi " start stops at 2 and end at
                        // 3, giving "hi".
                        while (start <= end) {
                            boolean whitespace;
                            if (!startFound) {
                                if (Intrinsics.compare((int) value.charAt(start), 32) <= 0) {
                                    whitespace = true;
                                } else {
                                    whitespace = false;
                                }
                            } else {
                                if (Intrinsics.compare((int) value.charAt(end), 32) <= 0) {
                                    whitespace = true;
                                } else {
                                    whitespace = false;
                                }
                            }

                            if (!startFound) {
                                if (whitespace) {
                                    ++start;
                                } else {
                                    startFound = true;
                                }
                            } else {
                                if (!whitespace) {
                                    break;
                                }

                                --end;
                            }
                        }

                        String candidate = value.subSequence(start, end + 1).toString();
                        if (candidate.length() > 0) {
                            break textCheck;
                        }
                    }

                    value = notification.title;
                    if (value != null) {
                        int end = value.length() - 1;
                        boolean startFound = false;
                        int start = 0;

                        while (start <= end) {
                            boolean whitespace;
                            if (!startFound) {
                                if (Intrinsics.compare((int) value.charAt(start), 32) <= 0) {
                                    whitespace = true;
                                } else {
                                    whitespace = false;
                                }
                            } else {
                                if (Intrinsics.compare((int) value.charAt(end), 32) <= 0) {
                                    whitespace = true;
                                } else {
                                    whitespace = false;
                                }
                            }

                            if (!startFound) {
                                if (whitespace) {
                                    ++start;
                                } else {
                                    startFound = true;
                                }
                            } else {
                                if (!whitespace) {
                                    break;
                                }

                                --end;
                            }
                        }

                        value.subSequence(start, end + 1).toString();
                    }
                } catch (Exception e) {
                    String value = notification.title;
                    if (value != null) {
                        int end = value.length() - 1;
                        boolean startFound = false;
                        int start = 0;

                        while (start <= end) {
                            boolean whitespace;
                            if (!startFound) {
                                if (Intrinsics.compare((int) value.charAt(start), 32) <= 0) {
                                    whitespace = true;
                                } else {
                                    whitespace = false;
                                }
                            } else {
                                if (Intrinsics.compare((int) value.charAt(end), 32) <= 0) {
                                    whitespace = true;
                                } else {
                                    whitespace = false;
                                }
                            }

                            if (!startFound) {
                                if (whitespace) {
                                    ++start;
                                } else {
                                    startFound = true;
                                }
                            } else {
                                if (!whitespace) {
                                    break;
                                }

                                --end;
                            }
                        }

                        value.subSequence(start, end + 1).toString();
                    }
                }
            }

            // A new package starts with a one-element list holding only this summary.
            ArrayList newList = new ArrayList();
            newList.add(notification);
            newEntry.entries = newList;
            newList.size();

            String label = notification.packageName;
            Intrinsics.checkNotNull(label);
            // The label is looked up by package name.
            AppUtils.getAppLabel(dataStore.getContext(), label);
            dataStore.updateNotificationModel(newEntry);
        }
        return Unit.INSTANCE;
    }
}
