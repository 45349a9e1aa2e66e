/*
 * Stores a single target that each method casts to its own type. The picker callback expects a
 * grid dialog, the extractor factory an l_2 and invoke an event time for analytics forwarding.
 * then turns a task's Bundle into a token or an IOException.
 */
package com.applovin.exoplayer2.a;

import android.os.Bundle;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.shawnlin.numberpicker.NumberPicker;

import app.ui2.GridCountDialog;

import java.io.IOException;

public final class l0_2
implements p_2.a_2,
           s_2.a_2,
           Continuation,
           NumberPicker.OnValueChangeListener {

  public final Object target;

  public l0_2(Object listener) {
    this.target = listener;
  }

  /**
   * The picked number is the landscape row count; it multiplies landscapeLandscapeCount. With 4
   * and a pick of 3, setupGrid receives 4 and 12.
   */
  @Override
  public final void onValueChange(NumberPicker picker, int oldVal, int number) {
    GridCountDialog dialog = (GridCountDialog) this.target;

    // Stored before setupGrid runs, so the dialog already holds the new count during that call.
    dialog.landscapeVerticalCount = number;
    dialog.setupGrid(dialog.landscapeLandscapeCount, number * dialog.landscapeLandscapeCount);
  }

  @Override
  public final s_2 createProgressiveMediaExtractor() {
      return com.applovin.exoplayer2.h.u_2.a_2.b((l_2) this.target);
  }

  @Override
  public final Object then(Task task) throws IOException {
    // If the task failed with an IOException, getResult rethrows that same exception.
    Bundle responseData = ((Task<Bundle>) task).getResult(IOException.class);

    if (responseData == null) {
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    // Lookup order is registration_id, then unregistered, and error is read only when both are
    // missing. An error of RST maps to INSTANCE_ID_RESET, any other non-null error becomes the
    // exception message, and no error at all gives SERVICE_NOT_AVAILABLE.
    String token = responseData.getString("registration_id");

    if (token == null) {
      token = responseData.getString("unregistered");

      if (token == null) {
        String error = responseData.getString("error");

        if ("RST".equals(error)) {
          throw new IOException("INSTANCE_ID_RESET");
        }

        if (error != null) {
          throw new IOException(error);
        }

        responseData.toString();
        new Throwable();
        throw new IOException("SERVICE_NOT_AVAILABLE");
      }
    }

    return token;
  }

  @Override
  public final void invoke(Object listener) {
    a_2.p((b_2.a_2) this.target, (b_2) listener);
  }
}
