/*
 * Keeps the app's money data in one SQLite database: income and expense entries, their categories,
 * accounts with balances, monthly budgets, plans and completed items, receivables and debts, plus
 * single-value settings such as the login password, user name, profile image, reminder, colour
 * code and language code. SQLiteOpenHelper calls onCreate for a new file or onUpgrade for an older
 * stored version, and both end with the same tables and default rows. Each public method opens the
 * database itself and runs one insert, update or query, mapping model fields to columns through
 * the KEY_ constants. Several settings tables are updated by the fixed id 1, so the row with that
 * id must already exist.
 */
package com.obrivex.keuangan.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.util.Log;

import com.obrivex.keuangan.activity.UtilsImages;
import com.obrivex.keuangan.model.AkunModel;
import com.obrivex.keuangan.model.AnggaranModel;
import com.obrivex.keuangan.model.BahasaModel;
import com.obrivex.keuangan.model.HutangModel;
import com.obrivex.keuangan.model.KategoriModel;
import com.obrivex.keuangan.model.NamaModel;
import com.obrivex.keuangan.model.PasswordModel;
import com.obrivex.keuangan.model.PemasukanModel;
import com.obrivex.keuangan.model.PengeluaranModel;
import com.obrivex.keuangan.model.PiutangModel;
import com.obrivex.keuangan.model.ReminderModel;
import com.obrivex.keuangan.model.RencanaModel;
import com.obrivex.keuangan.model.WarnaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One helper per Context. Every method gets its own handle from getWritableDatabase or
 * getReadableDatabase, so callers never hold a database object. Only getAllLabels, getAllLabelsp
 * and getAllAkun close the database after reading.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for any installed database whose
     * stored version is lower. onUpgrade then needs a block for the new version, so that existing
     * installs reach the schema onCreate builds.
     */
    public static final int DATABASE_VERSION = 12;
    /**
     * File name handed to SQLiteOpenHelper by the constructor. It is not final, so a new value
     * only takes effect for helpers built after it is assigned.
     */
    public static String DATABASE_NAME = "db_keuangan";
    public static final String TABLE_PEMASUKAN = "tabel_pemasukan";
    public static final String TABLE_ANGGARAN = "tabel_anggaran";
    public static final String TABLE_KATEGORI = "tabel_kategori";
    public static final String TABLE_KATEGORIP = "tabel_kategorip";
    public static final String TABLE_PENGELUARAN = "tabel_pengeluaran";
    public static final String TABLE_AKUN = "tabel_akun";
    public static final String TABLE_RENCANA = "tabel_rencana";
    public static final String TABLE_JADI = "tabel_jadi";
    public static final String TABLE_LOGIN = "tabel_login";
    public static final String TABLE_IMAGE = "tabel_image";
    public static final String TABLE_NAMA = "tabel_nama";
    public static final String TABLE_REMINDER = "tabel_reminder";
    public static final String TABLE_TEMP = "tabel_temp";
    public static final String TABLE_AKTEMP = "tabel_aktemp";
    public static final String TABLE_PIUTANG = "tabel_piutang";
    public static final String TABLE_HUTANG = "tabel_hutang";
    public static final String TABLE_WRN = "tabel_warna";
    public static final String TABLE_BHS = "tabel_bahasa";
    /**
     * Tag under which the list queries log their SELECT text through Log.d.
     */
    public static String TAG = "tag";

    /**
     * Several constants name the same column: KEY_ID, KEY_IDK, KEY_IDA, KEY_IDP, KEY_IDPSWD,
     * KEY_TEMP_ID, KEY_AKTEMP_ID, KEY_REMINDER_ID, NAMA_ID and IMAGE_ID are all "id". A method may
     * therefore use any of them for a table whose key column is id, as updatePengeluaran does with
     * KEY_ID.
     */
    public static final String KEY_ID = "id";

    public static final String KEY_ID_WRN = "id_warna";
    public static final String KEY_KODE_WRN = "kode_warna";

    public static final String KEY_ID_BHS = "id_bahasa";
    public static final String KEY_BHS = "bahasa";

    public static final String KEY_NOMINAL = "nominal_pemasukan";
    public static final String KEY_TIPE = "tipe";
    public static final String KEY_PEMASUKAN = "pemasukan_dari";
    public static final String KEY_TANGGAL = "tanggal_pemasukan";
    public static final String KEY_DETAIL = "detail";
    /**
     * KEY_AKUNPEM, KEY_AKUNPENG and KEY_AKUN all name the column akun, in the income, expense and
     * account tables respectively.
     */
    public static final String KEY_AKUNPEM = "akun";
    public static final String KEY_AKUNPENG = "akun";
    public static final String KEY_AKUN = "akun";
    public static final String KEY_SALDO = "saldo";
    public static final String KEY_IDK = "id";

    /**
     * The expense-category table is the one category table keyed by idp instead of id, so updates
     * to it must match on this constant and not on KEY_ID.
     */
    public static final String KEY_IDKP = "idp";
    public static final String KEY_IDJ = "idj";
    public static final String KEY_IDR = "idr";
    public static final String KEY_NAMAR = "namar";
    public static final String KEY_HARGAR = "hargar";
    public static final String KEY_NAMAJ = "namaj";
    public static final String KEY_HARGAJ = "hargaj";
    public static final String KEY_IDA = "id";

    public static final String KEY_NILAIA = "nilaia";
    public static final String KEY_TGLA = "tanggala";
    public static final String KEY_ID_ANGGARAN = "ida";
    public static final String KEY_KATEGORI = "kategori";
    public static final String KEY_KATEGORIA = "kategoria";
    public static final String KEY_KATEGORIP = "kategorip";
    public static final String KEY_NOMINALP = "nominal_pengeluaran";
    /**
     * Same column name as KEY_TIPE. Both the income and the expense table call their type column
     * tipe.
     */
    public static final String KEY_TIPEP = "tipe";
    public static final String KEY_PENGELUARAN = "pengeluaran_untuk";
    public static final String KEY_TANGGALP = "tanggal_pengeluaran";
    public static final String KEY_DETAILP = "detailp";
    public static final String KEY_IDP = "id";
    public static final String KEY_IDPSWD = "id";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PENGINGAT = "pengingat";
    public static final String KEY_TEMP_ID = "id";
    public static final String KEY_AKTEMP_ID = "id";

    public static final String KEY_REMINDER_ID = "id";
    public static final String KEY_REMINDER = "reminder";

    public static final String NAMA_ID = "id";
    public static final String NAMA = "nama";

    public static final String KEY_AKTEMP = "aktemp";

    public static final String IMAGE_ID = "id";
    public static final String IMAGE = "image";
    public static final String KEY_CEK = "cek";

    /**
     * Receivable columns. Unlike the debt columns below, which carry a suffix, these use plain
     * names such as nominal and nama.
     */
    public static final String KEY_ID_UT = "idut";
    public static final String KEY_PI_NOMINAL = "nominal";
    public static final String KEY_PI_NAMA = "nama";
    public static final String KEY_PI_ALASAN = "alasan";
    public static final String KEY_TGL_UT = "tgl";
    public static final String KEY_STATUS_UT = "status";

    /**
     * Debt columns. Tenor and cicilan are stored as INTEGER, and tgl_update holds the date as
     * text.
     */
    public static final String KEY_ID_HU = "id_hu";
    public static final String KEY_HU_NOMINAL = "nominal_hu";
    public static final String KEY_HU_NAMA = "nama_hu";
    public static final String KEY_HU_TIPE = "tipe_hu";
    public static final String KEY_HU_TENOR = "tenor";
    public static final String KEY_HU_CICILAN = "cicilan";
    public static final String KEY_STATUS_HU = "status_hu";
    public static final String KEY_TGL_HU = "tgl_update";

    /**
     * onCreate runs each CREATE_TABLE_ string. onUpgrade runs all of them except the income,
     * expense and two category tables again for databases that lack the table. A column added to
     * one of these definitions therefore also needs an ALTER TABLE or recreate step in onUpgrade
     * for existing installs.
     */
    private static final String CREATE_TABLE_PEMASUKAN = "CREATE TABLE "
            + TABLE_PEMASUKAN + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_NOMINAL
            + " INTEGER," + KEY_TIPE + " TEXT," + KEY_PEMASUKAN
            + " TEXT," + KEY_AKUNPEM + " TEXT," + KEY_TANGGAL
            + " TEXT," + KEY_DETAIL + " TEXT " + ");";

    private static final String CREATE_TABLE_PENGELUARAN = "CREATE TABLE "
            + TABLE_PENGELUARAN + "(" + KEY_IDP + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_NOMINALP
            + " INTEGER," + KEY_TIPEP + " TEXT," + KEY_PENGELUARAN
            + " TEXT," + KEY_AKUNPENG + " TEXT," + KEY_TANGGALP
            + " TEXT," + KEY_DETAILP + " TEXT " + ");";

    private static final String CREATE_TABLE_ANGGARAN = "CREATE TABLE "
            + TABLE_ANGGARAN + "(" + KEY_ID_ANGGARAN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_KATEGORIA + " TEXT," + KEY_NILAIA
            + " INTEGER," + KEY_TGLA + " TEXT " + ");";

    /**
     * Column order matters here. getAllLabels reads index 1 of SELECT *, and that index is
     * kategori because it is declared right after id.
     */
    private static final String CREATE_TABLE_KATEGORI = "CREATE TABLE "
            + TABLE_KATEGORI + "(" + KEY_IDK + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_KATEGORI + " TEXT " + ");";

    /**
     * getAllLabelsp likewise reads index 1, which is kategorip, the column after idp.
     */
    private static final String CREATE_TABLE_KATEGORIP = "CREATE TABLE "
            + TABLE_KATEGORIP + "(" + KEY_IDKP + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_KATEGORIP + " TEXT " + ");";

    /**
     * getAllAkun reads index 1 of SELECT *, which is akun. saldo holds the balance as INTEGER.
     */
    private static final String CREATE_TABLE_AKUN = "CREATE TABLE "
            + TABLE_AKUN + "(" + KEY_IDA + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_AKUN + " TEXT ," + KEY_SALDO
            + " INTEGER " + ");";

    private static final String CREATE_TABLE_JADI = "CREATE TABLE "
            + TABLE_JADI + "(" + KEY_IDJ + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NAMAJ + " TEXT," + KEY_HARGAJ
            + " INTEGER " + ");";

    private static final String CREATE_TABLE_RENCANA = "CREATE TABLE "
            + TABLE_RENCANA + "(" + KEY_IDR + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NAMAR + " TEXT," + KEY_HARGAR
            + " INTEGER " + ");";

    /**
     * Holds the password and its pengingat text. The update, read and check methods treat it as a
     * one-row table whose row has id 1.
     */
    private static final String CREATE_TABLE_LOGIN = "CREATE TABLE "
            + TABLE_LOGIN + "(" + KEY_IDPSWD + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_PASSWORD + " TEXT," + KEY_PENGINGAT
            + " TEXT " + ");";

    /**
     * image is NOT NULL, so an insert whose values lack the bytes is rejected by SQLite.
     */
    private static final String CREATE_TABLE_IMAGE = "CREATE TABLE "
            + TABLE_IMAGE + " (" + IMAGE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            IMAGE + " BLOB NOT NULL " + ");";

    /**
     * The name, reminder, temp and aktemp tables below each store one NOT NULL text column next to
     * id, and the code addresses them mainly through row id 1.
     */
    private static final String CREATE_TABLE_NAMA = "CREATE TABLE "
            + TABLE_NAMA + " (" + NAMA_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            NAMA + " TEXT NOT NULL " + ");";

    private static final String CREATE_TABLE_REMINDER = "CREATE TABLE "
            + TABLE_REMINDER + " (" + KEY_REMINDER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_REMINDER + " TEXT NOT NULL " + ");";

    private static final String CREATE_TABLE_TEMP = "CREATE TABLE "
            + TABLE_TEMP + " (" + KEY_TEMP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_CEK + " TEXT NOT NULL " + ");";

    private static final String CREATE_TABLE_AKTEMP = "CREATE TABLE "
            + TABLE_AKTEMP + " (" + KEY_AKTEMP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_AKTEMP + " TEXT NOT NULL " + ");";

    private static final String CREATE_TABLE_PIUTANG = "CREATE TABLE "
            + TABLE_PIUTANG + "(" + KEY_ID_UT + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_PI_NOMINAL + " INTEGER," + KEY_PI_NAMA + " TEXT," + KEY_PI_ALASAN + " TEXT,"
            + KEY_TGL_UT + " TEXT," + KEY_STATUS_UT + " TEXT " + ");";

    private static final String CREATE_TABLE_HUTANG = "CREATE TABLE "
            + TABLE_HUTANG + "(" + KEY_ID_HU + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_HU_NOMINAL + " INTEGER," + KEY_HU_NAMA + " TEXT," + KEY_HU_TIPE + " TEXT,"
            + KEY_HU_TENOR + " INTEGER," + KEY_HU_CICILAN + " INTEGER," + KEY_STATUS_HU + " TEXT, "
            + KEY_TGL_HU + " TEXT " + ");";

    /**
     * The colour code is declared INTEGER, but getWarna reads it back as a string.
     */
    private static final String CREATE_TABLE_WRN = "CREATE TABLE "
            + TABLE_WRN + " (" + KEY_ID_WRN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_KODE_WRN + " INTEGER " + ");";

    private static final String CREATE_TABLE_BHS = "CREATE TABLE "
            + TABLE_BHS + " (" + KEY_ID_BHS + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_BHS + " TEXT " + ");";


    /**
     * Only records the name and version. SQLiteOpenHelper creates or upgrades the file on the
     * first getWritableDatabase or getReadableDatabase call, not here.
     */
    public DatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when no database file exists yet. It creates all eighteen tables and then inserts
     * the default rows that the count checks and fixed-id updates depend on.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE_PEMASUKAN);
        db.execSQL(CREATE_TABLE_PENGELUARAN);
        db.execSQL(CREATE_TABLE_ANGGARAN);
        db.execSQL(CREATE_TABLE_KATEGORI);
        db.execSQL(CREATE_TABLE_KATEGORIP);
        db.execSQL(CREATE_TABLE_AKUN);
        db.execSQL(CREATE_TABLE_RENCANA);
        db.execSQL(CREATE_TABLE_JADI);
        db.execSQL(CREATE_TABLE_LOGIN);
        db.execSQL(CREATE_TABLE_IMAGE);
        db.execSQL(CREATE_TABLE_NAMA);
        db.execSQL(CREATE_TABLE_REMINDER);
        db.execSQL(CREATE_TABLE_TEMP);
        db.execSQL(CREATE_TABLE_AKTEMP);
        db.execSQL(CREATE_TABLE_PIUTANG);
        db.execSQL(CREATE_TABLE_HUTANG);
        db.execSQL(CREATE_TABLE_WRN);
        db.execSQL(CREATE_TABLE_BHS);
        // Seeds the default account dompet. The quoted '0' is stored as integer 0 because the
        // column has INTEGER affinity. A fresh install thus has exactly one account, and getAkun
        // returns 1 for it.
        db.execSQL("INSERT INTO " + TABLE_AKUN + "(" + KEY_AKUN + ", " + KEY_SALDO + ") VALUES ('dompet', '0')");
        // Two default income categories here and three default expense categories below, so both
        // category lists are filled from the first launch.
        db.execSQL("INSERT INTO " + TABLE_KATEGORI + "(" + KEY_KATEGORI + ") VALUES ('gaji')");
        db.execSQL("INSERT INTO " + TABLE_KATEGORI + "(" + KEY_KATEGORI + ") VALUES ('usaha')");
        db.execSQL("INSERT INTO " + TABLE_KATEGORIP + "(" + KEY_KATEGORIP + ") VALUES ('transport')");
        db.execSQL("INSERT INTO " + TABLE_KATEGORIP + "(" + KEY_KATEGORIP + ") VALUES ('belanja')");
        db.execSQL("INSERT INTO " + TABLE_KATEGORIP + "(" + KEY_KATEGORIP + ") VALUES ('makan')");
        // These inserts give the colour and language tables their first row, id 1, which
        // updateWarna and updateBahasa target. Without these rows, those updates would change
        // nothing and getWarna and getBahasa would return null.
        db.execSQL("INSERT INTO " + TABLE_WRN + "(" + KEY_KODE_WRN + ") VALUES ('0')");
        db.execSQL("INSERT INTO " + TABLE_BHS + "(" + KEY_BHS + ") VALUES ('in')");
    }

    /**
     * SQLiteOpenHelper calls this inside a transaction when the stored version is below
     * DATABASE_VERSION. If any statement throws, the whole upgrade rolls back, the old version
     * number stays, and the upgrade is tried again on the next open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion)
    {
        // Every block below keys only on oldVersion. The blocks test ranges and run, in the order
        // written, for every version they cover, so any old version ends with the tables and
        // columns onCreate makes.
        if (oldVersion < 3) {
            // Versions 1 and 2 have no login table, so it is created here.
            db.execSQL(CREATE_TABLE_LOGIN);
        }

        if (oldVersion <= 3) {
            // Adds the detail columns to the income and expense tables for versions up to 3. Rows
            // that already exist get NULL detail.
            db.execSQL("ALTER TABLE " + TABLE_PEMASUKAN + " ADD COLUMN " + KEY_DETAIL + " TEXT");
            db.execSQL("ALTER TABLE " + TABLE_PENGELUARAN + " ADD COLUMN " + KEY_DETAILP + " TEXT");
        }

        if (oldVersion <= 4) {
            // The plan and completed-item tables are created for versions up to 4.
            db.execSQL(CREATE_TABLE_RENCANA);
            db.execSQL(CREATE_TABLE_JADI);
        }

        if (oldVersion <= 5) {
            // Creates the account table with its current definition, saldo included, and seeds
            // dompet without a balance. The block for version 8 later sets that balance to 0.
            db.execSQL(CREATE_TABLE_AKUN);
            db.execSQL("INSERT INTO " + TABLE_AKUN + "(" + KEY_AKUN + ") VALUES ('dompet')");
            // Gives old income and expense rows an akun column. The two UPDATEs further down fill
            // it with dompet.
            db.execSQL("ALTER TABLE " + TABLE_PEMASUKAN + " ADD COLUMN " + KEY_AKUNPEM + " TEXT");
            db.execSQL("ALTER TABLE " + TABLE_PENGELUARAN + " ADD COLUMN " + KEY_AKUNPENG + " TEXT");
            // Pads dates of length 8 that have a one-digit day and a one-digit month. For example,
            // 1-2-2020 becomes '0' + substr(1,2)='1-' + '0' + substr(3,6)='2-2020' = 01-02-2020.
            // Rows fixed here reach length 10, so the two length-9 updates below no longer match
            // them.
            db.execSQL("UPDATE " + TABLE_PEMASUKAN + " SET " + KEY_TANGGAL + " = '0' || substr(" + KEY_TANGGAL + ",1,2) || '0' || substr(" + KEY_TANGGAL + ",3,6) WHERE LENGTH(" + KEY_TANGGAL + ") = 8");
            // For length-9 dates that start with one digit and a dash, the whole value is kept and
            // a 0 is put in front. For example, 5-11-2020 becomes 05-11-2020. The nine LIKE pairs
            // cover first digits 1 to 9.
            db.execSQL("UPDATE " + TABLE_PEMASUKAN + " SET " + KEY_TANGGAL + " = '0' || substr(" + KEY_TANGGAL + ",1,LENGTH(" + KEY_TANGGAL + ")) WHERE (" + KEY_TANGGAL + " like '1-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '2-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '3-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '4-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '5-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '6-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '7-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '8-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '9-%-%' AND LENGTH(" + KEY_TANGGAL + ") = 9)");
            // For length-9 dates with a one-digit month between dashes, a 0 goes after the first
            // three characters. For example, 15-3-2020 becomes '15-' + '0' + '3-2020' =
            // 15-03-2020. Rows already lengthened by the update above are 10 characters long and
            // are not matched.
            db.execSQL("UPDATE " + TABLE_PEMASUKAN + " SET " + KEY_TANGGAL + " = substr(" + KEY_TANGGAL + ",1,3) || '0' || substr(" + KEY_TANGGAL + ",4,6) WHERE (" + KEY_TANGGAL + " like '%-1-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '%-2-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '%-3-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '%-4-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '%-5-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '%-6-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '%-7-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '%-8-%' AND LENGTH(" + KEY_TANGGAL + ") = 9) OR (" + KEY_TANGGAL + " like '%-9-%' AND LENGTH(" + KEY_TANGGAL + ") = 9)");
            // Assigns every existing income row to the dompet account created above, because those
            // rows were saved without an account.
            db.execSQL("UPDATE " + TABLE_PEMASUKAN + " SET " + KEY_AKUNPEM + " ='dompet'");
            // Runs the same three date paddings and the same dompet assignment on the expense
            // table's tanggal_pengeluaran and akun columns.
            db.execSQL("UPDATE " + TABLE_PENGELUARAN + " SET " + KEY_TANGGALP + " = '0' || substr(" + KEY_TANGGALP + ",1,2) || '0' || substr(" + KEY_TANGGALP + ",3,6) WHERE LENGTH(" + KEY_TANGGALP + ") = 8");
            db.execSQL("UPDATE " + TABLE_PENGELUARAN + " SET " + KEY_TANGGALP + " = '0' || substr(" + KEY_TANGGALP + ",1,LENGTH(" + KEY_TANGGALP + ")) WHERE (" + KEY_TANGGALP + " like '1-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '2-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '3-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '4-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '5-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '6-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '7-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '8-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '9-%-%' AND LENGTH(" + KEY_TANGGALP + ") = 9)");
            db.execSQL("UPDATE " + TABLE_PENGELUARAN + " SET " + KEY_TANGGALP + " = substr(" + KEY_TANGGALP + ",1,3) || '0' || substr(" + KEY_TANGGALP + ",4,6) WHERE (" + KEY_TANGGALP + " like '%-1-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '%-2-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '%-3-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '%-4-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '%-5-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '%-6-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '%-7-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '%-8-%' AND LENGTH(" + KEY_TANGGALP + ") = 9) OR (" + KEY_TANGGALP + " like '%-9-%' AND LENGTH(" + KEY_TANGGALP + ") = 9)");
            db.execSQL("UPDATE " + TABLE_PENGELUARAN + " SET " + KEY_AKUNPENG + " ='dompet'");
        }

        // Runs for an upgrade from version 6 or lower, after the blocks above. A login table made
        // by the first block already has the pengingat column.
        if (oldVersion < 7) {
            if (oldVersion >= 3) db.execSQL("ALTER TABLE " + TABLE_LOGIN + " ADD COLUMN " + KEY_PENGINGAT + " TEXT");
            // The image, name and reminder tables are created for upgrades from version 6 or
            // lower.
            db.execSQL(CREATE_TABLE_IMAGE);
            db.execSQL(CREATE_TABLE_NAMA);
            db.execSQL(CREATE_TABLE_REMINDER);
        }

        // An upgrade from version 7 runs this block and every one below it.
        if (oldVersion <= 7) {
            // Creates the temp table that getCekExcel checks.
            db.execSQL(CREATE_TABLE_TEMP);
        }

        if (oldVersion <= 8) {
            // Every existing account gets saldo 0, so no account is left with a NULL balance once
            // the column exists. A table made by the block for 5 already has the column.
            if (oldVersion > 5) db.execSQL("ALTER TABLE " + TABLE_AKUN + " ADD COLUMN " + KEY_SALDO + " INTEGER");
            db.execSQL("UPDATE " + TABLE_AKUN + " SET " + KEY_SALDO + " = '0'");
            // The budget table starts empty for upgraded databases.
            db.execSQL(CREATE_TABLE_ANGGARAN);
        }

        if (oldVersion <= 9) {
            // The temporary-account table is created for upgrades from version 9 or lower.
            db.execSQL(CREATE_TABLE_AKTEMP);
        }

        if (oldVersion <= 10) {
            // The receivable table is created for upgrades from version 10 or lower.
            db.execSQL(CREATE_TABLE_PIUTANG);
        }

        if (oldVersion <= 11) {
            // Drops and recreates the debt, colour and language tables, so any rows they held are
            // discarded and the tables match the current definitions. IF EXISTS lets each drop run
            // whether or not the table is present.
            db.execSQL("DROP table IF EXISTS " + TABLE_HUTANG);
            db.execSQL(CREATE_TABLE_HUTANG);
            db.execSQL("DROP table IF EXISTS " + TABLE_WRN);
            db.execSQL(CREATE_TABLE_WRN);
            db.execSQL("DROP table IF EXISTS " + TABLE_BHS);
            db.execSQL(CREATE_TABLE_BHS);
            // Puts back the same default rows as onCreate, colour code 0 and language 'in', so the
            // fixed-id updates and the getters find a row again.
            db.execSQL("INSERT INTO " + TABLE_WRN + "(" + KEY_KODE_WRN + ") VALUES ('0')");
            db.execSQL("INSERT INTO " + TABLE_BHS + "(" + KEY_BHS + ") VALUES ('in')");
        }
    }

    // Menambahkan Foto Profil
    public void insertImage(Bitmap bm){

        // Each call adds another row. getImage only reports whether at least one row exists, so
        // earlier images stay in the table.
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        // The Bitmap is turned into a byte array by UtilsImages.getBytes and stored in the BLOB
        // column.
        values.put(IMAGE, UtilsImages.getBytes(bm));
        db.insert(TABLE_IMAGE, null, values);
    }

    //Cek Apakah foto profil ada di database atau tidak
    public int getImage(){
        // Returns 1 when the image table has at least one row and 0 when it is empty. The cursor
        // is closed on both paths.
        String selectQuery = "SELECT  * FROM " + TABLE_IMAGE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() > 0){
            c.close();
            return 1;
        }
        else {
            c.close();
            return 0;
        }
    }

    //Menambahkan Anggaran Bulanan
    public long addAnggaran(AnggaranModel aa) {
        // Returns the new row's ida, or -1 if SQLite rejected the insert. Every add method here
        // that returns a long follows this rule.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_KATEGORIA, aa.kategoria);
        values.put(KEY_NILAIA, aa.nilai);
        values.put(KEY_TGLA, aa.tgla);

        long rowId = db.insert(TABLE_ANGGARAN, null, values);

        return rowId;
    }

    // Update Anggaran Bulanan
    public void updateAnggaran(AnggaranModel aa) {
        // Overwrites the category, value and date of the row whose ida equals aa.ida. If no row
        // matches, nothing changes, and the affected-row count that update returns is ignored.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_KATEGORIA, aa.kategoria);
        values.put(KEY_NILAIA, aa.nilai);
        values.put(KEY_TGLA, aa.tgla);

        db.update(TABLE_ANGGARAN, values, KEY_ID_ANGGARAN + " = ?", new String[] { String.valueOf(aa.ida) });
    }

    //Menambahkan Nama Pengguna
    public long addNama(NamaModel n) {
        // Another call adds another name row. getNama tells whether one already exists, and
        // getNamaLengkap reads only the first row the query returns.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(NAMA, n.nama);

        long rowId = db.insert(TABLE_NAMA, null, values);

        return rowId;
    }

    public void updateNama(NamaModel n) {
        // Targets id 1, the row that the first addNama creates in a new table. Before that row
        // exists, the update changes nothing.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(NAMA, n.nama);

        db.update(TABLE_NAMA,values,NAMA_ID + " = ?", new String[] { "1" });

    }

    //Cek apakah nama pengguna tersedia atau tidak
    public int getNama(){
        // Returns 1 if any name row exists and 0 if none does. It is the check that decides
        // between addNama and updateNama.
        String selectQuery = "SELECT  * FROM " + TABLE_NAMA;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() > 0){
            c.close();
            return 1;
        }
        else {
            c.close();
            return 0;
        }
    }

    //Menampilkan Nama Pengguna
    public String getNamaLengkap(){
        // Returns null when no name is stored, so callers must handle null. Otherwise it returns
        // nama from the first row the query returns.
        String selectQuery = "SELECT  * FROM " + TABLE_NAMA;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() < 1){
            c.close();
            return null;
        }
        c.moveToFirst();
        String str = c.getString(c.getColumnIndex(NAMA));
        c.close();
        return str;
    }

    //Menambahkan Akun Sementara
    public long addAkTemp(NamaModel at) {
        // The temporary-account value reuses NamaModel and stores its nama field in the aktemp
        // column.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AKTEMP, at.nama);

        long rowId = db.insert(TABLE_AKTEMP, null, values);

        return rowId;
    }

    //Update Akun Sementara
    public void updateAkTemp(NamaModel at) {
        // Like updateNama, this edits only the row with id 1. It has no effect until addAkTemp has
        // created that row.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AKTEMP, at.nama);

        db.update(TABLE_AKTEMP,values,KEY_AKTEMP_ID + " = ?", new String[] { "1" });

    }

    //Cek apakah akun sementara tersedia atau tidak
    public int getCekAkTemp(){
        // Returns 1 if the aktemp table holds any row, else 0.
        String selectQuery = "SELECT  * FROM " + TABLE_AKTEMP;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() > 0){
            c.close();
            return 1;
        }
        else {
            c.close();
            return 0;
        }
    }

    //Menampilkan data akun sementara
    public String getAkTemp(){
        // Returns null for an empty table. Otherwise it returns aktemp from the first row the
        // query returns.
        String selectQuery = "SELECT  * FROM " + TABLE_AKTEMP;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() < 1){
            c.close();
            return null;
        }
        c.moveToFirst();
        String str = c.getString(c.getColumnIndex(KEY_AKTEMP));
        c.close();
        return str;
    }

    //Menambahkan Reminder
    public long addReminder(ReminderModel r) {
        // Stores r.reminder as a new row. The text column is NOT NULL, so a null reminder makes
        // the insert fail and this returns -1.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_REMINDER, r.reminder);

        long rowId = db.insert(TABLE_REMINDER, null, values);

        return rowId;
    }

    // Update Reminder
    public void updateReminder(ReminderModel r) {
        // Rewrites the reminder in the row with id 1. It changes nothing if addReminder has not
        // run yet.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_REMINDER, r.reminder);

        db.update(TABLE_REMINDER,values,KEY_REMINDER_ID + " = ?", new String[] { "1" });

    }

    //Cek apakah reminder tersedia atau tidak
    public int hitungReminder(){
        // Returns 1 when a reminder row exists and 0 otherwise, despite returning an int rather
        // than a count.
        String selectQuery = "SELECT  * FROM " + TABLE_REMINDER;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() > 0){
            c.close();
            return 1;
        }
        else {
            c.close();
            return 0;
        }
    }

    public String getReminder(){
        // Same shape as getNamaLengkap: null when the table is empty, otherwise the reminder
        // column of the first row returned.
        String selectQuery = "SELECT  * FROM " + TABLE_REMINDER;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() < 1){
            c.close();
            return null;
        }
        c.moveToFirst();
        String str = c.getString(c.getColumnIndex(KEY_REMINDER));
        c.close();
        return str;
    }

    //Menambahkan Piutang
    public long addPiutang(PiutangModel p) {
        // Saves all five receivable fields. The key idut is left to AUTOINCREMENT, and its value
        // is the return value.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PI_NOMINAL, p.nominal);
        values.put(KEY_PI_NAMA, p.nama);
        values.put(KEY_PI_ALASAN, p.alasan);
        values.put(KEY_TGL_UT, p.tanggal);
        values.put(KEY_STATUS_UT, p.status);

        long rowId = db.insert(TABLE_PIUTANG, null, values);

        return rowId;
    }

    //Update Piutang
    public void updatePiutang(PiutangModel p) {
        // Matches the receivable on idut using p.id and overwrites all five value columns.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PI_NOMINAL, p.nominal);
        values.put(KEY_PI_NAMA, p.nama);
        values.put(KEY_PI_ALASAN, p.alasan);
        values.put(KEY_TGL_UT, p.tanggal);
        values.put(KEY_STATUS_UT, p.status);

        db.update(TABLE_PIUTANG, values, KEY_ID_UT + " = ?", new String[] { String.valueOf(p.id) });
    }

    //Menampilkan data piutang
    public List<PiutangModel> getAllPiutang(){
        // Reads every receivable with no ORDER BY, so list order is whatever SQLite returns. An
        // empty table yields an empty list, not null, because moveToFirst returns false and the
        // loop is skipped.
        List<PiutangModel> piutangs = new ArrayList<PiutangModel>();

        String selectQuery = "SELECT  * FROM " + TABLE_PIUTANG;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                PiutangModel s = new PiutangModel();
                s.id = (c.getInt(c.getColumnIndex(KEY_ID_UT)));
                s.nominal = (c.getInt(c.getColumnIndex(KEY_PI_NOMINAL)));
                s.nama = (c.getString(c.getColumnIndex(KEY_PI_NAMA)));
                s.alasan = (c.getString(c.getColumnIndex(KEY_PI_ALASAN)));
                s.tanggal = (c.getString(c.getColumnIndex(KEY_TGL_UT)));
                s.status = (c.getString(c.getColumnIndex(KEY_STATUS_UT)));

                piutangs.add(s);
            } while (c.moveToNext());
        }
        c.close();

        return piutangs;
    }

    //Menambahkan Hutang
    public long addHutang(HutangModel h) {
        // Saves all seven debt fields, including the integer tenor and cicilan. id_hu is generated
        // and returned.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_HU_NOMINAL, h.nominal);
        values.put(KEY_HU_NAMA, h.nama);
        values.put(KEY_HU_TIPE, h.tipe);
        values.put(KEY_HU_TENOR, h.tenor);
        values.put(KEY_HU_CICILAN, h.cicilan);
        values.put(KEY_STATUS_HU, h.status);
        values.put(KEY_TGL_HU, h.tanggal);

        long rowId = db.insert(TABLE_HUTANG, null, values);

        return rowId;
    }

    //Update Hutang
    public void updateHutang(HutangModel h) {
        // Matches the debt on id_hu using h.id and rewrites every value column, status and
        // tgl_update included.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_HU_NOMINAL, h.nominal);
        values.put(KEY_HU_NAMA, h.nama);
        values.put(KEY_HU_TIPE, h.tipe);
        values.put(KEY_HU_TENOR, h.tenor);
        values.put(KEY_HU_CICILAN, h.cicilan);
        values.put(KEY_STATUS_HU, h.status);
        values.put(KEY_TGL_HU, h.tanggal);

        db.update(TABLE_HUTANG, values, KEY_ID_HU + " = ?", new String[] { String.valueOf(h.id) });
    }

    //Menampilkan data Hutang
    public List<HutangModel> getAllHutang(){
        // Builds one HutangModel per row in the same way as getAllPiutang and returns an empty
        // list when the table is empty.
        List<HutangModel> hutgs = new ArrayList<HutangModel>();

        String selectQuery = "SELECT  * FROM " + TABLE_HUTANG;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                HutangModel s = new HutangModel();
                s.id = (c.getInt(c.getColumnIndex(KEY_ID_HU)));
                s.nominal = (c.getInt(c.getColumnIndex(KEY_HU_NOMINAL)));
                s.nama = (c.getString(c.getColumnIndex(KEY_HU_NAMA)));
                s.tipe = (c.getString(c.getColumnIndex(KEY_HU_TIPE)));
                s.tenor = (c.getInt(c.getColumnIndex(KEY_HU_TENOR)));
                s.cicilan = (c.getInt(c.getColumnIndex(KEY_HU_CICILAN)));
                s.status = (c.getString(c.getColumnIndex(KEY_STATUS_HU)));
                s.tanggal = (c.getString(c.getColumnIndex(KEY_TGL_HU)));

                hutgs.add(s);
            } while (c.moveToNext());
        }
        c.close();

        return hutgs;
    }

    //Update Warna
    public void updateWarna(WarnaModel w) {
        // Writes w.kode into the row with id 1 that onCreate or the version-11 upgrade step seeds.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_KODE_WRN, w.kode);

        db.update(TABLE_WRN,values,KEY_ID_WRN + " = ?", new String[] { "1" });
    }

    //Menampilkan data warna
    public String getWarna(){
        // The code is stored as INTEGER but read with getString, so the caller gets its text form.
        // For example, the seeded 0 comes back as "0". Returns null if the table is empty.
        String selectQuery = "SELECT  * FROM " + TABLE_WRN;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() < 1){
            c.close();
            return null;
        }
        c.moveToFirst();
        String str = c.getString(c.getColumnIndex(KEY_KODE_WRN));
        c.close();
        return str;
    }

    //Update Bahasa
    public void updateBahasa(BahasaModel b) {
        // Writes b.bahasa into the seeded row with id 1. There is no add method for this table, so
        // it relies on that seed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_BHS, b.bahasa);

        db.update(TABLE_BHS,values,KEY_ID_BHS + " = ?", new String[] { "1" });
    }

    //Menampilkan kode bahasa
    public String getBahasa(){
        // Returns the stored language code as text, 'in' after a fresh install, or null if the
        // table has no rows.
        String selectQuery = "SELECT  * FROM " + TABLE_BHS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() < 1){
            c.close();
            return null;
        }
        c.moveToFirst();
        String str = c.getString(c.getColumnIndex(KEY_BHS));
        c.close();
        return str;
    }

    //Menambahkan Pemasukan
    public long addEntry(PemasukanModel data) {
        // Saves one income entry with all six value columns, tipe included. akunpem goes into the
        // shared akun column.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOMINAL, data.nominal);
        values.put(KEY_TIPE, data.tipe);
        values.put(KEY_PEMASUKAN, data.pemasukan_dari);
        values.put(KEY_AKUNPEM, data.akunpem);
        values.put(KEY_DETAIL, data.detail);
        values.put(KEY_TANGGAL, data.tanggal);

        long rowId = db.insert(TABLE_PEMASUKAN, null, values);

        return rowId;
    }

    //Menambahkan pengeluaran
    public long addEntryP(PengeluaranModel dataP) {
        // Expense counterpart of addEntry. It writes into the pengeluaran columns, and akunpeng
        // and detailp fill akun and detailp.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOMINALP, dataP.nominal);
        values.put(KEY_TIPEP, dataP.tipe);
        values.put(KEY_PENGELUARAN, dataP.pengeluaran_untuk);
        values.put(KEY_AKUNPENG, dataP.akunpeng);
        values.put(KEY_DETAILP, dataP.detailp);
        values.put(KEY_TANGGALP, dataP.tanggal);

        long rowId = db.insert(TABLE_PENGELUARAN, null, values);

        return rowId;
    }

    //Menambahkan Kategori Pemasukan
    public long addEntryK(KategoriModel k) {
        // Income and expense categories both use KategoriModel.kategori. Only the target table and
        // column differ between this and addEntryKP.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_KATEGORI, k.kategori);

        long rowId = db.insert(TABLE_KATEGORI, null, values);

        return rowId;
    }

    //Menambahkan Kategori Pengeluaran
    public long addEntryKP(KategoriModel kp) {
        // Inserts into the expense-category table, whose key column is idp.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_KATEGORIP, kp.kategori);

        long rowId = db.insert(TABLE_KATEGORIP, null, values);

        return rowId;
    }

    //Menambahkan Akun
    public long addEntryA(AkunModel a) {
        // Adds an account with its starting saldo. After this, getAkun no longer returns 1, and
        // getDataAkun reports the new count.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AKUN, a.akun);
        values.put(KEY_SALDO, a.saldo);

        long rowId = db.insert(TABLE_AKUN, null, values);

        return rowId;
    }

    //Menambahkan Rencana
    public long addEntryR(RencanaModel r) {
        // Plans and completed items share RencanaModel. Here nama and harga go into namar and
        // hargar.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAMAR, r.nama);
        values.put(KEY_HARGAR, r.harga);

        long rowId = db.insert(TABLE_RENCANA, null, values);

        return rowId;
    }

    //Menambahkan Hal Yang sudah di jadi
    public long addEntryJ(RencanaModel j) {
        // The same model fields go into namaj and hargaj of the completed-item table.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAMAJ, j.nama);
        values.put(KEY_HARGAJ, j.harga);

        long rowId = db.insert(TABLE_JADI, null, values);

        return rowId;
    }

    //Menambahkan Password
    public long addPassword(PasswordModel ps) {
        // Inserts the password together with its pengingat text. getData returns 1 from then on,
        // and updatePassword edits this row when it is the one with id 1.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PASSWORD, ps.password);
        values.put(KEY_PENGINGAT, ps.pengingat);

        long rowId = db.insert(TABLE_LOGIN, null, values);

        return rowId;
    }

    //Update Password
    public void updatePassword(PasswordModel up) {
        // Rewrites both password and pengingat in the row with id 1 and has no effect before
        // addPassword has run.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PASSWORD, up.password);
        values.put(KEY_PENGINGAT, up.pengingat);

        db.update(TABLE_LOGIN,values,KEY_IDPSWD + " = ?", new String[] { "1" });
    }

    //Update Pemasukan
    public void updatePemasukan(PemasukanModel p) {
        // Only nominal, source, account, detail and date are put into values, so the stored tipe
        // keeps its old value.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NOMINAL, p.nominal);
        values.put(KEY_PEMASUKAN, p.pemasukan_dari);
        values.put(KEY_AKUNPEM, p.akunpem);
        values.put(KEY_DETAIL, p.detail);
        values.put(KEY_TANGGAL, p.tanggal);

        db.update(TABLE_PEMASUKAN, values, KEY_ID + " = ?", new String[] { String.valueOf(p.id) });
    }

    //Update Pengeluaran
    public void updatePengeluaran(PengeluaranModel up) {
        // KEY_ID is "id", the same name as KEY_IDP, so this matches the expense row whose id is
        // up.id. tipe is left as stored.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NOMINALP, up.nominal);
        values.put(KEY_PENGELUARAN, up.pengeluaran_untuk);
        values.put(KEY_AKUNPENG, up.akunpeng);
        values.put(KEY_DETAILP, up.detailp);
        values.put(KEY_TANGGALP, up.tanggal);

        db.update(TABLE_PENGELUARAN, values, KEY_ID + " = ?", new String[] { String.valueOf(up.id) });
    }

    //Update Kategori Pemasukan
    public void updateKategori(KategoriModel kt) {
        // Matches the income category whose id equals kt.idk.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_KATEGORI, kt.kategori);

        db.update(TABLE_KATEGORI, values, KEY_ID + " = ?", new String[] { String.valueOf(kt.idk) });
    }

    //Update Kategori Pengeluaran
    public void updateKategoriP(KategoriModel ktp) {
        // The expense-category key column is idp, so the row is matched on idp using ktp.idk.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_KATEGORIP, ktp.kategori);

        db.update(TABLE_KATEGORIP, values, KEY_IDKP + " = ?", new String[] { String.valueOf(ktp.idk) });
    }

    //Update Akun
    public void updateAkun(AkunModel at) {
        // Rewrites the name and saldo of the account whose id is at.ida.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_AKUN, at.akun);
        values.put(KEY_SALDO, at.saldo);

        db.update(TABLE_AKUN, values, KEY_IDA + " = ?", new String[] { String.valueOf(at.ida) });
    }

    //Update Rencana
    public void updateRencana(RencanaModel re) {
        // Matches the plan on idr.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAMAR, re.nama);
        values.put(KEY_HARGAR, re.harga);

        db.update(TABLE_RENCANA, values, KEY_IDR + " = ?", new String[] { String.valueOf(re.idr) });
    }

    //Update Hal yang sudah di jadi
    public void updateRencanaJ(RencanaModel rej) {
        // Completed items reuse RencanaModel.idr as their key, which is matched against the idj
        // column.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAMAJ, rej.nama);
        values.put(KEY_HARGAJ, rej.harga);

        db.update(TABLE_JADI, values, KEY_IDJ + " = ?", new String[] { String.valueOf(rej.idr) });
    }

    //Mencari password yang cocok di tabel login
    public String getSingleEntry(String password){
        // Looks for a login row whose password equals the argument exactly. The value is bound as
        // a selection argument, not joined into the SQL. On a match it returns the stored
        // password; otherwise it returns the string NOT EXIST.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_LOGIN, null, " password=?", new String[]{password}, null, null, null);
        if(cursor.getCount() <1) {
            cursor.close();
            return "NOT EXIST";
        }
        cursor.moveToFirst();
        String str = cursor.getString(cursor.getColumnIndex(KEY_PASSWORD));
        cursor.close();
        return str;
    }

    //Cek apakah hanya ada 1 akun yang tersimpan
    public int getAkun(){
        // Returns 1 only when exactly one account exists, and 0 for no accounts or for two or
        // more. For example, a fresh install with only dompet gives 1, and after addEntryA adds a
        // second account it gives 0.
        String selectQuery = "SELECT  * FROM " + TABLE_AKUN;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() == 1){
            c.close();
            return 1;
        }
        else {
            c.close();
            return 0;
        }
    }

    //Cek apakah password dan reminder sudah ada atau tidak di tabel login
    public int getData(){
        // Returns 0 when the login table is empty and 1 once any password row exists.
        String selectQuery = "SELECT  * FROM " + TABLE_LOGIN;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() < 1){
            c.close();
            return 0;
        }
        else {
            c.close();
            return 1;
        }
    }

    //Cek apakah sudah ada 2 akun yang tersimpan
    public int getDataAkun(){
        // Maps the account count to 2, 1 or 0. Any other count, three or more included, also
        // returns 0, so 0 does not by itself mean the table is empty.
        String selectQuery = "SELECT  * FROM " + TABLE_AKUN;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() == 2){
            c.close();
            return 2;
        }
        else if (c.getCount() == 1){
            c.close();
            return 1;
        }
        else {
            c.close();
            return 0;
        }
    }

    //Cek tabel temp
    public int getCekExcel(){
        // Returns 0 when the temp table is empty and 1 when it holds any row.
        String selectQuery = "SELECT  * FROM " + TABLE_TEMP;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() == 0){
            c.close();
            return 0;
        }
        else {
            c.close();
            return 1;
        }
    }

    //Menampilkan data password
    public String getPassword(){
        // Returns null when no login row exists. Otherwise it returns the password of the first
        // row the query returns.
        String selectQuery = "SELECT  * FROM " + TABLE_LOGIN;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() < 1){
            c.close();
            return null;
        }
        c.moveToFirst();
        String str = c.getString(c.getColumnIndex(KEY_PASSWORD));
        c.close();
        return str;
    }

    //Menampilkan data reminder
    public String getPengingat(){
        // Same lookup as getPassword but returns the pengingat column. It can also be null for a
        // row stored without one.
        String selectQuery = "SELECT  * FROM " + TABLE_LOGIN;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() < 1){
            c.close();
            return null;
        }
        c.moveToFirst();
        String str = c.getString(c.getColumnIndex(KEY_PENGINGAT));
        c.close();
        return str;
    }

    //Menampilkan data anggaran
    public List<AnggaranModel> getAllAnggaran(){
        // Copies all four budget columns into AnggaranModel objects and returns an empty list for
        // an empty table.
        List<AnggaranModel> anggarans = new ArrayList<AnggaranModel>();

        String selectQuery = "SELECT  * FROM " + TABLE_ANGGARAN;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                AnggaranModel ap = new AnggaranModel();
                ap.ida = (c.getInt(c.getColumnIndex(KEY_ID_ANGGARAN)));
                ap.kategoria = (c.getString(c.getColumnIndex(KEY_KATEGORIA)));
                ap.nilai = (c.getInt(c.getColumnIndex(KEY_NILAIA)));
                ap.tgla = (c.getString(c.getColumnIndex(KEY_TGLA)));

                anggarans.add(ap);
            } while (c.moveToNext());
        }
        c.close();

        return anggarans;
    }

    public List<PengeluaranModel> getAllPengeluaranList(){
        // Reads the key through KEY_IDP and copies date, purpose, account, detail and nominal.
        // tipe is not copied into the model.
        List<PengeluaranModel> ps = new ArrayList<PengeluaranModel>();

        String selectQuery = "SELECT  * FROM " + TABLE_PENGELUARAN;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                PengeluaranModel p = new PengeluaranModel();
                p.id = (c.getInt(c.getColumnIndex(KEY_IDP)));
                p.tanggal = (c.getString(c.getColumnIndex(KEY_TANGGALP)));
                p.pengeluaran_untuk = (c.getString(c.getColumnIndex(KEY_PENGELUARAN)));
                p.akunpeng = (c.getString(c.getColumnIndex(KEY_AKUNPENG)));
                p.detailp = (c.getString(c.getColumnIndex(KEY_DETAILP)));
                p.nominal = (c.getInt(c.getColumnIndex(KEY_NOMINALP)));

                ps.add(p);
            } while (c.moveToNext());
        }
        c.close();

        return ps;
    }

    //Menampilkan data pemasukan
    public List<PemasukanModel> getAllPemasukanList(){
        // Income counterpart of getAllPengeluaranList. It likewise skips tipe and keeps SQLite's
        // row order.
        List<PemasukanModel> pp = new ArrayList<PemasukanModel>();

        String selectQuery = "SELECT  * FROM " + TABLE_PEMASUKAN;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                PemasukanModel s = new PemasukanModel();
                s.id = (c.getInt(c.getColumnIndex(KEY_ID)));
                s.tanggal = (c.getString(c.getColumnIndex(KEY_TANGGAL)));
                s.pemasukan_dari = (c.getString(c.getColumnIndex(KEY_PEMASUKAN)));
                s.akunpem = (c.getString(c.getColumnIndex(KEY_AKUNPEM)));
                s.detail = (c.getString(c.getColumnIndex(KEY_DETAIL)));
                s.nominal = (c.getInt(c.getColumnIndex(KEY_NOMINAL)));

                pp.add(s);
            } while (c.moveToNext());
        }
        c.close();

        return pp;
    }

    //Menampilkan data kategori
    public List<String> getAllLabels(){
        // Returns only the category names, sorted by SQLite's default binary text order, so
        // uppercase letters come before lowercase (Makan before belanja). It closes the database
        // afterwards, and the next getReadableDatabase or getWritableDatabase call reopens it.
        List<String> labels = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + TABLE_KATEGORI + " ORDER BY " + KEY_KATEGORI + " ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if(c.moveToFirst()){
            do{
                labels.add(c.getString(1));
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return labels;
    }

    //Menampilkan data kategori pengeluaran
    public List<String> getAllLabelsp(){
        // Same as getAllLabels for the expense categories: index 1 is kategorip, the order is
        // ascending, and the database is closed at the end.
        List<String> labelsp = new ArrayList<String>();
        String selectQueryp = "SELECT  * FROM " + TABLE_KATEGORIP + " ORDER BY " + KEY_KATEGORIP +" ASC";

        SQLiteDatabase dbp = this.getReadableDatabase();
        Cursor cp = dbp.rawQuery(selectQueryp, null);
        if(cp.moveToFirst()){
            do{
                labelsp.add(cp.getString(1));
            }while(cp.moveToNext());
        }
        cp.close();
        dbp.close();
        return labelsp;
    }

    //Menampilkan data akun
    public List<String> getAllAkun(){
        // Returns account names only, without balances and without ORDER BY. Index 1 is the akun
        // column, and the database is closed after reading.
        List<String> akuns = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + TABLE_AKUN;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if(c.moveToFirst()){
            do{
                akuns.add(c.getString(1));
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return akuns;
    }

    //Menapilkan data rencana
    public List<RencanaModel> getAllRencana(){
        // Builds one RencanaModel per plan row from idr, namar and hargar. An empty table gives an
        // empty list.
        List<RencanaModel> rencanas = new ArrayList<RencanaModel>();

        String selectQuery = "SELECT  * FROM " + TABLE_RENCANA;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                RencanaModel r = new RencanaModel();
                r.idr = (c.getInt(c.getColumnIndex(KEY_IDR)));
                r.nama = (c.getString(c.getColumnIndex(KEY_NAMAR)));
                r.harga = (c.getInt(c.getColumnIndex(KEY_HARGAR)));

                rencanas.add(r);
            } while (c.moveToNext());
        }
        c.close();

        return rencanas;
    }

    //Menampilkan data hal yang sudah di jadi
    public List<RencanaModel> getAllRencanaJ(){
        // Fills RencanaModel.idr with idj, the same field that updateRencanaJ sends back when
        // matching a completed item.
        List<RencanaModel> rencanaj = new ArrayList<RencanaModel>();

        String selectQueryj = "SELECT  * FROM " + TABLE_JADI;

        Log.d(TAG, selectQueryj);

        SQLiteDatabase dbj = this.getReadableDatabase();
        Cursor cj = dbj.rawQuery(selectQueryj, null);

        if (cj.moveToFirst()) {
            do {
                RencanaModel rj = new RencanaModel();
                rj.idr = (cj.getInt(cj.getColumnIndex(KEY_IDJ)));
                rj.nama = (cj.getString(cj.getColumnIndex(KEY_NAMAJ)));
                rj.harga = (cj.getInt(cj.getColumnIndex(KEY_HARGAJ)));

                rencanaj.add(rj);
            } while (cj.moveToNext());
        }
        cj.close();

        return rencanaj;
    }
}
