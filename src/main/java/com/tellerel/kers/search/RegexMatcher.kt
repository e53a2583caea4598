package com.tellerel.kers.search

/** The ranges of [input] between the matches that [pattern] (start and length of a match) finds from [startIndex]. */
class RegexMatcher(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val pattern: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    /**
     * Example: "a, b,, c" with ", ?" gives a, b, an empty range, c.
     */
    override fun iterator(): Iterator<IntRange> = MatchIterator(this)
}
