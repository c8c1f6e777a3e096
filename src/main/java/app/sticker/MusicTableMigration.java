/*
 * Room migration that creates MusicEntity, with a non-null uid primary key and nullable text
 * columns.
 */
package app.sticker;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MusicTableMigration extends Migration {

  public MusicTableMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // With IF NOT EXISTS, an existing MusicEntity table and its rows are left as they are.
    database
        .execSQL(
            "CREATE TABLE IF NOT EXISTS `MusicEntity`"
                + " (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, "
                + "`netPath` TEXT, PRIMARY KEY(`uid`))");
  }


}
