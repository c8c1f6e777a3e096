/*
 * Builds the Room database named appmaterial by hand and keeps it in a lazily created singleton.
 * The constructor registers the single 1 to 2 migration and settles the journal mode. It then
 * fills a DatabaseConfiguration, creates Room's generated implementation class by reflection and
 * calls init on it. getInstance creates the holder once, behind double-checked locking on the
 * volatile instance field.
 */
package app.sticker;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.util.GlStringUtil;

import com.prirara.newvideo.creator.material.MaterialDatabase;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class MaterialDatabaseHolder {

    public MaterialDatabase database = null;

    public static volatile MaterialDatabaseHolder instance = null;

    public MaterialDatabaseHolder(Context context) {

        // database is still null here, so a null context is the only way to skip the build; that
        // holder then keeps a null database, and getInstance returns it on every later call.
        if (database == null && context != null) {
            if (DATABASE_NAME_MATERIAL.trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            Migration[] migrations = {migration};
            Set versions = new HashSet<>();
            for (Migration item : migrations) {
                versions.add(item.startVersion);
                versions.add(item.endVersion);
            }
            migrationContainer.addMigrations(migrations);
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            // JournalMode.resolve(Context) is package-private in Room 2.2.5; its rule for AUTOMATIC
            // is write-ahead logging unless the device is low on RAM.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            RoomDatabase.JournalMode resolvedMode = activityManager != null && !activityManager.isLowRamDevice()
                    ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
            // One IO executor serves both queries and transactions.
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory helperFactory = new FrameworkSQLiteOpenHelperFactory();
            // The flags leave main-thread queries and multi-instance invalidation off and require
            // migrations, so an upgrade without a matching migration path fails instead of
            // recreating the tables.
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, DATABASE_NAME_MATERIAL, helperFactory, migrationContainer, null, false,
                    journalMode == RoomDatabase.JournalMode.AUTOMATIC ? resolvedMode : journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);
            // Room's generated implementation is named <Database>_Impl
            String packageName = MaterialDatabase.class.getPackage().getName();
            String canonicalName = MaterialDatabase.class.getCanonicalName();
            // Keeps the part after the package and joins nested names with underscores, so a
            // top-level MaterialDatabase becomes MaterialDatabase_Impl in the same package, and a
            // nested Outer.Db would become Outer_Db_Impl.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object impl;
            try {
                // newInstance needs an accessible no-argument constructor; each reflective failure
                // is rethrown as a RuntimeException naming the class.
                impl = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(GlStringUtil.newBuilder("cannot find implementation for ")
                        .append(MaterialDatabase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(GlStringUtil.newBuilder("Cannot access the constructor")
                        .append(MaterialDatabase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(GlStringUtil.newBuilder("Failed to create an instance of ")
                        .append(MaterialDatabase.class.getCanonicalName()).toString());
            }
            RoomDatabase roomDatabase = (RoomDatabase) impl;
            // init must run before the object is stored and used as MaterialDatabase.
            roomDatabase.init(configuration);
            database = (MaterialDatabase) roomDatabase;
        }

    }

    /**
     * Only the first call's context matters; later calls return the cached holder whatever context
     * they pass.
     */
    public static MaterialDatabaseHolder getInstance(Context context) {

        if (instance == null) {

            synchronized (MaterialDatabaseHolder.class) {

                if (instance == null) {

                    instance = new MaterialDatabaseHolder(context);

                }

            }

        }

        return instance;

    }

    private static final String DATABASE_NAME_MATERIAL = "appmaterial";

    /**
     * Read by the constructor, so a different value must be assigned before the first getInstance
     * to take effect.
     */
    public static Migration migration = new MusicTableMigration(1, 2);

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
        Log.d("UnusedCode", "m_kcc_NLSxcdkxmo51=" + true);
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_N1=" + 1274.0);
        Log.d("UnusedCode", "m_LSxcdkxmo62=" + 'o');
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_NLSxc2=" + 1003.0F);
        Log.d("UnusedCode", "m_dkxmo7013=" + 954);
    }

}
