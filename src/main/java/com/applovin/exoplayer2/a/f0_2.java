/*
 * Stores a single target that each interface method casts to a different type. An instance
 * therefore works only through the method matching the object it was built with, and any other
 * call ends in ClassCastException. The methods cover a billing purchase result, a database cursor
 * pass, an analytics event forward, a display change, a messaging success, a latch release and a
 * deferred call.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.view.Display;
import android.widget.PopupWindow;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.m_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.prilazo.windix11launcherr22.launcher.Launcher;

import i5.i0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import app.core.Logger2;

import s0.v_2;
import kotlin.jvm.internal.Intrinsics;

public final class f0_2 implements p_2.a_2, m_2.b_2.a_2, Continuation, OnSuccessListener, t0.a_2.a_3, v_2.a_2, g.d_2 {

  public final Object target;

  public f0_2(Object param) {
    this.target = param;
  }

  @Override
  public void a(e_2 billingResult, List purchases) {

    Launcher launcher = (Launcher) this.target;
    ArrayList<PopupWindow> popupWindows = Launcher.popupWindows;

    // Fails fast when any of the three is null, before any purchase is read.
    Intrinsics.checkNotNullParameter(launcher, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "p0");
    Intrinsics.checkNotNullParameter(purchases, "p1");

    if (purchases.size() > 0) {

      Logger2 logger = launcher.logger3;
      String message = "LauncherInAppPurchaseFlow purchasesResult.getPurchasesList() not null, size= " + purchases.size();
      // log is static and would run even with a null logger3, so getClass() is what fails with
      // NullPointerException in that case.
      logger.getClass();
      Logger2.log(message);

      Iterator it = purchases.iterator();
 
      while (it.hasNext()) {

        Purchase purchase = (Purchase) it.next();

        Logger2 logger1 = launcher.logger3;
        String message1 = "LauncherInAppPurchaseFlow purchase data: " + purchase;

        logger1.getClass();
        Logger2.log(message1);

        // Only purchases whose a() returns 1 add SKUs to pendingNames. All others are logged and
        // skipped.
        if (purchase.a() == 1) {
          Iterator itr = purchase.b().iterator();

          while (itr.hasNext()) {
            String sku = (String) itr.next();

            Logger2 logger3 = launcher.logger3;
            String message3 = "LauncherInAppPurchaseFlow getPurchasedItems sku : " + sku;
            logger3.getClass();
            Logger2.log(message3);
            launcher.pendingNames.add(sku);
          }
        }
      }
    } else {
      launcher.logger3.getClass();
      Logger2.log("LauncherInAppPurchaseFlow purchasesResult.getPurchasesList() size is 0");
    }

    // Posted in both branches, whether or not any SKU was added.
    launcher.runOnUiThread(new androidx.core.widget.c_2(launcher, 3));
  }

  @Override
  public Object apply(Object obj) {
    v_2 store = (v_2) this.target;
    Cursor cursor = (Cursor) obj;
    // Calls store.h once per row, with column 0 as an int, the fixed MAX_RETRIES_REACHED value and
    // column 1 as a string. An empty cursor makes no calls.
    while (cursor.moveToNext()) {
      int count = cursor.getInt(0);
      store.h(count, o0.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
    }
    return null;
  }

  @Override
  public void invoke(Object param) {
    a_2.c0((b_2.a_2) this.target, (b_2) param);
  }

  @Override
  public void onDefaultDisplayChanged(Display display) {
      m_2.a((m_2) this.target, display);
  }

  @Override
  public void onSuccess(Object obj) {
      FirebaseMessaging messaging = (FirebaseMessaging) this.target;
      i0_2 subscriber = (i0_2) obj;
      // The stored flag wins; without one the app-wide default is used.
      boolean enabled = messaging.isAutoInitEnabled();

      if (enabled && subscriber.h.a() != null) {
          boolean running;
          // Reads g while holding the subscriber's monitor, so it sees writes made under the same
          // lock.
          synchronized (subscriber) {
              running = subscriber.g;
          }
          if (!running) {
              subscriber.e(0L);
          }
      }
  }

  @Override
  public Object then(Task task) {
    CountDownLatch countDownLatch = (CountDownLatch) this.target;
    ExecutorService executorService = k4.l0_2.a;

    // Releases any thread waiting on the latch once the count reaches zero. The task's outcome is
    // not inspected, and the continuation's result is null.
    countDownLatch.countDown();
    return null;
  }

  @Override
  public Object execute() {
    return ((s0.d_2) this.target).c();
  }
}
