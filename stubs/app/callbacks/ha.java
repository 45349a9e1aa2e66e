// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package app.callbacks;

/** Measurement flag values: each flag reads its default. */
public final class ha {
    public static final ha d = new ha();

    private final Flags flags = new Flags();

    public Flags zza_5() {
        return flags;
    }

    public static final class Flags {
        public long zze() {
            return 0L;
        }

        public long zzh() {
            return 0L;
        }

        public long zzi() {
            return 0L;
        }

        public long zzl() {
            return 0L;
        }

        public long zzo() {
            return 0L;
        }
    }
}
