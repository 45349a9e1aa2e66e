// Declares a library type that appupdate.Preconditions' library half names (a measurement flag source);
// no served package has it and no job uses it.
package flags;

public final class FlagSource {
    public static final FlagSource INSTANCE = new FlagSource();

    public Flags get() {
        return new Flags();
    }

    public static final class Flags {
        public long sdkCount() {
            return 0L;
        }
    }
}
