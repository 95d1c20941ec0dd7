/*
 * Creates the quiz database the first time it is opened, running every statement of the bundled
 * schema and then inserting one row per line of the tab-separated data asset. One shared instance
 * serves every screen; callers call open, read a category with getPoems in id order, and then
 * close.
 */
package helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * The app's SQLite database, built on first use from assets/schema.sql and the tab-separated rows
 * of assets/data.tsv (category, question, option1, option2, option3, answer).
 */
public class DatabaseAccess extends SQLiteOpenHelper {
    private static DatabaseAccess instance;
    private final Context context;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        // Version 1 means onCreate runs only when the database file does not exist yet, and
        // onUpgrade is never reached while the number stays at 1.
        super(context, "learndriving.db", null, 1);
        this.context = context;
    }

    /**
     * Synchronized so that two threads asking at once still share one helper built on the
     * application context.
     */
    public static synchronized DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Statements are cut at every ';', so no statement in the schema may hold a ';' inside
            // a string literal.
            for (String statement : read("schema.sql").split(";")) {
                // Skips the blank pieces the split leaves, such as whatever follows the final ';'.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            // read trims the text, so there is no empty line at the end; every line becomes one
            // row.
            for (String line : read("data.tsv").split("\n")) {
                // copyOf pads a short row with nulls or cuts a long one to six values; a line with
                // only five fields gets a null answer. Binding the values as arguments lets quotes
                // and other marks in the text go in as they are.
                db.execSQL("INSERT INTO signs (category, question, option1, option2, option3, answer) VALUES (?, ?, ?, ?, ?, ?)",
                        Arrays.copyOf(line.split("\t"), 6));
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so an asset that is missing or unreadable
            // surfaces as an unchecked exception and the database is not created.
            throw new IllegalStateException(e);
        }
    }

    /**
     * readLine drops each line ending, whether \n or \r\n, and the loop adds back a single \n, so
     * the text comes out with uniform line breaks and without leading or trailing whitespace.
     */
    private String read(String asset) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append('\n');
            }
        }
        return text.toString().trim();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Must run before getPoems, because the query reads this field, which is null until then.
     */
    public void open() {
        database = getReadableDatabase();
    }

    /** The rows of one category, in the order of the data file. */
    public SignsList getPoems(String category) {
        SignsList list = new SignsList();
        // ORDER BY id keeps the order of insertion, which is the order of the lines in the data
        // file.
        Cursor cursor = database.rawQuery("SELECT question, option1, option2, option3, answer FROM signs WHERE category = ? ORDER BY id", new String[]{category});
        while (cursor.moveToNext()) {
            // The fifth column is read as an int, which becomes the Sign's answer number.
            list.add(new SignsList.Sign(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4)));
        }
        cursor.close();
        return list;
    }
}
