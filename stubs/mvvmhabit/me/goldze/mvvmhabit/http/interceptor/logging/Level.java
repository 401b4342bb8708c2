// Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.interceptor.logging.Level (library not
// served): how much of each HTTP exchange the logging interceptor prints.
package me.goldze.mvvmhabit.http.interceptor.logging;

public enum Level {
    /** Nothing is logged. */
    NONE,
    /** Request and response lines. */
    BASIC,
    /** Lines and headers. */
    HEADERS,
    /** Lines, headers and bodies. */
    BODY
}
