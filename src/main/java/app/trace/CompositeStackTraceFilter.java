/*
 * Shortens stack traces longer than 1024 elements by trying each filter in turn, then falling back
 * to a StackTraceTrimmer if the result is still too long.
 */
package app.trace;

import common.StackTraceTrimmer;

public final class CompositeStackTraceFilter implements StackTraceFilter {
    public final StackTraceFilter[] filters;
    public final StackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceFilter(StackTraceFilter... filters) {
        this.filters = filters;
        fallbackTrimmer = new StackTraceTrimmer();
    }

    @Override public final StackTraceElement[] filter(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }

        // Each filter is given the original elements; stops once the result is small enough.
        StackTraceElement[] trimmed = elements;
        for (StackTraceFilter filter : filters) {
            if (trimmed.length <= 1024) {
                break;
            }
            // With 2000 elements and filters returning 1500 then 900, the second result replaces
            // the first and the loop ends at 900.
            trimmed = filter.filter(elements);
        }

        if (trimmed.length > 1024) {
            trimmed = fallbackTrimmer.trim(trimmed);
        }

        return trimmed;
    }
}
