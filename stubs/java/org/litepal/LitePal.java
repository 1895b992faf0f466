// Stand-in for LitePal (library not served): opens the database named in assets/litepal.xml for simple queries.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public final class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    private LitePal() {}

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** The database named by assets/litepal.xml, opened on first use. */
    static synchronized SQLiteDatabase database() {
        if (db == null) {
            String name = "litepal";
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e == XmlPullParser.START_TAG && "dbname".equals(p.getName())) name = p.getAttributeValue(null, "value");
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read assets/litepal.xml", e);
            }
            if (!name.endsWith(".db")) name += ".db";
            // Only the file is opened in this stub; unlike LitePal, no tables are created or
            // upgraded from the mappings and version in litepal.xml.
            db = SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null,
                    SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
        }
        return db;
    }
}
