package app.holder;

import androidx.work.impl.WorkDatabase_Impl;

/** An insert of the work database; the variant picks its SQL, whose values are bound as parameters. */
class DatabaseStatement {
    final WorkDatabase_Impl database;
    final String sql;

    DatabaseStatement(WorkDatabase_Impl database, int variant) {
        this.database = database;
        // Variant 3: a work request's dependency on another.
        this.sql = variant == 3 ? "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)" : null;
    }
}
