// Stand-in for the Microsoft Clarity SDK's application framework kinds, which no registry serves
// here.
package com.microsoft.clarity.models;

public enum ApplicationFramework {
    Native
}
