package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Adapts the static DatabaseHelper.access$21300 call to the UpgradeStep interface.
 */
final class DatabaseUpgradeCallback implements DatabaseHelper.UpgradeStep {
  // Stateless, so one shared instance is handed out by the factory.
  private static final DatabaseUpgradeCallback INSTANCE = new DatabaseUpgradeCallback();

  
  /**
   * Every call returns the same shared instance.
   */
  public static DatabaseHelper.UpgradeStep lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public void upgrade(SQLiteDatabase db) {
    DatabaseHelper.access$21300(db);
  }

  private DatabaseUpgradeCallback() {}
}
