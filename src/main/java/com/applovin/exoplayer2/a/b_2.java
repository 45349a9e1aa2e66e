/*
 * Declares the callbacks for playback analytics events and two value types carried with them.
 * Almost every callback takes an a_2 first, an immutable record of the event's timing and
 * position, followed by data for that event. The overloads differ only in parameter types and
 * count, so the caller's argument types choose which one runs. The single callback without an a_2
 * receives the player and a b_3, which maps event ids to their a_2 records. Methods marked
 * deprecated sit beside overloads with more parameters, for example a decoder callback that adds
 * an initialized timestamp.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {
    @Deprecated
    void a(a_2 eventTime);

    void a(a_2 eventTime, float playbackSpeed);

    void a(a_2 eventTime, int audioSessionId);

    void a(a_2 eventTime, int width, int height);

    @Deprecated
    void a(a_2 eventTime, int videoWidth, int videoHeight, int videoUnappliedRotationDegrees,
            float pixelWidthHeightRatio);

    void a(a_2 eventTime, int count, long elapsedMs);

    void a(a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    @Deprecated
    void a(a_2 eventTime, int trackType, e_2 counters);

    @Deprecated
    void a(a_2 eventTime, int trackType, v_2 format);

    @Deprecated
    void a(a_2 eventTime, int trackType, String decoderName, long initializationDurationMs);

    void a(a_2 eventTime, long positionMs);

    void a(a_2 eventTime, long positionMs, int eventId);

    void a(a_2 eventTime, @Nullable ab item, int reason);

    void a(a_2 eventTime, ac mediaMetadata);

    void a(a_2 eventTime, ak trackInfo);

    void a(a_2 eventTime, am parameters);

    void a(a_2 eventTime, an.a_2 trackGroups);

    void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason);

    void a(a_2 eventTime, e_2 counters);

    void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 counters);

    void a(a_2 eventTime, ad trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections);

    void a(a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData);

    void a(a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData, IOException error, boolean wasCanceled);

    void a(a_2 eventTime, m_2 mediaLoadData);

    void a(a_2 eventTime, o_2 size);

    @Deprecated
    void a(a_2 eventTime, v_2 format);

    void a(a_2 eventTime, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation);

    void a(a_2 eventTime, Exception error);

    void a(a_2 eventTime, Object surface, long renderTimeMs);

    void a(a_2 eventTime, String decoderName);

    @Deprecated
    void a(a_2 eventTime, String decoderName, long initializationDurationMs);

    void a(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void a(a_2 eventTime, boolean playWhenReady);

    @Deprecated
    void a(a_2 eventTime, boolean shuffleModeEnabled, int reason);

    void a(an player, b_3 events);

    @Deprecated
    void b(a_2 eventTime);

    void b(a_2 eventTime, int playbackSuppressionReason);

    void b(a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

    @Deprecated
    void b(a_2 eventTime, int trackType, e_2 counters);

    void b(a_2 eventTime, e_2 counters);

    void b(a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData);

    @Deprecated
    void b(a_2 eventTime, v_2 format);

    void b(a_2 eventTime, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation);

    void b(a_2 eventTime, Exception error);

    void b(a_2 eventTime, String decoderName);

    @Deprecated
    void b(a_2 eventTime, String decoderName, long initializationDurationMs);

    void b(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void b(a_2 eventTime, boolean isLoading);

    void b(a_2 eventTime, boolean playWhenReady, int reason);

    @Deprecated
    void c(a_2 eventTime);

    void c(a_2 eventTime, int repeatMode);

    void c(a_2 eventTime, e_2 counters);

    void c(a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData);

    void c(a_2 eventTime, Exception error);

    void c(a_2 eventTime, boolean isPlaying);

    void d(a_2 eventTime);

    @Deprecated
    void d(a_2 eventTime, int reason);

    void d(a_2 eventTime, e_2 counters);

    void d(a_2 eventTime, Exception error);

    @Deprecated
    void d(a_2 eventTime, boolean isLoading);

    void e(a_2 eventTime);

    void e(a_2 eventTime, int state);

    void e(a_2 eventTime, boolean shuffleModeEnabled);

    void f(a_2 eventTime);

    void f(a_2 eventTime, int reason);

    void g(a_2 eventTime);

    void h(a_2 eventTime);

    /**
     * Records two positions at once. Fields b to e hold the timeline, window, period and position
     * given for the event, and fields f to i hold the current ones, so the two sets can differ.
     * Field a holds the realtime reading and j the total buffered duration.
     */
    final class a_2 {

        public final long a;

        public final ba_2 b;

        public final int c;

        /**
         * May be null, as may h. equals and hashCode go through Objects, which accepts null on
         * either side.
         */
        @Nullable
        public final p_2.a_2 d;

        public final long e;

        public final ba_2 f;

        public final int g;

        @Nullable
        public final p_2.a_2 h;

        /**
         * Plain longs with no range check, so negative values are stored as given.
         */
        public final long i;

        public final long j;

        /**
         * Assigns all ten arguments directly with no validation, so the timeline and period
         * objects are the caller's own references.
         */
        public a_2(
                long realtimeMs,
                ba_2 timeline,
                int windowIndex,
                @Nullable p_2.a_2 mediaPeriodId,
                long eventPlaybackPositionMs,
                ba_2 currentTimeline,
                int currentWindowIndex,
                @Nullable p_2.a_2 currentMediaPeriodId,
                long currentPlaybackPositionMs,
                long totalBufferedDurationMs) {
            this.a = realtimeMs;
            this.b = timeline;
            this.c = windowIndex;
            this.d = mediaPeriodId;
            this.e = eventPlaybackPositionMs;
            this.f = currentTimeline;
            this.g = currentWindowIndex;
            this.h = currentMediaPeriodId;
            this.i = currentPlaybackPositionMs;
            this.j = totalBufferedDurationMs;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // A same-reference match returns at once. The exact class check means an a_2 never
            // equals an object of another type, even one with equal field values.
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            a_2 eventTime = (a_2) o;
            // The cheap primitive comparisons run before the timeline and period objects are
            // compared. A single difference, such as realtime 1000 against 1001, makes the records
            // unequal.
            return a == eventTime.a
                    && c == eventTime.c
                    && e == eventTime.e
                    && g == eventTime.g
                    && i == eventTime.i
                    && j == eventTime.j
                    && Objects.equal(b, eventTime.b)
                    && Objects.equal(d, eventTime.d)
                    && Objects.equal(f, eventTime.f)
                    && Objects.equal(h, eventTime.h);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, so equal records hash alike and can
            // serve as map keys.
            return Objects.hashCode(a, b, c, d, e, f, g, h, i, j);
        }
    }

    /**
     * Bundles a flag set with the a_2 of each flagged event, keeping only the entries whose ids
     * appear in the flags.
     */
    final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 a;

        private final SparseArray<a_2> b;

        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimes) {
            this.a = flags;
            // Sized to the flag count, because exactly one entry is appended per flag.
            SparseArray<a_2> events = new SparseArray<>(flags.a());
            for (int i = 0; i < flags.a(); i++) {
                int event = flags.b(i);
                // Keyed by the id from flags.b(i), so eventTimes entries for ids not in the flags
                // are dropped. SparseArray.append is fastest with ascending keys and otherwise
                // acts like put, so a repeated id keeps the last value.
                events.append(event, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(event)));
            }
            this.b = events;
        }
    }
}
