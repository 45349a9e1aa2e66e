/*
 * Gathers the main screen's views: a root DrawerLayout, a second DrawerLayout, a content
 * FrameLayout, a notification panel, a smart panel and a taskbar view, so one object reaches each
 * of them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.taskbar.TaskbarView;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.SmartPanel;

public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NotificationPanel notificationPanel;

  @NonNull
  public final DrawerLayout rightDrawer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SmartPanel smartPanel;

  @NonNull
  public final TaskbarView taskbarView;

  public MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout rightDrawer,
      @NonNull NotificationPanel notificationPanel, @NonNull SmartPanel smartPanel,
      @NonNull TaskbarView taskbarView, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.rightDrawer = rightDrawer;
    // rightDrawer and drawerLayout are both set from the rightDrawer argument, so they refer to
    // the same DrawerLayout; the rootView argument is stored separately and can be a different
    // view.
    this.drawerLayout = rightDrawer;
    this.notificationPanel = notificationPanel;
    this.smartPanel = smartPanel;
    this.taskbarView = taskbarView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
