/*
 * Declares storage for one lock-dialog record, including a helper that replaces stored records by
 * clearing the table and then inserting the given one.
 */
package jp.co.belvarix.fxdemo.data.database;

public interface StepUpLockDialogDao {
    void deleteThenInsertTransaction(StepUpLockDialog stepUpLockDialog);
    void insert(StepUpLockDialog stepUpLockDialog);
    void deleteAll();
    StepUpLockDialog getStepUpLockDialog();

    final class DefaultImpls {
        public static void deleteThenInsertTransaction(StepUpLockDialogDao dao, StepUpLockDialog stepUpLockDialog) {
            dao.deleteAll();
            dao.insert(stepUpLockDialog);
        }
    }
}
