package androidx.room

/**
 * Base for a shared statement that works on entities of type [T].
 *
 * @param database The database.
 */
public abstract class e<T>(
    database: RoomDatabase
) : SharedSQLiteStatement(database)
