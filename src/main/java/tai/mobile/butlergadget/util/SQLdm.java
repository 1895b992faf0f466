/*
 * Opens one of two SQLite databases, maomi.db or book.db, that ship as app assets. Each method
 * looks for the file in the app's database directory. If the file is missing, the method copies it
 * from assets, then calls itself so the existing-file branch opens it. Both methods log their
 * steps under the tag test. They return null when the copy fails, and callers own and must close
 * the connection they get back.
 */
package tai.mobile.butlergadget.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SQLdm {

    public SQLiteDatabase openDatabase(Context context) {
        String name = context.getPackageName();
        // The parent of the database path is the app's database directory, where the asset copy is
        // placed.
        String databaseName = context.getDatabasePath("maomi.db").getParent();
        String pathStr = databaseName + "/maomi.db";
        File file = new File(pathStr);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        } else {
            File pathFile = new File(databaseName);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir also returns false when the directory already exists, so a 创建失败 log does not
            // by itself mean the copy will fail.
            boolean b = pathFile.mkdir();
            Log.i("test", b ? "创建成功" : "创建失败");
            try (InputStream is = context.getAssets().open("maomi.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", "" + is);
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1 KB chunks until read reports no more bytes.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // Any IO failure yields null, so callers must check the result. The partly
                // written file is removed, or the exists check above would open it next time.
                file.delete();
                return null;
            }
            // The second call finds the file and opens it, so the recursion goes one level deep.
            return openDatabase(context);
        }
    }

    /**
     * Same steps as openDatabase, but for book.db, with separate log messages.
     */
    public SQLiteDatabase openDatabase1(Context context) {
        String name = context.getPackageName();
        String databaseName = context.getDatabasePath("book.db").getParent();
        String pathStr = databaseName + "/book.db";
        File file = new File(pathStr);
        if (file.exists()) {
            Log.i("test", "存在数据库book.db");
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        } else {
            File pathFile = new File(databaseName);
            Log.i("test", "pathStr=" + pathFile);
            boolean b = pathFile.mkdir();
            Log.i("test", b ? "创建成功book.db" : "创建失败book.db");
            try (InputStream is = context.getAssets().open("book.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", "" + is);
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // Removing the partial file lets the next call retry the copy instead of opening a
                // truncated database.
                file.delete();
                return null;
            }
            return openDatabase1(context);
        }
    }
}
