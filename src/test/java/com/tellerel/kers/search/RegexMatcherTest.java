/*
 * ranges() wraps a java.util.regex Pattern as RegexMatcher's pattern function (start and length of
 * the next match from an index, or null). It then cuts the input at each range and joins the
 * pieces with "|".
 */
package com.tellerel.kers.search;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class RegexMatcherTest {
    private static String ranges(String input, int limit, String regex) {
        Pattern pattern = Pattern.compile(regex);
        List<String> parts = new ArrayList<>();
        Iterator<IntRange> ranges = new RegexMatcher(input, 0, limit, (text, from) -> {
            Matcher matcher = pattern.matcher(text);
            return matcher.find(from) ? new Pair<>(matcher.start(), matcher.end() - matcher.start()) : null;
        }).iterator();
        while (ranges.hasNext()) {
            IntRange range = ranges.next();
            parts.add(input.substring(range.getFirst(), range.getLast() + 1));
        }
        return String.join("|", parts);
    }

    @Test
    public void rangesBetweenTheMatchesAndTheTail() {
        // ", ?" matches both ", " and ","; the two commas of ",," leave an empty piece between b
        // and c.
        assertEquals("a|b||c", ranges("a, b,, c", 0, ", ?"));
    }

    @Test
    public void limitAndEmptyMatches() {
        // With limit 2 there are two pieces, the second holding the rest unsplit, while limit 0
        // splits at every match. "x*" matches empty at each index 0 to 3, which gives an empty
        // piece at each end.
        assertEquals("a|b,, c", ranges("a, b,, c", 2, ", ?"));
        assertEquals("|a|b|c|", ranges("abc", 0, "x*"));
    }
}
