/*
 * Holds an event time and one argument until invoke. There, methodId 0 calls a_2.d0 with the
 * argument cast to g.a_2, and any other value calls a_2.s with it cast to e_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

public final class h_2 implements p_2.a_2 {

  public final int methodId;

  public final b_2.a_2 eventTime;

  public final Object argument;

  public h_2(
      b_2.a_2 eventTime, Object argument, int methodId) {
    this.methodId = methodId;
    this.eventTime = eventTime;
    this.argument = argument;
  }

  @Override
  public final void invoke(Object listener) {
    switch (this.methodId) {
      case 0:
        a_2.d0(eventTime, (com.applovin.exoplayer2.g.a_2) argument, (b_2) listener);
        return;
      default:
        a_2.s(eventTime, (e_2) argument, (b_2) listener);
        return;
    }
  }
}
