/*
 * Application subclass that, on creation, stores itself in static fields so other code can reach
 * it without a Context, then builds the Room database that getDbInstance returns.
 */
package mod.grave.stone.app.utils;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import mod.grave.stone.app.mdatabaseic.ModEntetiesDB;

public class App extends Application {

    private static Context appBaseContext;
    public static App appSingletonInstance;

    public static Boolean appBillBoolean = false;


    private ModEntetiesDB dbInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        setHardReferences();

        dbInstance = Room.databaseBuilder(this, ModEntetiesDB.class, "moddiesdb.db").build();
    }


    private void setHardReferences() {
        appBaseContext = this;
        appSingletonInstance = this;
    }

    /**
     * Returns the App object stored by setHardReferences, not the context the superclass wraps;
     * the static field is null until onCreate has run.
     */
    @Override
    public Context getBaseContext() {
        return appBaseContext;
    }

    public static App getAppSingletonInstance() {
        return appSingletonInstance;
    }

    public ModEntetiesDB getDbInstance() {
        return dbInstance;
    }
}
