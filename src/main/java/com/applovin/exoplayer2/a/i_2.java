/*
 * Holds an event time, a decoder name and two longs. On invoke it passes them, with the listener,
 * to a_2.H when methodId is 0 and to a_2.t for any other value.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class i_2 implements p_2.a_2 {

  public final int methodId;

  public final b_2.a_2 eventTime;

  public final String decoderName;

  public final long periodTransitionToken;

  public final long renderingOffset;

  public i_2(
      b_2.a_2 eventTime, String decoderName, long periodTransitionToken, long renderingOffset, int methodId) {
    this.methodId = methodId;
    this.eventTime = eventTime;
    this.decoderName = decoderName;
    this.periodTransitionToken = periodTransitionToken;
    this.renderingOffset = renderingOffset;
  }

  @Override
  public final void invoke(Object listener) {
    // Both targets receive the two longs in constructor order, so swapping them at construction
    // swaps them at the callee.
    switch (this.methodId) {
      case 0:
        a_2.H(eventTime, decoderName, periodTransitionToken, renderingOffset, (b_2) listener);
        return;
      default:
        a_2.t(eventTime, decoderName, periodTransitionToken, renderingOffset, (b_2) listener);
        return;
    }
  }
}
