package com.tellerel.kers.search

/**
 * Yields the ranges of input between matches of matcher.pattern, from startIndex on, and finally
 * the tail after the last match.
 */
class MatchIterator internal constructor(private val matcher: RegexMatcher) : Iterator<IntRange> {
    private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    private var currentMatch: IntRange? = null
    /**
     * startIndex is clamped into 0..input.length so a negative or oversized start never reads
     * outside input.
     */
    private var nextStart: Int = matcher.startIndex.coerceIn(0, matcher.input.length)
    private var matchCount: Int = 0
    private var rangeStart: Int =
        matcher.startIndex.coerceIn(0, matcher.input.length)

    private fun computeNext() {
        // -1 marks that the tail range was already returned, so iteration ends.
        if (nextStart < 0) {
            nextState = 0
            currentMatch = null
            return
        }

        // With a positive limit, the limit-th range is the whole rest of input. Limit 2 on "a,b,c"
        // split on "," gives 0..0, then 2..4.
        if (matcher.limit > 0 && ++matchCount >= matcher.limit) {
            // Reached limit, add tail and done
            currentMatch =
                IntRange(
                    rangeStart,
                    matcher.input.lastIndex
                )
            nextStart = -1
            nextState = 1
            return
        }

        // After an empty match at the end, nextStart is input.length + 1, and only the tail
        // remains.
        if (nextStart > matcher.input.length) {
            // No match past end, add tail and done
            currentMatch =
                IntRange(
                    rangeStart,
                    matcher.input.lastIndex
                )
            nextStart = -1
            nextState = 1
            return
        }

        // find next match
        val match =
            matcher.pattern.invoke(
                matcher.input,
                nextStart
            ) ?: run {
            // No more matches, add tail and done
            currentMatch =
                IntRange(
                    rangeStart,
                    matcher.input.lastIndex
                )
            nextStart = -1
            nextState = 1
            return
        }

        // range up to the match; the next range starts after it
        val matchStart = match.first
        // The pattern result is read as match start and length.
        val matchLength = match.second
        currentMatch = rangeStart until matchStart
        rangeStart = matchStart + matchLength
        nextStart = rangeStart + if (matchLength == 0) 1 else 0 // empty match: search again one past it
        nextState = 1
    }

    operator override fun hasNext(): Boolean {
        if (nextState == -1) {
            computeNext()
        }
        return nextState == 1
    }

    operator override fun next(): IntRange {
        if (nextState == -1) {
            computeNext()
        }
        if (nextState == 0)
            throw kotlin.NoSuchElementException()
        // Clearing the range and resetting the state makes the next hasNext or next compute
        // afresh.
        val result = currentMatch as IntRange
        currentMatch = null
        nextState = -1
        return result
    }
}
