package migration

/** One migration of stored data: whether it applies, the migrated data, and its cleanup. */
interface DataMigration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}

/** A store's update: runs the step on the current data and stores what it returns. */
interface MigrationApi {
    suspend fun updateData(transform: MigrationStep): Any?
}

/**
 * Runs the migrations over the data in list order. Each one that applies migrates the data and
 * adds its cleanup to [cleanUps], for the caller to run once the data is stored.
 */
class MigrationStep(
    private val migrations: List<*>,
    private val cleanUps: MutableList<suspend () -> Unit>
) {
    suspend operator fun invoke(data: Any?): Any? {
        var current = data
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            // Each check sees the data as left by the migrations before it in the list.
            if (migration.shouldMigrate(current)) {
                // The cleanup is queued before migrate runs, so it stays queued even if migrate
                // then throws.
                cleanUps.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
