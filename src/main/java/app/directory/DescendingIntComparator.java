/*
 * Raw Comparator that casts both values to Integer and returns the second minus the first, so
 * compare(2, 5) gives 3 and 5 sorts ahead of 2.
 */
package app.directory;

import java.util.Comparator;

// Orders integers from largest to smallest
public final class DescendingIntComparator implements Comparator {

    @Override
    public final int compare(Object firstValue, Object secondValue) {
        final Integer firstInt = (Integer) firstValue;
        final Integer secondInt = (Integer) secondValue;
        return secondInt.intValue() - firstInt.intValue();
    }

}
