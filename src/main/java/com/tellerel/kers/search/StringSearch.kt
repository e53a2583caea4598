package com.tellerel.kers.search

fun isSameText(text: String?, other: String?, ignoreCase: Boolean) = text.equals(other, ignoreCase)

fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
