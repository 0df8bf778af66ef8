// Stand-in for com.adjust.sdk.LogLevel (Adjust Android SDK v4, not served by Maven Central).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
