// Stand-in for the Microsoft Clarity SDK's log levels, which no registry serves here; from the
// most to the least verbose, None last.
package com.microsoft.clarity.models;

public enum LogLevel {
    Debug,
    Info,
    Warning,
    Error,
    None
}
