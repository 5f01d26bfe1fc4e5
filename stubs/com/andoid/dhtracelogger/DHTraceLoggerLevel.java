/*
 * Stand-in for the trace-logger library's DHTraceLoggerLevel (no registry serves it): the levels
 * the app sets on its logger, lowest first.
 */
package com.andoid.dhtracelogger;

public enum DHTraceLoggerLevel {
  DEBUG,
  INFO
}
