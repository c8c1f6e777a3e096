package app.sticker;

import a.s.a.a_2;

public final class MusicTableMigration extends a_2 {

  /**
   * Both versions go straight to the superclass.
   */
  public MusicTableMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  /**
   * IF NOT EXISTS lets this step run against a database that already has the table. uid is the
   * non-null primary key, and every other column may be null.
   */
  @Override
  public void a(a.u.a.b_2 database) {
    ((a.u.a.a.c_2) database).b
        .execSQL(
            "CREATE TABLE IF NOT EXISTS `MusicEntity`"
                + " (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, "
                + "`netPath` TEXT, PRIMARY KEY(`uid`))");
  }


}
