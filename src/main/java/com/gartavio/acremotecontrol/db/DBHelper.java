/*
 * Provides a read-only SQLite database that ships prebuilt in the app's assets. On first use,
 * createDataBase copies databases/ACLOCAL.db from the assets into the app's database path when no
 * file is there yet. openDataBase then opens that copy read-only, so createDataBase has to run
 * first on a fresh install. The SQLiteOpenHelper callbacks do no schema work, leaving the copied
 * file as the only source of tables.
 */
package com.gartavio.acremotecontrol.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase myDataBase;
    private Context mContext;
    private String mAssetPath;

    private static String DB_NAME="ACLOCAL.db";
    private static String ASSET_DB_PATH="databases";
    private static String DB_PATH="";


    public DBHelper(@Nullable Context context) {
        // Version 1 is passed and onUpgrade is empty, so the helper itself never changes the
        // copied schema.
        super(context, DB_NAME, null, 1);
        this.mContext=context;
        this.mAssetPath = ASSET_DB_PATH + "/" + DB_NAME;
        DB_PATH = context.getApplicationInfo().dataDir;
    }

    private boolean checkDataBase() {
        File dbFile = new File(mContext.getDatabasePath(DB_NAME).getPath());
        if (dbFile.exists()) {
            return true;
        } else {
            // Verilənlər bazası qovluğu yoxdursa, onu yaradırıq
            File directory = dbFile.getParentFile();
            // Creating the databases folder here lets copyDataBase's FileOutputStream create the
            // file, which it cannot do inside a missing folder.
            if (!directory.exists()) {
                dbFile.getParentFile().mkdirs();
                directory.mkdirs();
            }
            return false;
        }
    }

    private void copyDataBase() throws IOException {
        // Assetsdən Databaseə doğru olan yolu açırıq...
        InputStream myInput = mContext.getAssets().open(mAssetPath);

        // Daimi yola doğru çıxış bayt axınını(OutputStream) açın...
        String outFileName = mContext.getDatabasePath(DB_NAME).toString();
        OutputStream myOutput = new FileOutputStream(outFileName);

        // Bayt bufer(tampon yaddaş) yaradırıq...
        byte[] buffer = new byte[1024];
        int length;

        // Faylı hissə-hissə oxuyub çıxış faylına yazırıq...
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Bayt axınını(OutputStream) yenilə və bağla...
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();

        // An existing file is never overwritten, so a changed asset only reaches devices without a
        // copy; a failed copy surfaces as an Error rather than an IOException.
        if (!dbExist) {
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    public void openDataBase() throws SQLException {
        // Opens only when there is no handle or the old one was closed, so repeated calls share
        // one connection.
        if (myDataBase == null || !myDataBase.isOpen()) {
            myDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).toString(), null, SQLiteDatabase.OPEN_READONLY);
        }
    }

    @Override
    public synchronized void close() {
        // Closes the directly opened handle as well as any database the helper itself opened.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
