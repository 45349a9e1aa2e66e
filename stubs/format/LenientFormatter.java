// Declares a library type that appupdate.Preconditions' library half names (Guava's lenient format, each
// %s filled in turn); no served package has it under this name.
package format;

public final class LenientFormatter {
    private LenientFormatter() {
    }

    public static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            out.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        return out.append(template.substring(start)).toString();
    }
}
