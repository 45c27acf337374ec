// Stand-in for WorkManager's Room-generated database: only its type is used.
package androidx.work.impl;

public class WorkDatabase_Impl {
}
