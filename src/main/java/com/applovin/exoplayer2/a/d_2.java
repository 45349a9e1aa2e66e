/*
 * Holds a call to a_2 until a listener arrives. invoke then passes the stored event time, the two
 * cast arguments and the listener to N or J, chosen by methodId.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

public final class d_2 implements p_2.a_2 {

  public final int methodId;

  public final b_2.a_2 eventTime;

  public final Object loadEventInfo;

  public final Object mediaLoadData;

  public d_2(
      b_2.a_2 eventTime, Object loadEventInfo, Object mediaLoadData, int methodId) {
    this.methodId = methodId;
    this.eventTime = eventTime;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
  }

  @Override
  public final void invoke(Object listener) {
    // Only 0 selects N, with track groups and selections. Any other value, such as 1, selects J,
    // with load info and media data.
    switch (this.methodId) {
      case 0:
        a_2.N(eventTime, (ad) loadEventInfo, (com.applovin.exoplayer2.j.h_2) mediaLoadData, (b_2) listener);
        return;
      default:
        a_2.J(eventTime, (j_2) loadEventInfo, (m_2) mediaLoadData, (b_2) listener);
        return;
    }
  }
}
