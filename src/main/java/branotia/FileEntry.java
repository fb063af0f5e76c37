/*
 * Plain holder for a named entry with an integer start and end.
 */
package branotia;

public final class FileEntry {

    public String name;

    public int start;

    public int end;
}
