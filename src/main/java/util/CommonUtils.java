/*
 * Gathers static helpers: choosing how a d_2 is made from a p_2 block, unwrapping an intercepted
 * d_2, escaping bytes into quoted text, wrapping a c6_2 by whether it is serializable, matching a
 * label in parallel arrays, and reading the google_app_id string resource. It also holds eagerly
 * built static objects and the instance slot that AppLogger fills lazily.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import b0.f_2;

import d1.l_2;

import g9.d_2;
import g9.g_2;

import h9.c_2;

import java.io.Serializable;
import java.util.List;

import m1.bv0;
import m1.cc0;
import m1.pq1;
import m1.ut0;
import m1.v92;
import m1.zr1;

import app.functions.p_2;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.c6_2;
import app.callbacks.c9_2;
import app.callbacks.d6_2;
import app.callbacks.d9_2;
import app.callbacks.e6_2;
import app.callbacks.lb;

import y1.g1_2;
import y1.i1_2;
import y1.w2_2;

public class CommonUtils implements cc0, ut0, v92, g1_2 {

    public static f_2 sharedValue;

    /**
     * This stays null here and is set lazily by AppLogger's constructor under a lock on this
     * class. The eagerly built instances below are separate objects.
     */
    public static CommonUtils instance;
    public static final CommonUtils firstInstance = new CommonUtils();
    public static final zr1 firstShared = new zr1(1);
    public static final CommonUtils secondInstance = new CommonUtils();
    public static final pq1 secondShared = new pq1();
    public static final CommonUtils thirdInstance = new CommonUtils();
    public static final q1.b_2 thirdShared = new q1.b_2(1);
    public static final c9_2 fourthShared = new c9_2();
    public static final d9_2 fifthShared = new d9_2();
    public static final CommonUtils fourthInstance = new CommonUtils();

    /**
     * There are three paths. A block of type i9.a_2 builds the result itself through create.
     * Otherwise, a completion whose context is exactly g_2.c gets an h9.b_2, and any other context
     * gets a c_2 that also carries the context. The context check is by identity.
     */
    public static final d_2 createCoroutine(Object receiver, d_2 completion, p_2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        if (block instanceof i9.a_2) {
            final d_2 continuation = ((i9.a_2) block).create(receiver, completion);
            return continuation;
        }

        final g9.f_2 context = completion.getContext();

        if (context == g_2.c) {
            return new h9.b_2(receiver, completion, block);
        }

        return new c_2(completion, context, block, receiver);
    }

    /**
     * Escapes each byte for display inside a quoted string. The control and quote characters
     * listed get named escapes, printable ASCII 32 to 126 appears as itself, and every other byte
     * becomes three octal digits.
     */
    public static String escapeBytes(j6.d_2 bytes) {
        StringBuilder output = new StringBuilder(bytes.size());

        for (int i = 0; i < bytes.size(); ++i) {
            byte b = bytes.a(i);

            switch (b) {
                case 7: // '\a' (bell)
                    output.append("\\a");
                    break;
                case 8: // '\b'
                    output.append("\\b");
                    break;
                case 9: // '\t'
                    output.append("\\t");
                    break;
                case 10: // '\n'
                    output.append("\\n");
                    break;
                case 11: // vertical tab
                    output.append("\\v");
                    break;
                case 12: // '\f'
                    output.append("\\f");
                    break;
                case 13: // '\r'
                    output.append("\\r");
                    break;
                case 34: // '"'
                    output.append("\\\"");
                    break;
                case 39: // '''
                    output.append("\\\'");
                    break;
                case 92: // '\\'
                    output.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so 0x80 arrives as -128 and fails this test. The masks
                    // below use only its low bits, which gives 2, 0, 0 and the text \200; 127
                    // gives \177 and 0 gives \000.
                    if (b >= 32 && b <= 126) {
                        output.append((char) b);
                    } else {
                        // Octal escape for non-printable / high-bit bytes
                        int first = 48 + (b >>> 6 & 3);
                        int second = 48 + (b >>> 3 & 7);
                        int third = 48 + (b & 7);
                        output.append('\\')
                                .append((char) first)
                                .append((char) second)
                                .append((char) third);
                    }
                    break;
            }
        }
        return output.toString();
    }

    /**
     * Returns the result of intercepted() when the argument is an i9.c_2 and that result is
     * non-null; in every other case the argument comes back unchanged.
     */
    public static final d_2 intercepted(d_2 continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        d_2<Object> intercepted;
        i9.c_2 companion = null;
        if (continuation instanceof i9.c_2) {
            companion = (i9.c_2) continuation;
        }

        if (companion != null) {
            intercepted = companion.intercepted();

            if (intercepted != null) {
                return intercepted;
            }
        }

        return continuation;
    }

    /**
     * A value already of type e6_2 or d6_2 is returned as it is, so a second call adds no extra
     * layer. Otherwise a Serializable value goes into d6_2 and any other value into e6_2.
     */
    public static c6_2 wrapSerializable(c6_2 value) {
        return !(value instanceof e6_2) && !(value instanceof d6_2)
                ? (value instanceof Serializable
                ? new d6_2(value)
                : new e6_2(value))
                : value;
    }

    /**
     * Scans only the first min(candidates.length, returnValues.length) entries and returns the
     * value at the first equal index; null matches only null. For example, "b" with candidates
     * {"a","b","b"} and values {"1","2"} gives "2". No match gives null.
     */
    public static String findMatchingValue(String actualLabel, String[] candidates, String[] returnValues) {
        int size = Math.min(candidates.length, returnValues.length);

        int i = 0;

        while (i < size) {
            String candidate = candidates[i];
            boolean matches;

            if (actualLabel == null) {
                matches = candidate == null;
            } else {
                matches = actualLabel.equals(candidate);
            }

            if (matches) {
                return returnValues[i];
            }

            ++i;
        }

        return null;
    }

    public static String getGoogleAppId(Context context, String packageName) {
        String result = null;
        l_2.h(context);
        Resources resources = context.getResources();

        // A null or empty packageName falls back to the value from w2_2.a. getIdentifier returns 0
        // when that package has no such string, and both that case and a failed getString leave
        // the result null.
        String pkg = TextUtils.isEmpty(packageName) ? w2_2.a(context) : packageName;
        int resId = resources.getIdentifier("google_app_id", "string", pkg);
        if (resId != 0) {
            try {
                result = resources.getString(resId);
            } catch (Resources.NotFoundException ignored) {

            }
        }
        return result;
    }

    @Override
    public Object zza_3() {
        // Reading the field makes sure i1_2 is initialized before the lookup.
        List entries = i1_2.a;
        return lb.d.zza_5().zza();
    }

    @Override
    public void zza() {
    }

    /**
     * An argument that is not a bv0 throws ClassCastException.
     */
    @Override
    public void zza_4(Object pair) {
        ((bv0) pair).zzr();
    }
}
