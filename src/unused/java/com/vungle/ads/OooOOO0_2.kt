/*
 * Converts an integer level into the matching OooOOO_2 constant by comparing it with each
 * constant's level, falling back to the error level.
 */
package com.vungle.ads

class OooOOO0_2 private constructor() {
    fun fromValue(value: Int): OooOOO_2 {
        return when (value) {
            OooOOO_2.ERROR_LOG_LEVEL_DEBUG.level -> OooOOO_2.ERROR_LOG_LEVEL_DEBUG
            OooOOO_2.ERROR_LOG_LEVEL_ERROR.level -> OooOOO_2.ERROR_LOG_LEVEL_ERROR
            OooOOO_2.ERROR_LOG_LEVEL_OFF.level -> OooOOO_2.ERROR_LOG_LEVEL_OFF
            else -> OooOOO_2.ERROR_LOG_LEVEL_ERROR
        }
    }
}
