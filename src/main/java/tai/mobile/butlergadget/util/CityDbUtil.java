/*
 * Looks up a city's code by its name in a SQLite database that ships as an app asset.
 * queryCityNumByName strips the 市 character from the name and gets a connection from openDatabase.
 * It reads the city_num column of the first matching row in the citys table. openDatabase copies
 * the asset into the app's database directory the first time, then opens that file. Each lookup
 * opens its own connection and closes it before returning.
 */
package tai.mobile.butlergadget.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tai.mobile.butlergadget.App;

public class CityDbUtil {
    /**
     * Returns null for a null or empty name, or when no row matches.
     */
    public static String queryCityNumByName(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        // replace removes every occurrence, so 北京市 becomes 北京 before the lookup.
        if (cityName.contains("市")) {
            cityName = cityName.replace("市", "");
        }
        SQLiteDatabase db = new CityDbUtil().openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from citys where name=?", new String[]{cityName});
        // Only the first matching row is read, even if several rows share the name.
        if (cursor.moveToFirst()) {
            String cityNum = cursor.getString(cursor.getColumnIndex("city_num"));
            cursor.close();
            db.close();
            return cityNum;
        }
        cursor.close();
        db.close();
        return null;
    }

    /**
     * Returns null if the asset copy fails, leaving no file behind; after a successful copy it
     * calls itself so the existing-file branch opens the new file.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String databaseName = App.getInstance().getDatabaseDir();
        String pathStr = databaseName + "/xiaomi_weather.db";
        File file = new File(pathStr);
        if (file.exists()) {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        } else {
            File pathFile = new File(databaseName);
            // mkdir creates only the last directory level, and its result is ignored.
            pathFile.mkdir();
            try (InputStream is = context.getAssets().open("xiaomi_weather.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1 KB chunks until read reports no more bytes.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A partly written file would pass the exists check next time.
                file.delete();
                return null;
            }
            return openDatabase(context);
        }
    }
}
