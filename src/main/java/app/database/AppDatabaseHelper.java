/*
 * Stores tile layouts and app lists for the launcher in SQLite, and manages the schema and its
 * seed rows. It creates the schema and seed rows the first time the file is opened, and rebuilds
 * everything when the schema version changes. One shared helper is built when the class is first
 * referenced, and every read and write goes through its single writable connection held in
 * database. saveApps and loadApps form a round trip: saveApps clears TAB_APP_INFO and
 * TAB_APP_FOLDER and rewrites them with ICON_NO and SEQ_NO taken from list positions, and loadApps
 * reads them back ordered by those numbers, attaching each folder's children by FOLDER_ID. Hidden
 * and locked apps come back as sets of strings shaped activity##package, so callers must build
 * lookup keys the same way. updateApp and deleteFolder change one stored tile in place and drop a
 * folder's child rows.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.utils.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.callback.LauncherPreferences;

import model.AppInfo;

import sync.AppListSync;

/**
 * Extends SQLiteOpenHelper, so the framework decides between onCreate and onUpgrade by comparing
 * the version stored in the file with the number passed to super. Once the stored version matches,
 * neither method runs again on later opens.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Must stay declared above instance, because static fields initialise in source order and the
     * constructor passes databaseName to super. Moving it below instance would hand the helper a
     * null name, which SQLiteOpenHelper treats as a request for an in-memory database.
     * Launcher.instance must already be non-null when this class is first loaded, or class
     * initialisation fails.
     */
    public static final String databaseName = Launcher.instance.databaseName;
    /**
     * Built during class initialization. The database is therefore opened, and created or
     * upgraded, on whichever thread first references AppDatabaseHelper. MyApplication.appContext must
     * already be set by then.
     */
    public static final AppDatabaseHelper instance = new AppDatabaseHelper(MyApplication.appContext);
    /**
     * The one connection every instance method uses. It is assigned only after getWritableDatabase
     * returns, so it is still null while onCreate, onUpgrade and the insertDefaultData call they
     * make are running. Those methods therefore work on their SQLiteDatabase argument and must not
     * touch this field.
     */
    public final SQLiteDatabase database;

    /**
     * Opens the database at construction rather than on first query, so any schema creation or
     * rebuild happens inside this call and a failure there surfaces here. Each helper built this
     * way opens its own connection; the class shares one through the static instance field.
     */
    public AppDatabaseHelper(Context context) {
        // The version 172 drives upgrades. Raising it makes the next open run onUpgrade, which
        // drops and recreates every table and so discards saved tiles, folders, hidden and locked
        // apps and notes. Lowering it makes the framework's default onDowngrade throw. The null
        // argument selects the default cursor factory.
        super(context, databaseName, null, 172);
        // getWritableDatabase creates or upgrades the file before it returns, so once this
        // assignment runs the schema is recorded at version 172 and later queries can assume the
        // tables exist.
        database = getWritableDatabase();
    }

    /**
     * Runs once, when the file has no schema version yet, inside a transaction that the framework
     * opens and commits after this method returns normally. Because the catch below swallows every
     * exception, a failure partway through still counts as success. The version is then recorded,
     * and any tables after the failing statement, along with the seed rows, stay missing until a
     * version bump forces onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabaseTemp) {
        try {
            // Logged at info level only on a fresh creation or a rebuild, which makes the
            // first-run path visible in the log.
            Log.i("create sql tables: ","create");
            // One row per top-level tile. The table has no primary key: saveApps writes ICON_NO as
            // the tile's list index, loadApps sorts by it, and updateApp selects its target row by
            // it, so it serves as the position key. For folder tiles FOLDER_ID links to
            // TAB_APP_FOLDER rows. When a tile's folderId is null, saveApps stores an empty string
            // here instead.
            sqLiteDatabaseTemp.execSQL(
                    "CREATE TABLE [TAB_APP_INFO] ("
                            + "[ICON_NO] Integer,"
                            + "[APP_NAME] VARCHAR2(200), "
                            + "[PACKAGE_NAME] VARCHAR2(200), "
                            + "[COL_ACTIVITY_NAME] VARCHAR2(400),"
                            + "[TILE_TYPE] VARCHAR2(200),"
                            + "[FOLDER_ID] VARCHAR2(200));");

            // One row per hidden app. loadHiddenApps selects only the package and activity
            // columns, so the name column and the sequence key play no part in building the hidden
            // set.
            sqLiteDatabaseTemp.execSQL(
                    "CREATE TABLE [TAB_HIDDEN_APPS] ("
                            + "[COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "[COL_HIDDEN_APP_NAME] VARCHAR2(200),"
                            + "[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),"
                            + "[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200)"
                            + ");");

            // Folder contents. Each row belongs to the folder whose FOLDER_ID matches the parent
            // tile's FOLDER_ID in TAB_APP_INFO. SEQ_NO holds the child's index within its folder,
            // so loadApps can restore the original order.
            sqLiteDatabaseTemp.execSQL(
                    "CREATE TABLE [TAB_APP_FOLDER]("
                            + "[FOLDER_ID] VARCHAR2(200),"
                            + "[SEQ_NO] INTEGER, "
                            + "[APP_NAME] VARCHAR2(200), "
                            + "[PACKAGE_NAME] VARCHAR2(200), "
                            + "[COL_ACTIVITY_NAME] VARCHAR2(400)"
                            + ");");

            // Locked apps use COL_HIDDEN_APP_NAME for the name but store package and activity in
            // the COL_ALL_APPS_* columns. Those two columns are the ones loadLockedApps selects,
            // so any rename must change both places.
            String tablePassword =  "CREATE TABLE [TAB_LOCKED_APPS] ("
                    + "[COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "[COL_HIDDEN_APP_NAME] VARCHAR2(200),"
                    + "[COL_ALL_APPS_PACKG] VARCHAR2(200),"
                    + "[COL_ALL_APPS_ACTIVITY] VARCHAR2(200)"
                    + ");";
            sqLiteDatabaseTemp.execSQL(tablePassword);

            // Each row carries its own WALLPAPER_NO beside the autoincrement SEQ_NO.
            // insertDefaultData seeds numbers 1 to 40, each with IS_WALLPAPER_LOCKED set to the
            // text 'NO', so the lock flag is a string compared as text, not a boolean.
            sqLiteDatabaseTemp.execSQL(
                    "CREATE TABLE [TAB_WALLPAPER]("
                            + "[SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "[WALLPAPER_NO] INTEGER,"
                            + "[IS_WALLPAPER_LOCKED] VARCHAR2(200) "
                            + ");"
            );

            // Created empty and given no seed rows. In this class it is only created here and
            // dropped in onUpgrade.
            sqLiteDatabaseTemp.execSQL(
                    "CREATE TABLE [TAB_NOTES] ("
                            + "[NOTES_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "[NOTES_TITLE] VARCHAR2(200), "
                            + "[NOTES_DATA] VARCHAR2(400) "
                            + ");");
            // QUOTES_SEQ is a plain column, not a key. The 1 to 200 numbering comes only from the
            // seed statements, and nothing in the schema stops a repeated number if rows are added
            // later.
            sqLiteDatabaseTemp.execSQL(
                    "CREATE TABLE [TAB_QUOTES] ("
                            + "[QUOTES_SEQ] Integer,"
                            + "[QUOTES_AUTHOR] VARCHAR2(200), "
                            + "[QUOTES_DATA] VARCHAR2(400)"
                            + ");");

            // Each row pairs a widget id with a style id, both stored as text. Three default rows
            // are inserted at the end of insertDefaultData.
            sqLiteDatabaseTemp.execSQL(
                    "CREATE TABLE [TABLE_WIDGET] ("
                            + "[COL_WIDGET_SNO] INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "[COL_WIDGET_ID] VARCHAR2(200),"
                            + "[COL_WIDGET_STYLE_ID] VARCHAR2(200)"
                            + ");");

            // Seeding has to follow the CREATE statements because its inserts target
            // TAB_WALLPAPER, TAB_QUOTES and TABLE_WIDGET, which must already exist. It receives
            // the parameter connection, since the database field is still unset at this point.
            insertDefaultData(sqLiteDatabaseTemp);
        } catch (Exception ex) {
            // Only the message goes to standard output. Nothing is rethrown, so the constructor
            // and getWritableDatabase report no error and the framework commits whatever
            // statements had already succeeded.
            System.out.println(ex.getMessage());
        }
    }

    /**
     * Writes the seed rows through the given connection using literal SQL strings. It is also
     * reached from onUpgrade through onCreate, so every rebuild restores the same 40 wallpaper
     * rows, 200 quotes and 3 widget rows. Any exception here propagates to onCreate's catch, which
     * skips all remaining inserts, including the widget rows at the end.
     */
    public final void insertDefaultData(SQLiteDatabase sqLiteDatabaseTemp) {
        // The array length must equal the number of filled slots, because the loop below runs over
        // every element. A longer array would pass a null query to execSQL, and a shorter one
        // throws ArrayIndexOutOfBoundsException at the first out-of-range assignment.
        String[] wallpaperQuery = new String[40];
        // Every wallpaper starts unlocked. The wallpaper numbers run 1 to 40 while the array
        // indexes run 0 to 39, so index k holds wallpaper k + 1.
        wallpaperQuery[0] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');";
        wallpaperQuery[1] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');";
        wallpaperQuery[2] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');";
        wallpaperQuery[3] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');";
        wallpaperQuery[4] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');";
        wallpaperQuery[5] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');";
        wallpaperQuery[6] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');";
        wallpaperQuery[7] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');";
        wallpaperQuery[8] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');";
        wallpaperQuery[9] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');";
        wallpaperQuery[10] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');";
        wallpaperQuery[11] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');";
        wallpaperQuery[12] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');";
        wallpaperQuery[13] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');";
        wallpaperQuery[14] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');";
        wallpaperQuery[15] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');";
        wallpaperQuery[16] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');";
        wallpaperQuery[17] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');";
        wallpaperQuery[18] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');";
        wallpaperQuery[19] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');";
        wallpaperQuery[20] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');";
        wallpaperQuery[21] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');";
        wallpaperQuery[22] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');";
        wallpaperQuery[23] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');";
        wallpaperQuery[24] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');";
        wallpaperQuery[25] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');";
        wallpaperQuery[26] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');";
        wallpaperQuery[27] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');";
        wallpaperQuery[28] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');";
        wallpaperQuery[29] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');";
        wallpaperQuery[30] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');";
        wallpaperQuery[31] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');";
        wallpaperQuery[32] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');";
        wallpaperQuery[33] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');";
        wallpaperQuery[34] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');";
        wallpaperQuery[35] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');";
        wallpaperQuery[36] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');";
        wallpaperQuery[37] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');";
        wallpaperQuery[38] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');";
        wallpaperQuery[39] = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');";
        // Executes one statement at a time inside onCreate's transaction, so SEQ_NO values follow
        // array order. On a fresh table, wallpaper 1 gets SEQ_NO 1 and wallpaper 40 gets SEQ_NO
        // 40.
        for (String query : wallpaperQuery) {
            sqLiteDatabaseTemp.execSQL(query);
        }


        // Each entry puts the author and the text in single quotes by plain concatenation, so text
        // added here must not contain a straight apostrophe, which would end the SQL literal
        // early. The existing entries use typographic apostrophes or a backtick instead.
        String[] quotes = new String[200];
        // The number concatenated into each statement is the array index plus one. For example,
        // quotes[0] gets QUOTES_SEQ 1 and quotes[199] gets 200, so the sequence and the array
        // length have to grow together.
        quotes[0] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 1 + ",'" + "Albert Einstein" + "','" + "I am thankful to all who said no to me. It is because of them that I’m doing it myself." + "');";
        quotes[1] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 2 + ",'" + "A. P. J. Abdul Kalam" + "','" + "We should not give up and we should not allow the problem to defeat us." + "');";
        quotes[2] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 3 + ",'" + "William Shakespeare" + "','" + "Love all, trust a few, do wrong to none." + "');";
        quotes[3] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 4 + ",'" + "Swami Vivekananda" + "','" + "You cannot believe in God until you believe in yourself." + "');";
        quotes[4] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 5 + ",'" + "Oscar Wilde" + "','" + "Anyone who lives within their means suffers from a lack of imagination." + "');";
        quotes[5] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 6 + ",'" + "Aristotle" + "','" + "It is during our darkest moments that we must focus to see the light." + "');";
        quotes[6] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 7 + ",'" + "Napoleon Hill" + "','" + "Our only limitations are those we set up in our own minds." + "');";
        quotes[7] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 8 + ",'" + "Abraham Lincoln" + "','" + "All that I am, or hope to be, I owe to my angel mother." + "');";
        quotes[8] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 9 + ",'" + "Plato" + "','" + "Human behavior flows from three main sources: desire, emotion, and knowledge." + "');";
        quotes[9] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 10 + ",'" + "Buddha" + "','" + "Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship." + "');";
        quotes[10] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 11 + ",'" + "Thomas Edison" + "','" + "Your worth consists in what you are and not in what you have." + "');";
        quotes[11] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 12 + ",'" + "Nelson Mandela" + "','" + "Education is the most powerful weapon which you can use to change the world." + "');";
        quotes[12] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 13 + ",'" + "Albert Einstein" + "','" + "Look deep into nature, and then you will understand everything better." + "');";
        quotes[13] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 14 + ",'" + "Henry Ford" + "','" + "Failure is simply the opportunity to begin again, this time more intelligently." + "');";
        quotes[14] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 15 + ",'" + "Martin Luther King Jr" + "','" + "Forgiveness is not an occasional act; it is a constant attitude." + "');";
        quotes[15] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 16 + ",'" + "A. P. J. Abdul Kalam" + "','" + "Let us sacrifice our today so that our children can have a better tomorrow." + "');";
        quotes[16] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 17 + ",'" + "William Shakespeare" + "','" + "A fool thinks himself to be wise, but a wise man knows himself to be a fool." + "');";
        quotes[17] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 18 + ",'" + "Napoleon Hill" + "','" + "Effort only fully releases its reward after a person refuses to quit." + "');";
        quotes[18] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 19 + ",'" + "Swami Vivekananda" + "','" + "Arise! Awake! and stop not until the goal is reached." + "');";
        quotes[19] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 20 + ",'" + "Abraham Lincoln" + "','" + "Most folks are as happy as they make up their minds to be." + "');";
        quotes[20] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 21 + ",'" + "Buddha" + "','" + "Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment." + "');";
        quotes[21] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 22 + ",'" + "Nelson Mandela" + "','" + "After climbing a great hill, one only finds that there are many more hills to climb." + "');";
        quotes[22] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 23 + ",'" + "Albert Einstein" + "','" + "Life is like riding a bicycle. To keep your balance, you must keep moving." + "');";
        quotes[23] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 24 + ",'" + "Aristotle" + "','" + "It is the mark of an educated mind to be able to entertain a thought without accepting it." + "');";
        quotes[24] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 25 + ",'" + "Mother Teresa" + "','" + "God doesn’t require us to succeed, he only requires that you try." + "');";
        quotes[25] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 26 + ",'" + "Henry Ford" + "','" + "Thinking is the hardest work there is, which is probably the reason why so few engage in it." + "');";
        quotes[26] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 27 + ",'" + "Plato" + "','" + "Opinion is the medium between knowledge and ignorance." + "');";
        quotes[27] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 28 + ",'" + "Oscar Wilde" + "','" + "Always forgive your enemies; nothing annoys them so much." + "');";
        quotes[28] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 29 + ",'" + "Napoleon Hill" + "','" + "The starting point of all achievement is desire" + "');";
        quotes[29] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 30 + ",'" + "Abraham Lincoln" + "','" + "I am a slow walker, but I never walk back." + "');";
        quotes[30] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 31 + ",'" + "Thomas Edison" + "','" + "Just because something does not do what you planned it to do does not mean it is useless" + "');";
        quotes[31] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 32 + ",'" + "Nelson Mandela" + "','" + "As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest." + "');";
        quotes[32] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 33 + ",'" + "William Shakespeare" + "','" + "God has given you one face, and you make yourself another." + "');";
        quotes[33] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 34 + ",'" + "Albert Einstein" + "','" + "Try not to become a man of success, but rather try to become a man of value." + "');";
        quotes[34] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 35 + ",'" + "Henry Ford" + "','" + "Obstacles are those frightful things you see when you take your eyes off your goal." + "');";
        quotes[35] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 36 + ",'" + "Martin Luther King Jr" + "','" + "We must accept finite disappointment but never lose infinite hope." + "');";
        quotes[36] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 37 + ",'" + "A. P. J. Abdul Kalam" + "','" + "You have to dream before your dreams can come true." + "');";
        quotes[37] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 38 + ",'" + "Swami Vivekananda" + "','" + "In one word, this ideal is that you are divine." + "');";
        quotes[38] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 39 + ",'" + "Napoleon Hill" + "','" + "If you can`t do great things, do small things in a great way." + "');";
        quotes[39] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 40 + ",'" + "Abraham Lincoln" + "','" + "Be sure you put your feet in the right place, then stand firm." + "');";
        quotes[40] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 41 + ",'" + "Buddha" + "','" + "You will not be punished for your anger, you will be punished by your anger." + "');";
        quotes[41] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 42 + ",'" + "Nelson Mandela" + "','" + "There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living." + "');";
        quotes[42] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 43 + ",'" + "Albert Einstein" + "','" + "Pure mathematics is, in its way, the poetry of logical ideas." + "');";
        quotes[43] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 44 + ",'" + "Aristotle" + "','" + "Education is an ornament in prosperity and a refuge in adversity." + "');";
        quotes[44] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 45 + ",'" + "Thomas Edison" + "','" + "Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time." + "');";
        quotes[45] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 46 + ",'" + "Henry Ford" + "','" + "Most people spend more time and energy going around problems than in trying to solve them." + "');";
        quotes[46] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 47 + ",'" + "Oscar Wilde" + "','" + "You can never be overdressed or overeducated." + "');";
        quotes[47] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 48 + ",'" + "Plato" + "','" + "Love is a serious mental disease." + "');";
        quotes[48] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 49 + ",'" + "Mother Teresa" + "','" + "Do not wait for leaders; do it alone, person to person." + "');";
        quotes[49] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 50 + ",'" + "A. P. J. Abdul Kalam" + "','" + "To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination." + "');";
        quotes[50] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 51 + ",'" + "William Shakespeare" + "','" + "Suspicion always haunts the guilty mind." + "');";
        quotes[51] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 52 + ",'" + "Napoleon Hill" + "','" + "The man who does more than he is paid for will soon be paid for more than he does." + "');";
        quotes[52] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 53 + ",'" + "Swami Vivekananda" + "','" + "Where can we go to find God if we cannot see Him in our own hearts and in every living being." + "');";
        quotes[53] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 54 + ",'" + "Abraham Lincoln" + "','" + "Give me six hours to chop down a tree and I will spend the first four sharpening the axe." + "');";
        quotes[54] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 55 + ",'" + "Buddha" + "','" + "Those who are free of resentful thoughts surely find peace." + "');";
        quotes[55] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 56 + ",'" + "Thomas Edison" + "','" + "If we did all the things we are capable of, we would literally astound ourselves." + "');";
        quotes[56] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 57 + ",'" + "Nelson Mandela" + "','" + "There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered." + "');";
        quotes[57] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 58 + ",'" + "Albert Einstein" + "','" + "Anyone who has never made a mistake has never tried anything new." + "');";
        quotes[58] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 59 + ",'" + "Aristotle" + "','" + "Wishing to be friends is quick work, but friendship is a slow ripening fruit." + "');";
        quotes[59] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 60 + ",'" + "Oscar Wilde" + "','" + "Every saint has a past, and every sinner has a future." + "');";
        quotes[60] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 61 + ",'" + "Henry Ford" + "','" + "There is no man living that can not do more than he thinks he can." + "');";
        quotes[61] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 62 + ",'" + "Plato" + "','" + "No evil can happen to a good man, either in life or after death." + "');";
        quotes[62] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 63 + ",'" + "Martin Luther King Jr" + "','" + "You don’t need to see the whole staircase, just take the first step." + "');";
        quotes[63] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 64 + ",'" + "William Shakespeare" + "','" + "We know what we are, but know not what we may be." + "');";
        quotes[64] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 65 + ",'" + "Mahatma Gandhi" + "','" + "You must be the change you wish to see in the world." + "');";
        quotes[65] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 66 + ",'" + "Albert Einstein" + "','" + "If you want to live a happy life, tie it to a goal, not to people or things." + "');";
        quotes[66] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 67 + ",'" + "Mother Teresa" + "','" + "I alone cannot change the world, but I can cast a stone across the water to create many ripples." + "');";
        quotes[67] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 68 + ",'" + "Walt Whitman" + "','" + "Keep your face always toward the sunshine and shadows will fall behind you." + "');";
        quotes[68] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 69 + ",'" + "Thomas Edison" + "','" + "Many of life`s failures are people who did not realize how close they were to success when they gave up." + "');";
        quotes[69] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 70 + ",'" + "A. P. J. Abdul Kalam" + "','" + "If you want to shine like a sun, first burn like a sun." + "');";
        quotes[70] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 71 + ",'" + "Mahatma Gandhi" + "','" + "In a gentle way, you can shake the world." + "');";
        quotes[71] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 72 + ",'" + "Stephen King" + "','" + "The scariest moment is always just before you start." + "');";
        quotes[72] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 73 + ",'" + "Oscar Wilde" + "','" + "Experience is simply the name we give our mistakes." + "');";
        quotes[73] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 74 + ",'" + "Napoleon Hill" + "','" + "If you do not conquer self, you will be conquered by self." + "');";
        quotes[74] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 75 + ",'" + "Jim Rohn" + "','" + "You cannot change your destination overnight, but you can change your direction overnight." + "');";
        quotes[75] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 76 + ",'" + "Aristotle" + "','" + "The worst form of inequality is to try to make unequal things equal." + "');";
        quotes[76] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 77 + ",'" + "Napoleon Hill" + "','" + "Don`t wait. The time will never be just right." + "');";
        quotes[77] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 78 + ",'" + "William Shakespeare" + "','" + "There is nothing either good or bad but thinking makes it so." + "');";
        quotes[78] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 79 + ",'" + "Robert Frost" + "','" + "Education is the ability to listen to almost anything without losing your temper or your self-confidence." + "');";
        quotes[79] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 80 + ",'" + "Nelson Mandela" + "','" + "Live life as though nobody is watching, and express yourself as though everyone is listening." + "');";
        quotes[80] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 81 + ",'" + "Buddha" + "','" + "Just as a candle cannot burn without fire, men cannot live without a spiritual life." + "');";
        quotes[81] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 82 + ",'" + "Bruce Lee" + "','" + "The most dangerous person is the one who listens, thinks and observes." + "');";
        quotes[82] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 83 + ",'" + "Steve Jobs" + "','" + "The only way to do great work is to love what you do. If you have not found it yet, keep looking." + "');";
        quotes[83] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 84 + ",'" + "Elon Musk" + "','" + "When something is important enough, you do it even if the odds are not in your favor." + "');";
        quotes[84] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 85 + ",'" + "Albert Einstein" + "','" + "The measure of intelligence is the ability to change." + "');";
        quotes[85] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 86 + ",'" + "Plato" + "','" + "Honesty is for the most part less profitable than dishonesty." + "');";
        quotes[86] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 87 + ",'" + "Napoleon Hill" + "','" + "It is literally true that you can succeed best and quickest by helping others to succeed." + "');";
        quotes[87] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 88 + ",'" + "Martin Luther King Jr" + "','" + "Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity." + "');";
        quotes[88] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 89 + ",'" + "Benjamin Franklin" + "','" + "By failing to prepare, you are preparing to fail." + "');";
        quotes[89] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 90 + ",'" + "Steve Jobs" + "','" + "If you really look closely, most overnight successes took a long time." + "');";
        quotes[90] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 91 + ",'" + "Napoleon Hill" + "','" + "Whatever the mind of man can conceive and believe, it can achieve." + "');";
        quotes[91] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 92 + ",'" + "Oscar Wilde" + "','" + "The only thing to do with good advice is to pass it on. It is never of any use to oneself." + "');";
        quotes[92] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 93 + ",'" + "Mother Teresa" + "','" + "If you judge people, you have no time to love them." + "');";
        quotes[93] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 94 + ",'" + "Thomas Edison" + "','" + "Opportunity is missed by most people because it is dressed in overalls and looks like work." + "');";
        quotes[94] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 95 + ",'" + "Albert Einstein" + "','" + "A ship is always safe at shore but that is not what it’s built for." + "');";
        quotes[95] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 96 + ",'" + "Martin Luther King Jr" + "','" + "Intelligence plus character, that is the goal of true education." + "');";
        quotes[96] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 97 + ",'" + "Robert Frost" + "','" + "Don`t ever take a fence down until you know why it was put up." + "');";
        quotes[97] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 98 + ",'" + "Elon Musk" + "','" + "It’s OK to have your eggs in one basket as long as you control what happens to that basket." + "');";
        quotes[98] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 99 + ",'" + "Walt Whitman" + "','" + "Re-examine all that you have been told, dismiss that which insults your soul." + "');";
        quotes[99] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 100 + ",'" + "Benjamin Franklin" + "','" + "Either write something worth reading or do something worth writing." + "');";
        quotes[100] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 101 + ",'" + "A. P. J. Abdul Kalam" + "','" + "One best book is equal to a hundred good friends, but one good friend is equal to a library." + "');";
        quotes[101] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 102 + ",'" + "William Shakespeare" + "','" + "Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven." + "');";
        quotes[102] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 103 + ",'" + "Swami Vivekananda" + "','" + "Truth can be stated in a thousand different ways, yet each one can be true." + "');";
        quotes[103] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 104 + ",'" + "Abraham Lincoln" + "','" + "Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing." + "');";
        quotes[104] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 105 + ",'" + "Buddha" + "','" + "If you light a lamp for somebody, it will also brighten your path." + "');";
        quotes[105] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 106 + ",'" + "Nelson Mandela" + "','" + "One of the most difficult things is not to change society but to change yourself." + "');";
        quotes[106] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 107 + ",'" + "Aristotle" + "','" + "The energy of the mind is the essence of life." + "');";
        quotes[107] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 108 + ",'" + "Henry Ford" + "','" + "Whether you think you can, or you think you can not you are right." + "');";
        quotes[108] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 109 + ",'" + "Plato" + "','" + "Wise men speak because they have something to say; Fools because they have to say something." + "');";
        quotes[109] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 110 + ",'" + "Thomas Edison" + "','" + "Just because something doesn’t do what you planned it to do doesn’t mean it’s useless." + "');";
        quotes[110] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 111 + ",'" + "Oscar Wilde" + "','" + "To live is the rarest thing in the world. Most people exist, that is all." + "');";
        quotes[111] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 112 + ",'" + "Martin Luther King Jr" + "','" + "He who is devoid of the power to forgive is devoid of the power to love." + "');";
        quotes[112] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 113 + ",'" + "Mahatma Gandhi" + "','" + "A man is but a product of his thoughts. What he thinks he becomes." + "');";
        quotes[113] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 114 + ",'" + "Mother Teresa" + "','" + "Be faithful in small things because it is in them that your strength lies." + "');";
        quotes[114] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 115 + ",'" + "Walt Whitman" + "','" + "If you want me again look for me under your boot-soles." + "');";
        quotes[115] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 116 + ",'" + "Stephen King" + "','" + "Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win." + "');";
        quotes[116] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 117 + ",'" + "Jim Rohn" + "','" + "The more you care, the stronger you can be." + "');";
        quotes[117] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 118 + ",'" + "Robert Frost" + "','" + "Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself." + "');";
        quotes[118] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 119 + ",'" + "Benjamin Franklin" + "','" + "Tell me and I forget, teach me and I may remember, involve me and I learn." + "');";
        quotes[119] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 120 + ",'" + "Elon Musk" + "','" + "The first step is to establish that something is possible; then probability will occur." + "');";
        quotes[120] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 121 + ",'" + "A. P. J. Abdul Kalam" + "','" + "Life is a difficult game. You can win it only by retaining your birthright to be a person." + "');";
        quotes[121] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 122 + ",'" + "William Shakespeare" + "','" + "Some are born great, some achieve greatness, and some have greatness thrust upon them." + "');";
        quotes[122] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 123 + ",'" + "Swami Vivekananda" + "','" + "The more we come out and do good to others, the more our hearts will be purified, and God will be in them." + "');";
        quotes[123] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 124 + ",'" + "Abraham Lincoln" + "','" + "If there is anything that a man can do well, I say let him do it. Give him a chance." + "');";
        quotes[124] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 125 + ",'" + "Buddha" + "','" + "To be angry is to let others’ mistakes punish yourself." + "');";
        quotes[125] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 126 + ",'" + "Nelson Mandela" + "','" + "As we are liberated from our own fear, our presence automatically liberates others." + "');";
        quotes[126] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 127 + ",'" + "Aristotle" + "','" + "Pleasure in the job puts perfection in the work." + "');";
        quotes[127] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 128 + ",'" + "Henry Ford" + "','" + "Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young." + "');";
        quotes[128] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 129 + ",'" + "Plato" + "','" + "He who is not a good servant will not be a good master." + "');";
        quotes[129] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 130 + ",'" + "Thomas Edison" + "','" + "When you have exhausted all possibilities, remember this: you have not." + "');";
        quotes[130] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 131 + ",'" + "Oscar Wilde" + "','" + "I am so clever that sometimes I do not understand a single word of what I am saying." + "');";
        quotes[131] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 132 + ",'" + "Martin Luther King Jr" + "','" + "Love is the only force capable of transforming an enemy into friend." + "');";
        quotes[132] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 133 + ",'" + "Mahatma Gandhi" + "','" + "I will not let anyone walk through my mind with their dirty feet." + "');";
        quotes[133] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 134 + ",'" + "Mother Teresa" + "','" + "Spread love everywhere you go. Let no one ever come to you without leaving happier." + "');";
        quotes[134] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 135 + ",'" + "Walt Whitman" + "','" + "Battles are lost in the same spirit in which they are won." + "');";
        quotes[135] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 136 + ",'" + "Stephen King" + "','" + "Good books do not give up all their secrets at once." + "');";
        quotes[136] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 137 + ",'" + "Jim Rohn" + "','" + "If you don’t like how things are, change it! You’re not a tree." + "');";
        quotes[137] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 138 + ",'" + "Robert Frost" + "','" + "If we could not laugh we would all go insane." + "');";
        quotes[138] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 139 + ",'" + "Benjamin Franklin" + "','" + "In wine there is wisdom, in beer there is Freedom, in water there is bacteria." + "');";
        quotes[139] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 140 + ",'" + "Albert Einstein" + "','" + "All religions, arts and sciences are branches of the same tree." + "');";
        quotes[140] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 141 + ",'" + "A. P. J. Abdul Kalam" + "','" + "We have no ability to be equal to all have opportunities equal to their ability lane." + "');";
        quotes[141] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 142 + ",'" + "William Shakespeare" + "','" + "Things done well and with a care, exempt themselves from fear." + "');";
        quotes[142] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 143 + ",'" + "Swami Vivekananda" + "','" + "All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark." + "');";
        quotes[143] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 144 + ",'" + "Abraham Lincoln" + "','" + "Books serve to show a man that those original thoughts of his are not very new at all." + "');";
        quotes[144] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 145 + ",'" + "Buddha" + "','" + "One moment can change a day, one day can change a life and one life can change the world." + "');";
        quotes[145] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 146 + ",'" + "Nelson Mandela" + "','" + "Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do." + "');";
        quotes[146] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 147 + ",'" + "Aristotle" + "','" + "Men create gods after their own image, not only with regard to their form but with regard to their mode of life." + "');";
        quotes[147] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 148 + ",'" + "Henry Ford" + "','" + "The only real mistake is the one from which we learn nothing." + "');";
        quotes[148] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 149 + ",'" + "Plato" + "','" + "There are two things a person should never be angry at, what they can help, and what they cannot." + "');";
        quotes[149] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 150 + ",'" + "Thomas Edison" + "','" + "Genius is one percent inspiration and ninety-nine percent perspiration." + "');";
        quotes[150] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 151 + ",'" + "Oscar Wilde" + "','" + "Never love anyone who treats you like you are ordinary." + "');";
        quotes[151] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 152 + ",'" + "Martin Luther King Jr" + "','" + "It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it." + "');";
        quotes[152] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 153 + ",'" + "Mahatma Gandhi" + "','" + "Happiness is when what you think, what you say, and what you do are in harmony." + "');";
        quotes[153] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 154 + ",'" + "Mother Teresa" + "','" + "Not all of us can do great things. But we can do small things with great love." + "');";
        quotes[154] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 155 + ",'" + "Walt Whitman" + "','" + "The real war will never get in the books." + "');";
        quotes[155] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 156 + ",'" + "Stephen King" + "','" + "We lie best when we lie to ourselves." + "');";
        quotes[156] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 157 + ",'" + "Jim Rohn" + "','" + "Discipline has within it the potential for creating future miracles." + "');";
        quotes[157] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 158 + ",'" + "Robert Frost" + "','" + "Home is the place where, when you have to go there, they have to take you in." + "');";
        quotes[158] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 159 + ",'" + "Benjamin Franklin" + "','" + "Never ruin an apology with an excuse." + "');";
        quotes[159] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 160 + ",'" + "Albert Einstein" + "','" + "he important thing is to not stop questioning. Curiosity has its own reason for existing." + "');";
        quotes[160] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 161 + ",'" + "A. P. J. Abdul Kalam" + "','" + "Man needs difficulties because to enjoy the success that they need to." + "');";
        quotes[161] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 162 + ",'" + "William Shakespeare" + "','" + "The empty vessel makes the loudest sound." + "');";
        quotes[162] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 163 + ",'" + "Swami Vivekananda" + "','" + "External nature is only internal nature writ large." + "');";
        quotes[163] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 164 + ",'" + "Abraham Lincoln" + "','" + "The leading rule for the lawyer, as for the man of every calling, is diligence." + "');";
        quotes[164] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 165 + ",'" + "Buddha" + "','" + "To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear." + "');";
        quotes[165] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 166 + ",'" + "Nelson Mandela" + "','" + "To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others." + "');";
        quotes[166] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 167 + ",'" + "Aristotle" + "','" + "There was never a genius without a tincture of madness." + "');";
        quotes[167] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 168 + ",'" + "Henry Ford" + "','" + "You can’t build a reputation on what you are going to do." + "');";
        quotes[168] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 169 + ",'" + "Plato" + "','" + "Knowledge without justice ought to be called cunning rather than wisdom." + "');";
        quotes[169] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 170 + ",'" + "Thomas Edison" + "','" + "I have not failed. I’ve just found 10,000 ways that won’t work." + "');";
        quotes[170] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 171 + ",'" + "Oscar Wilde" + "','" + "The books that the world calls immoral are books that show the world its own shame." + "');";
        quotes[171] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 172 + ",'" + "Martin Luther King Jr" + "','" + "A man who won’t die for something is not fit to live." + "');";
        quotes[172] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 173 + ",'" + "Mahatma Gandhi" + "','" + "The weak can never forgive. Forgiveness is an attribute of the strong." + "');";
        quotes[173] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 174 + ",'" + "Mother Teresa" + "','" + "The hunger for love is much more difficult to remove than the hunger for bread." + "');";
        quotes[174] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 175 + ",'" + "Walt Whitman" + "','" + "I swear to you, there are divine things more beautiful than words can tell." + "');";
        quotes[175] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 176 + ",'" + "Stephen King" + "','" + "When all else fails, give up and go to the library." + "');";
        quotes[176] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 177 + ",'" + "Jim Rohn" + "','" + "Life is not just the passing of time. Life is the collection of experiences and their intensity." + "');";
        quotes[177] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 178 + ",'" + "Robert Frost" + "','" + "Do not ever take a fence down until you know why it was put up." + "');";
        quotes[178] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 179 + ",'" + "Benjamin Franklin" + "','" + "Well done is better than well said." + "');";
        quotes[179] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 180 + ",'" + "Albert Einstein" + "','" + "Life is like riding a bicycle. To keep your balance you must keep moving." + "');";
        quotes[180] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 181 + ",'" + "A. P. J. Abdul Kalam" + "','" + "Excellence is a continuous process and not an accident." + "');";
        quotes[181] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 182 + ",'" + "Swami Vivekananda" + "','" + "When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state." + "');";
        quotes[182] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 183 + ",'" + "Abraham Lincoln" + "','" + "You have to do your own growing no matter how tall your grandfather was." + "');";
        quotes[183] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 184 + ",'" + "Buddha" + "','" + "Your purpose in life is to find your purpose and give your whole heart and soul to it." + "');";
        quotes[184] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 185 + ",'" + "Albert Einstein" + "','" + "Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world." + "');";
        quotes[185] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 186 + ",'" + "Aristotle" + "','" + "The greatest virtues are those which are most useful to other persons." + "');";
        quotes[186] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 187 + ",'" + "Henry Ford" + "','" + "Don’t find fault, find a remedy; anybody can complain." + "');";
        quotes[187] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 188 + ",'" + "Plato" + "','" + "Poetry is nearer to vital truth than history." + "');";
        quotes[188] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 189 + ",'" + "Martin Luther King Jr" + "','" + "We must accept finite disappointment, but never lose infinite hope." + "');";
        quotes[189] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 190 + ",'" + "Mahatma Gandhi" + "','" + "Live as if you were to die tomorrow. Learn as if you were to live forever." + "');";
        quotes[190] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 191 + ",'" + "Mother Teresa" + "','" + "The most terrible poverty is loneliness, and the feeling of being unloved." + "');";
        quotes[191] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 192 + ",'" + "Walt Whitman" + "','" + "My words itch at your ears till you understand them." + "');";
        quotes[192] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 193 + ",'" + "Stephen King" + "','" + "Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty." + "');";
        quotes[193] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 194 + ",'" + "Napoleon Hill" + "','" + "If you can not do great things, do small things in a great way." + "');";
        quotes[194] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 195 + ",'" + "Jim Rohn" + "','" + "Happiness is not something you postpone for the future; it is something you design for the present." + "');";
        quotes[195] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 196 + ",'" + "Robert Frost" + "','" + "I am not confused. I am just well mixed." + "');";
        quotes[196] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 197 + ",'" + "Benjamin Franklin" + "','" + "Instead of cursing the darkness, light a candle." + "');";
        quotes[197] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 198 + ",'" + "Elon Musk" + "','" + "I think it is possible for ordinary people to choose to be extraordinary." + "');";
        quotes[198] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 199 + ",'" + "Nelson Mandela" + "','" + "May your choices reflect your hopes, not your fears." + "');";
        quotes[199] = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(" + 200 + ",'" + "William Shakespeare" + "','" + "My words fly up, my thoughts remain below; Words without thoughts never to heaven go." + "');";
        // Same rule as for the wallpapers: all 200 slots must be filled, since an unfilled slot
        // would reach execSQL as null.
        for (String query : quotes) {
            sqLiteDatabaseTemp.execSQL(query);
        }

        // The three widget rows go in this order, so on a newly created table COL_WIDGET_SNO is 1,
        // 2 and 3. A DROP during onUpgrade also removes the table's sqlite_sequence entry, so
        // numbering starts again from 1 after every rebuild.
        sqLiteDatabaseTemp.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('CALENDER','CALENDER2');");
        sqLiteDatabaseTemp.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('WEATHER','WEATHER2');");
        sqLiteDatabaseTemp.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('BATTERY','BATTERY2');");
    }

    /**
     * Handles every version change the same way. It ignores both version numbers, drops all known
     * tables and calls onCreate, so user data in these tables is lost and only the seed rows come
     * back. DROP TABLE IF EXISTS lets the sequence run even when a table is absent from the old
     * file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Dropping the tile and folder tables here is what clears any saved layout, so loadApps
        // returns null after an upgrade until saveApps writes again.
        db.execSQL("DROP TABLE IF EXISTS TAB_APP_INFO");
        db.execSQL("DROP TABLE IF EXISTS TAB_HIDDEN_APPS");
        db.execSQL("DROP TABLE IF EXISTS TAB_APP_FOLDER");
        db.execSQL("DROP TABLE IF EXISTS TAB_WALLPAPER");

        db.execSQL("DROP TABLE IF EXISTS TAB_NOTES");
        db.execSQL("DROP TABLE IF EXISTS TAB_QUOTES");
        db.execSQL("DROP TABLE IF EXISTS TAB_LOCKED_APPS");
        // onCreate never creates this table, so a file that has it loses it during the rebuild. IF
        // EXISTS turns the statement into a no-op otherwise.
        db.execSQL("DROP TABLE IF EXISTS TAB_THEME");

        // The widget table is dropped last, and onCreate then rebuilds it with its three default
        // rows.
        String dropWidget = "DROP TABLE IF EXISTS TABLE_WIDGET";
        db.execSQL(dropWidget);
        // Recreation runs inside the same framework transaction as the drops. Because onCreate
        // swallows its own errors, the new version is recorded even if recreation stops partway.
        onCreate(db);
    }

    /**
     * Rebuilds the saved tile list in ICON_NO order, choosing each tile's shape from its
     * TILE_TYPE. FOLDER rows run a second query on TAB_APP_FOLDER for the children that share
     * their FOLDER_ID, ordered by SEQ_NO, and get empty package and activity strings. ICON rows
     * get package and activity and a null folder id. Returns null rather than an empty list when
     * no tiles are stored, so callers must check for null. The context argument is not read.
     */
    public List<AppInfo> loadApps(Context context) {
        ArrayList<AppInfo> appInfoArrayList;
        // This column order fixes indexes 0 to 5 used by the getters below, so reordering one
        // requires reordering the other.
        String[] IC = new String[6];
        IC[0] = "ICON_NO";
        IC[1] = "APP_NAME";
        IC[2] = "PACKAGE_NAME";
        IC[3] = "COL_ACTIVITY_NAME";
        IC[4] = "TILE_TYPE";
        IC[5] = "FOLDER_ID";
        // distinct is true, so rows identical in all six columns come back once. saveApps writes a
        // different ICON_NO for each tile, which keeps rows distinct in normal use. No selection
        // is given, so every stored tile is read.
        Cursor AppsInfoCursor = database.query(true, "TAB_APP_INFO", IC, null, null, null, null, "ICON_NO ASC", null);
        // An empty table yields null. For example, right after onCreate TAB_APP_INFO has no rows,
        // so the first load returns null until saveApps has run once.
        if (AppsInfoCursor.getCount() == 0) {
            appInfoArrayList = null;
        } else {
            appInfoArrayList = new ArrayList<AppInfo>();
            // Because the count was checked above, the first row exists. moveToFirst followed by
            // the isAfterLast loop visits each row exactly once.
            AppsInfoCursor.moveToFirst();
            while (AppsInfoCursor.isAfterLast() == false) {
                // Getters read by position, so each index matches its slot in the IC array. getInt
                // reads ICON_NO as the tile's position number.
                int iconNo = (AppsInfoCursor.getInt(0));
                String appName = (AppsInfoCursor.getString(1));
                String packageName = (AppsInfoCursor.getString(2));
                String activityName = (AppsInfoCursor.getString(3));
                String tileType = (AppsInfoCursor.getString(4));
                String folderId = (AppsInfoCursor.getString(5));
                AppInfo currentObj = null;
                // TILE_TYPE must not be null here, since equals is called on it. The comparison is
                // case-sensitive, so only the exact texts FOLDER and ICON written by callers of
                // saveApps take these branches.
                if (tileType.equals("FOLDER")) {
                    ArrayList<AppInfo> childrenObj = null;
                    // This column order fixes indexes 0 to 3 for the child getters below.
                    String[] IC1 = new String[4];
                    IC1[0] = "SEQ_NO";
                    IC1[1] = "APP_NAME";
                    IC1[2] = "PACKAGE_NAME";
                    IC1[3] = "COL_ACTIVITY_NAME";
                    // The folder id is bound as a parameter and compared with the text that
                    // saveApps stored from each child's own folderId, so a child is found only if
                    // it carried the same id as its parent tile. String.valueOf turns a null id
                    // into the literal text null.
                    Cursor FoldersAppInfoCursor = database.query(true, "TAB_APP_FOLDER", IC1, "FOLDER_ID" + "= ?", new String[]{String.valueOf(folderId)}, null, null, "SEQ_NO ASC", null);
                    // When there are no child rows, childrenObj stays null rather than becoming an
                    // empty list, so a folder tile can come back with null children and callers
                    // must allow for it.
                    if (FoldersAppInfoCursor.getCount() != 0) {
                        childrenObj = new ArrayList<AppInfo>();
                        FoldersAppInfoCursor.moveToFirst();
                        while (FoldersAppInfoCursor.isAfterLast() == false) {
                            int seqNo = (FoldersAppInfoCursor.getInt(0));
                            String fileAppName = (FoldersAppInfoCursor.getString(1));
                            String filePacgName = (FoldersAppInfoCursor.getString(2));
                            String fileActivityName = (FoldersAppInfoCursor.getString(3));
                            // Children come back as ICON tiles, with SEQ_NO as their iconNo and
                            // the parent's folder id, and never with children of their own, so
                            // nesting stops at one level. Example: a folder saved with children A
                            // then B reloads A with iconNo 0 and B with iconNo 1.
                            childrenObj.add(new AppInfo(seqNo, fileAppName, filePacgName, fileActivityName, "ICON", folderId, null));
                            FoldersAppInfoCursor.moveToNext();
                        }
                        // The child cursor is closed inside the non-empty branch once its loop
                        // ends.
                        FoldersAppInfoCursor.close();
                    }
                    // Folder tiles are stored without a package or activity, so they are rebuilt
                    // with empty strings for both. The tile carries its name, folder id and the
                    // children list built above.
                    currentObj = new AppInfo(iconNo, appName, "", "", tileType, folderId, childrenObj);
                } else if (tileType.equals("ICON")) {
                    // Icon tiles get a null folder id, even though the stored FOLDER_ID column may
                    // hold an empty string.
                    currentObj = new AppInfo(iconNo, appName, packageName, activityName, tileType, null, null);
                }
                appInfoArrayList.add(currentObj);
                // Advancing after the add keeps the order of the list the same as ICON_NO
                // ascending.
                AppsInfoCursor.moveToNext();
            }
            AppsInfoCursor.close();
        }
        return appInfoArrayList;
    }

    /**
     * Returns each hidden app as activity##package. An empty table gives null, while
     * loadLockedApps returns an empty set, so callers of the two need different empty checks.
     * Because the result is a set, rows with the same package and activity collapse into one
     * entry.
     */
    public HashSet<String> loadHiddenApps() {
        String[] IC = new String[2];
        IC[0] = "COL_HIDDEN_APPS_PACKG";
        IC[1] = "COL_HIDDEN_APPS_ACTIVITY";
        // Only the package and activity columns are selected. Index 0 is the package and index 1
        // the activity, and the key built below puts the activity first.
        Cursor cursor = database.query(true, "TAB_HIDDEN_APPS", IC, null, null, null, null, null, null);
        // The cursor is closed before the early return, so both exit paths release it.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        HashSet<String> hiddenAppsList = new HashSet<>();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            String packageName = cursor.getString(0);
            String activity = cursor.getString(1);
            // entries are keyed as "activity##package"
            hiddenAppsList.add(activity + "##" + packageName);
            cursor.moveToNext();
        }
        cursor.close();
        return hiddenAppsList;
    }

    /**
     * Has the same shape as loadHiddenApps but reads TAB_LOCKED_APPS and its COL_ALL_APPS_*
     * columns, and it never returns null: with no rows it hands back the empty set created up
     * front. Example: a row with package p and activity a yields the entry a##p.
     */
    public HashSet<String> loadLockedApps() {
        String FAVOURITE_APPS = "TAB_LOCKED_APPS";
        HashSet<String> applicationInfoSet = new HashSet<>();
        String[] IC = new String[2];
        IC[0] = "COL_ALL_APPS_PACKG";
        IC[1] = "COL_ALL_APPS_ACTIVITY";
        // distinct is true, so duplicate package and activity pairs come back once. The set would
        // collapse them anyway.
        Cursor cursor = database.query(true, FAVOURITE_APPS, IC, null, null, null, null, null, null);
        // The empty case closes the cursor before returning the still-empty set, so every path
        // releases it.
        if (cursor.getCount() == 0) {
            cursor.close();
            return applicationInfoSet;
        }
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            String packageName = cursor.getString(0);
            String activity = cursor.getString(1);
            // Uses the same activity##package key as the hidden set, so a single key format can be
            // checked against both sets.
            applicationInfoSet.add(activity + "##" + packageName);
            cursor.moveToNext();
        }
        cursor.close();
        return applicationInfoSet;
    }

    /**
     * Replaces the whole stored layout. Both tables are emptied, then every tile is written in one
     * multi-row INSERT with ICON_NO set to the tile's list index, so loadApps restores this order.
     * The list must hold at least one tile. With none, the statement ends right after VALUES and
     * execSQL throws.
     */
    public void saveApps(List<AppInfo> appInfoList, Context context, LauncherPreferences prefs) {
        // j serves both as the loop counter and as the ICON_NO value. It is also compared with the
        // last index to choose between a comma and the closing semicolon.
        int j;
        // Both tables are cleared before any insert, and no transaction wraps these statements. If
        // a later statement throws, the tables are left empty or partly written.
        database.execSQL("delete from TAB_APP_INFO");
        database.execSQL("delete from TAB_APP_FOLDER");
        // The header is built once. Each loop pass appends one parenthesised row, producing a
        // single multi-row INSERT, so the column order here must match the value order appended to
        // sb below.
        StringBuilder insertAllAppsSQL = new StringBuilder();
        insertAllAppsSQL.append("INSERT INTO ");
        insertAllAppsSQL.append("TAB_APP_INFO");
        insertAllAppsSQL.append("(");
        insertAllAppsSQL.append("ICON_NO");
        insertAllAppsSQL.append(",");
        insertAllAppsSQL.append("APP_NAME");
        insertAllAppsSQL.append(",");
        insertAllAppsSQL.append("PACKAGE_NAME");
        insertAllAppsSQL.append(", ");
        insertAllAppsSQL.append("COL_ACTIVITY_NAME");
        insertAllAppsSQL.append(", ");
        insertAllAppsSQL.append("TILE_TYPE");
        insertAllAppsSQL.append(",");
        insertAllAppsSQL.append("FOLDER_ID");
        insertAllAppsSQL.append(") VALUES ");
        for (j = 0; j < appInfoList.size(); j++) {
            // sqlEscapeString wraps each value in single quotes and doubles any single quote
            // inside it, so names containing apostrophes stay within their literal.
            String appName = (DatabaseUtils.sqlEscapeString(appInfoList.get(j).appName));
            String packagesName = (DatabaseUtils.sqlEscapeString(appInfoList.get(j).packageName));
            String activityName = (DatabaseUtils.sqlEscapeString(appInfoList.get(j).activityName));
            String tileType = (DatabaseUtils.sqlEscapeString(appInfoList.get(j).tileType));
            Object obj = appInfoList.get(j);
            // A null folderId is stored as an empty string rather than SQL NULL. loadApps does not
            // use this column for icon tiles, and for a folder tile it becomes the key that
            // children are looked up by.
            String folderId = (DatabaseUtils.sqlEscapeString(((AppInfo) obj).folderId != null ? ((AppInfo) obj).folderId : ""));
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            // ICON_NO is the list index j, not the tile's own iconNo, so saving renumbers tiles
            // from zero in list order. Example: a list of three tiles saves ICON_NO 0, 1 and 2,
            // and loadApps returns them in that order with those numbers.
            sb.append(j);
            sb.append(" , ");
            sb.append(appName);
            sb.append(" , ");
            sb.append(packagesName);
            sb.append(", ");
            sb.append(activityName);
            sb.append(" , ");
            sb.append(tileType);
            sb.append(" , ");
            sb.append(folderId);
            sb.append(")");
            insertAllAppsSQL.append(sb.toString());
            // The last row ends the statement with a semicolon, and every earlier row is followed
            // by a comma and a newline. With two tiles the text ends in a row for 0, a comma and
            // newline, then a row for 1 and the semicolon.
            if (j == appInfoList.size() - 1) {
                insertAllAppsSQL.append(";");
            } else {
                insertAllAppsSQL.append(",");
                insertAllAppsSQL.append("\n");
            }
            // Only folder tiles with a non-empty children list write rows to TAB_APP_FOLDER. A
            // folder with null or empty children is saved with no child rows, and loadApps then
            // returns it with null children.
            if (appInfoList.get(j).tileType.equals("FOLDER") && appInfoList.get(j).children != null
                    && !appInfoList.get(j).children.isEmpty()) {
                // Child rows go into their own multi-row INSERT, one statement per folder, run at
                // once. All folder rows are therefore written before the tile INSERT at the end of
                // the method.
                List<AppInfo> folderAppsList = appInfoList.get(j).children;
                StringBuilder allFolderAppsStatement = new StringBuilder();
                StringBuilder insertFolderAppsSQL = new StringBuilder();
                for (int x = 0; x < folderAppsList.size(); x++) {

                    // Each child's FOLDER_ID comes from the child object, not the parent tile.
                    // Children must therefore carry their parent's folder id for loadApps to find
                    // them.
                    String FOLDER_ID = DatabaseUtils.sqlEscapeString(folderAppsList.get(x).folderId);
                    String APP_NAME = DatabaseUtils.sqlEscapeString(folderAppsList.get(x).appName);
                    String PACKAGE_NAME = DatabaseUtils.sqlEscapeString(folderAppsList.get(x).packageName);
                    String COL_ACTIVITY_NAME = DatabaseUtils.sqlEscapeString(folderAppsList.get(x).activityName);

                    insertFolderAppsSQL.append("(");
                    insertFolderAppsSQL.append(FOLDER_ID);
                    insertFolderAppsSQL.append(",");
                    // SEQ_NO is the child's index x, so children reload in list order numbered
                    // from 0.
                    insertFolderAppsSQL.append(x);
                    insertFolderAppsSQL.append(",");
                    insertFolderAppsSQL.append(APP_NAME);
                    insertFolderAppsSQL.append(",");
                    insertFolderAppsSQL.append(PACKAGE_NAME);
                    insertFolderAppsSQL.append(",");
                    insertFolderAppsSQL.append(COL_ACTIVITY_NAME);
                    insertFolderAppsSQL.append(")");
                    // This branch is entered only for a non-empty list, so the loop always writes
                    // at least one row and the VALUES clause is never empty. The last child closes
                    // the statement with a semicolon.
                    if (x == folderAppsList.size() - 1) {
                        insertFolderAppsSQL.append(";");
                    } else {
                        insertFolderAppsSQL.append(",");
                        insertFolderAppsSQL.append("\n");
                    }
                }
                // The header is built after the rows and the rows are appended to it, so the final
                // text reads header, VALUES, then the rows.
                allFolderAppsStatement.append("INSERT INTO ");
                allFolderAppsStatement.append("TAB_APP_FOLDER");
                allFolderAppsStatement.append("(");
                allFolderAppsStatement.append("FOLDER_ID");
                allFolderAppsStatement.append(",");
                allFolderAppsStatement.append("SEQ_NO");
                allFolderAppsStatement.append(",");
                allFolderAppsStatement.append("APP_NAME");
                allFolderAppsStatement.append(",");
                allFolderAppsStatement.append("PACKAGE_NAME");
                allFolderAppsStatement.append(",");
                allFolderAppsStatement.append("COL_ACTIVITY_NAME");
                allFolderAppsStatement.append(")");

                allFolderAppsStatement.append(" VALUES ");
                allFolderAppsStatement.append(insertFolderAppsSQL);
                // Runs this folder's insert before the next tile is handled. An exception here
                // stops the whole save, leaving the tile INSERT unexecuted and sync uncalled.
                database.execSQL(allFolderAppsStatement.toString());
            }

        }
        // Runs only after every folder insert. If it throws, folder rows already written stay
        // while TAB_APP_INFO remains empty, and the sync call below is skipped.
        database.execSQL(insertAllAppsSQL.toString());
        // Sync runs only after both tables are written. It receives the list as passed in, whose
        // tiles still hold their own iconNo values rather than the renumbered ICON_NO.
        AppListSync.sync(appInfoList, prefs);
    }

    /**
     * Removes every child row of one folder and leaves the tile row in TAB_APP_INFO untouched. The
     * id is bound as a parameter, and String.valueOf makes a null id the text null, which matches
     * only rows stored with that text.
     */
    public void deleteFolder(String folderId) {
        database.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  =?", new Object[]{String.valueOf(folderId)});
    }

    /**
     * Overwrites the TAB_APP_INFO row whose ICON_NO equals appInfo.iconNo and then deletes the
     * child rows of folderId. Example: with iconNo 4 and folderId f, the row at ICON_NO 4 takes
     * appInfo's name, package, activity and tile type with an empty FOLDER_ID, then all
     * TAB_APP_FOLDER rows with FOLDER_ID f are removed. The folderId argument is separate from
     * appInfo, so the caller chooses which folder's children go.
     */
    public void updateApp(AppInfo appInfo, String folderId) {
        ContentValues values = new ContentValues();
        values.put("APP_NAME", appInfo.appName);
        values.put("PACKAGE_NAME", appInfo.packageName);
        values.put("COL_ACTIVITY_NAME", appInfo.activityName);
        values.put("TILE_TYPE", appInfo.tileType);
        // FOLDER_ID is reset to an empty string whatever appInfo.folderId holds, so the updated
        // row no longer links to any folder rows.
        values.put("FOLDER_ID", "");
        // ICON_NO is concatenated into the where clause as an int, so no argument binding is
        // needed. If no row has that number, update changes nothing and no row is inserted.
        database.update("TAB_APP_INFO", values, "ICON_NO=" + appInfo.iconNo, null);
        // Runs even when the update matched no row, so the folder's children are removed in either
        // case.
        deleteFolder(folderId);
    }
}
