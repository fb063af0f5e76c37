/*
 * Holds one static method, b, whose body is empty.
 */
package androidx.activity;

public final class d0 {
    public static void b() {

    }
}
