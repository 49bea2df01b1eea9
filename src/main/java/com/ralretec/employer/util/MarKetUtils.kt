/*
 * Declares a class with no members, so it holds no state or behavior.
 */
package com.ralretec.employer.util

class MarKetUtils
