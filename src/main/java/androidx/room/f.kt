package androidx.room

/**
 * Shared statement that binds an entity of type [T] and executes it.
 *
 * @param database The database.
 */
public abstract class f<T>(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {

    /**
     * Binds the given entity to the acquired statement, executes it and releases the statement.
     *
     * @param entity The entity to write to statement.
     */
    public fun insert(entity: T) {
        // The statement is acquired once per call and must always be released, which the finally
        // block does even when binding or executing throws.
        val statement = acquire()
        try {
            bind(statement, entity)
            // The statement is executed only after the entity is bound, so binding has to go
            // first.
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }

    /**
     * Binds the entity to the statement.
     *
     * @param statement The statement to bind.
     * @param entity The value for binding in statement.
     */
    public abstract fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: T)
}
