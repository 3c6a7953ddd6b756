/*
 * Wraps the game's SQLite database: the player profile in lg_profile, the logo catalog in lg_logo,
 * a play queue in lg_load that maps queue positions (lo_id) to logo ids (lo_l_id), and the tb_info
 * marker table. The connection is only obtained in open(), so open must run before any other query
 * method. A game fills the queue with fillLoadQueue, then reads one logo per position with
 * getLoadedLogo; clearLoadQueue empties it for a fresh order. The two country lookups touch no
 * table.
 */
package com.norradex.guessthebrand;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LogoDatabase
{
  /**
   * Null until open() runs; every query method dereferences it.
   */
  private SQLiteDatabase       database;
  private LogoDatabaseHelper   dbHelper;
  /**
   * Order matters: getProfile reads these columns back by index 0 to 3.
   */
  private String[]             profileColumns = {"p_id", "p_name", "p_province", "p_max"};
  /**
   * Only index 0, l_id, is read back, in fillLoadQueue.
   */
  private String[]             logoColumns   = {"l_id", "l_level"};

  /**
   * Creates only the helper; no connection is held until open() is called.
   */
  public LogoDatabase(Context context)
  {
    dbHelper = new LogoDatabaseHelper(context);
  }
  
  public void open()
  {
    // The connection returned here is kept and used by every later call.
    database = dbHelper.getWritableDatabase();
  }
  
  public void setProfileMax( int maxScore )
  {
    // There is no WHERE clause, so every row of lg_profile gets the new p_max.
    database.execSQL("UPDATE lg_profile SET p_max="+maxScore);
  }
  
  public void insertProfile(String id, String name, int province)
  {
    // Values are bound as parameters, so quotes in the name need no escaping. p_max is
    // left to the column default.
    database.execSQL("INSERT INTO lg_profile (p_id, p_name, p_province) VALUES (?, ?, ?)", new Object[] {id, name, province});
  }
  
  public void close() 
  {
    dbHelper.close();
  }
  
  // Appends the visible logos after lastId to the load queue, ordered by level and shuffled within a level
  public void fillLoadQueue(int lastId)
  {
    // Queue positions are numbered from loId + 1 upward, so they continue from lastId; with lastId
    // 0 or below the whole visible catalog is queued from position 1.
    int       loId = 0;
    String    selection;
    Cursor    cursor;

    // Example: lastId 40 builds the filter l_id>40 AND l_show="Y", and three matching logos get
    // positions 41, 42 and 43.
    if(lastId > 0)
    {
      selection = " l_id>" + lastId + " AND ";
      loId = lastId;
    }
    else
    {
      selection = "";
    }
    
    // RANDOM() as the second sort key shuffles logos only within one level, so every level 1 logo
    // is queued before any level 2 logo; each call draws a new order.
    cursor = database.query("lg_logo", logoColumns, selection + "l_show=\"Y\"", null, null, null, " l_level ASC, RANDOM()");
    cursor.moveToFirst();
    // All inserts share one transaction; setTransactionSuccessful must come before endTransaction,
    // or endTransaction rolls the inserts back.
    database.beginTransaction();
    while(!cursor.isAfterLast()) 
    {
      loId += 1;
      // Column 0 is l_id, the first entry of logoColumns.
      int  lLoadId = (int)cursor.getLong( 0 );
      database.execSQL("INSERT INTO lg_load (lo_id, lo_l_id) VALUES (" + loId + "," + lLoadId + ");");
      cursor.moveToNext();
    }
    cursor.close();
    database.setTransactionSuccessful();
    database.endTransaction();
  }
  
  /**
   * Looks up the logo id stored at queue position loadId and reads that logo only if it is still
   * shown; when the position is empty or the logo is hidden, the record comes back with no setter
   * called.
   */
  public LogoRecord getLoadedLogo(int loadId )
  {
    LogoRecord  logoRecord = new LogoRecord();
    String      query = "SELECT l_id, l_level, l_word_num, l_ch1, l_ch2, l_ch3, l_ch4, l_ch5, l_ch6, l_ch7, l_ch8, l_ch9, " +
                    "l_ch10, l_ch11, l_ch12, l_ch13, l_ch14, l_ch15, l_ch16, l_ch17, l_ch18, l_hint1,l_hint2,l_answer_url " +
                    "FROM lg_logo WHERE l_id = (SELECT lo_l_id FROM lg_load WHERE lo_id="+loadId+") AND l_show=\"Y\"";
  
    Cursor      cursor = database.rawQuery(query, null);
  
    if( cursor != null && cursor.getCount() > 0 ) 
    {
      cursor.moveToFirst();
    
      // Indexes 0 to 23 follow the SELECT list order, so adding or moving a column there means
      // renumbering every getter below.
      logoRecord.setId(cursor.getLong( 0 ));
      logoRecord.setLevel(cursor.getLong( 1 ));
      logoRecord.setWordNum(cursor.getLong( 2 ));
  
      // l_ch1 to l_ch18 fill indexes 3 to 20; the two hints and the answer URL follow at 21 to 23.
      logoRecord.setCh1(cursor.getString( 3 ));
      logoRecord.setCh2(cursor.getString( 4 ));
      logoRecord.setCh3(cursor.getString( 5 ));
      logoRecord.setCh4(cursor.getString( 6 ));
      logoRecord.setCh5(cursor.getString( 7 ));
      logoRecord.setCh6(cursor.getString( 8 ));
      logoRecord.setCh7(cursor.getString( 9 ));
      logoRecord.setCh8(cursor.getString( 10 ));
      logoRecord.setCh9(cursor.getString( 11 ));
      logoRecord.setCh10(cursor.getString( 12 ));
      logoRecord.setCh11(cursor.getString( 13 ));
      logoRecord.setCh12(cursor.getString( 14 ));
      logoRecord.setCh13(cursor.getString( 15 ));
      logoRecord.setCh14(cursor.getString( 16 ));
      logoRecord.setCh15(cursor.getString( 17 ));
      logoRecord.setCh16(cursor.getString( 18 ));
      logoRecord.setCh17(cursor.getString( 19 ));
      logoRecord.setCh18(cursor.getString( 20 ));
      logoRecord.setHint1(cursor.getString( 21 ));
      logoRecord.setHint2(cursor.getString( 22 ));
      logoRecord.setAnswerUrl(cursor.getString( 23 ));
    }
    cursor.close();
    
    return logoRecord;
  }
  
  /**
   * True when lg_profile holds at least one p_id; DISTINCT does not change that, since any row
   * yields at least one distinct value.
   */
  public boolean hasProfile()
  {
    boolean  hasRow;
    String      query = "SELECT DISTINCT p_id FROM lg_profile;";
  
    Cursor      cursor = database.rawQuery(query, null);
  
    hasRow = cursor.getCount() > 0;
    cursor.close();
    
    return hasRow;
  }
  
  /**
   * Reads the first row of an unfiltered, unordered query, so it expects a profile row to exist;
   * hasProfile tells whether one does.
   */
  public ProfileRecord getProfile()
  {
    ProfileRecord  profileRecord = new ProfileRecord();
  
    Cursor      cursor = database.query("lg_profile", profileColumns, null, null, null, null, null);
  
    cursor.moveToFirst();
    profileRecord.setId(cursor.getString( 0 ));
    profileRecord.setName(cursor.getString( 1 ));
    profileRecord.setProvince(cursor.getLong( 2 ));
    profileRecord.setMax(cursor.getLong( 3 ));
    
    cursor.close();
    
    return profileRecord;
  }
  
  /**
   * Maps 1 to 139 onto names through comparisons tested in order; for example 26 gives Canada and
   * 139 gives Rest of the world, while 0, negatives and anything above 139 give an empty string.
   */
  public String getCountryName(int flag)
  {
    return flag == 1 ? "Albania" : flag == 2 ? "Algeria" : flag == 3 ? "Angola" : flag == 4 ? "Antigua and Barbuda" : flag == 5 ? "Argentina" :
           flag == 6 ? "Armenia" : flag == 7 ? "Aruba" : flag == 8 ? "Australia" : flag == 9 ? "Austria" : flag == 10 ? "Azerbaijan" :
           flag == 11 ? "Bahamas" : flag == 12 ? "Bahrain" : flag == 13 ? "Bangladesh" : flag == 14 ? "Belarus" : flag == 15 ? "Belgium" :
           flag == 16 ? "Belize" : flag == 17 ? "Benin" : flag == 18 ? "Bolivia" : flag == 19 ? "Bosnia and Herzegovina" : flag == 20 ? "Botswana" :
           flag == 21 ? "Brazil" : flag == 22 ? "Bulgaria" : flag == 23 ? "Burkina Faso" : flag == 24 ? "Cambodia" : flag == 25 ? "Cameroon" :
           flag == 26 ? "Canada" : flag == 27 ? "Cape Verde" : flag == 28 ? "Chile" : flag == 29 ? "China" : flag == 30 ? "Colombia" :
           flag == 31 ? "Costa Rica" : flag == 32 ? "C\u00f4te d\u2019Ivoire" : flag == 33 ? "Croatia" : flag == 34 ? "Cyprus" : flag == 35 ? "Czech Republic" :
           flag == 36 ? "Denmark" : flag == 37 ? "Dominican Republic" : flag == 38 ? "Ecuador" : flag == 39 ? "Egypt" : flag == 40 ? "El Salvador" :
           flag == 41 ? "Estonia" : flag == 42 ? "Fiji" : flag == 43 ? "Finland" : flag == 44 ? "France" : flag == 45 ? "Gabon" :
           flag == 46 ? "Germany" : flag == 47 ? "Ghana" : flag == 48 ? "Greece" : flag == 49 ? "Guatemala" : flag == 50 ? "Guinea-Bissau" :
           flag == 51 ? "Haiti" : flag == 52 ? "Honduras" : flag == 53 ? "Hong Kong" : flag == 54 ? "Hungary" : flag == 55 ? "Iceland" :
           flag == 56 ? "India" : flag == 57 ? "Indonesia" : flag == 58 ? "Iran" : flag == 59 ? "Ireland" : flag == 60 ? "Israel" :
           flag == 61 ? "Italy" : flag == 62 ? "Jamaica" : flag == 63 ? "Japan" : flag == 64 ? "Jordan" : flag == 65 ? "Kazakhstan" :
           flag == 66 ? "Kuwait" : flag == 67 ? "Kyrgyzstan" : flag == 68 ? "Laos" : flag == 69 ? "Latvia" : flag == 70 ? "Lebanon" :
           flag == 71 ? "Liechtenstein" : flag == 72 ? "Lithuania" : flag == 73 ? "Luxembourg" : flag == 74 ? "Macedonia [FYROM]" : flag == 75 ? "Malaysia" :
           flag == 76 ? "Mali" : flag == 77 ? "Malta" : flag == 78 ? "Mauritius" : flag == 79 ? "Mexico" : flag == 80 ? "Moldova" :
           flag == 81 ? "Morocco" : flag == 82 ? "Mozambique" : flag == 83 ? "Myanmar [Burma]" : flag == 84 ? "Namibia" : flag == 85 ? "Nepal" :
           flag == 86 ? "Netherlands" : flag == 87 ? "Netherlands Antilles" : flag == 88 ? "New Zealand" : flag == 89 ? "Nicaragua" : flag == 90 ? "Niger" :
           flag == 91 ? "Nigeria" : flag == 92 ? "Norway" : flag == 93 ? "Oman" : flag == 94 ? "Pakistan" : flag == 95 ? "Panama" :
           flag == 96 ? "Papua New Guinea" : flag == 97 ? "Paraguay" : flag == 98 ? "Peru" : flag == 99 ? "Philippines" : flag == 100 ? "Poland" :
           flag == 101 ? "Portugal" : flag == 102 ? "Qatar" : flag == 103 ? "Romania" : flag == 104 ? "Russia" : flag == 105 ? "Rwanda" :
           flag == 106 ? "Saudi Arabia" : flag == 107 ? "Senegal" : flag == 108 ? "Serbia" : flag == 109 ? "Singapore" : flag == 110 ? "Slovakia" :
           flag == 111 ? "Slovenia" : flag == 112 ? "South Africa" : flag == 113 ? "South Korea" : flag == 114 ? "Spain" : flag == 115 ? "Sri Lanka" :
           flag == 116 ? "Sweden" : flag == 117 ? "Switzerland" : flag == 118 ? "Taiwan" : flag == 119 ? "Tajikistan" : flag == 120 ? "Tanzania" :
           flag == 121 ? "Thailand" : flag == 122 ? "Togo" : flag == 123 ? "Trinidad and Tobago" : flag == 124 ? "Tunisia" : flag == 125 ? "Turkey" :
           flag == 126 ? "Turkmenistan" : flag == 127 ? "Uganda" : flag == 128 ? "Ukraine" : flag == 129 ? "United Arab Emirates" : flag == 130 ? "United Kingdom" :
           flag == 131 ? "United States" : flag == 132 ? "Uruguay" : flag == 133 ? "Uzbekistan" : flag == 134 ? "Venezuela" : flag == 135 ? "Vietnam" :
           flag == 136 ? "Yemen" : flag == 137 ? "Zambia" : flag == 138 ? "Zimbabwe" : flag == 139 ? "Rest of the world" : "";
  }
  
  /**
   * Uses the same numbering as getCountryName for 1 to 138, mapping n to the drawable named f plus
   * n padded to three digits (7 gives f007); every other value, 139 included, falls back to f000.
   */
  public int  getCountryFlagResId(int flag)
  {
    return flag == 1 ? R.drawable.f001 : flag == 2 ? R.drawable.f002 : flag == 3 ? R.drawable.f003 : flag == 4 ? R.drawable.f004 : flag == 5 ? R.drawable.f005 :
           flag == 6 ? R.drawable.f006 : flag == 7 ? R.drawable.f007 : flag == 8 ? R.drawable.f008 : flag == 9 ? R.drawable.f009 : flag == 10 ? R.drawable.f010 :
           flag == 11 ? R.drawable.f011 : flag == 12 ? R.drawable.f012 : flag == 13 ? R.drawable.f013 : flag == 14 ? R.drawable.f014 : flag == 15 ? R.drawable.f015 :
           flag == 16 ? R.drawable.f016 : flag == 17 ? R.drawable.f017 : flag == 18 ? R.drawable.f018 : flag == 19 ? R.drawable.f019 : flag == 20 ? R.drawable.f020 :
           flag == 21 ? R.drawable.f021 : flag == 22 ? R.drawable.f022 : flag == 23 ? R.drawable.f023 : flag == 24 ? R.drawable.f024 : flag == 25 ? R.drawable.f025 :
           flag == 26 ? R.drawable.f026 : flag == 27 ? R.drawable.f027 : flag == 28 ? R.drawable.f028 : flag == 29 ? R.drawable.f029 : flag == 30 ? R.drawable.f030 :
           flag == 31 ? R.drawable.f031 : flag == 32 ? R.drawable.f032 : flag == 33 ? R.drawable.f033 : flag == 34 ? R.drawable.f034 : flag == 35 ? R.drawable.f035 :
           flag == 36 ? R.drawable.f036 : flag == 37 ? R.drawable.f037 : flag == 38 ? R.drawable.f038 : flag == 39 ? R.drawable.f039 : flag == 40 ? R.drawable.f040 :
           flag == 41 ? R.drawable.f041 : flag == 42 ? R.drawable.f042 : flag == 43 ? R.drawable.f043 : flag == 44 ? R.drawable.f044 : flag == 45 ? R.drawable.f045 :
           flag == 46 ? R.drawable.f046 : flag == 47 ? R.drawable.f047 : flag == 48 ? R.drawable.f048 : flag == 49 ? R.drawable.f049 : flag == 50 ? R.drawable.f050 :
           flag == 51 ? R.drawable.f051 : flag == 52 ? R.drawable.f052 : flag == 53 ? R.drawable.f053 : flag == 54 ? R.drawable.f054 : flag == 55 ? R.drawable.f055 :
           flag == 56 ? R.drawable.f056 : flag == 57 ? R.drawable.f057 : flag == 58 ? R.drawable.f058 : flag == 59 ? R.drawable.f059 : flag == 60 ? R.drawable.f060 :
           flag == 61 ? R.drawable.f061 : flag == 62 ? R.drawable.f062 : flag == 63 ? R.drawable.f063 : flag == 64 ? R.drawable.f064 : flag == 65 ? R.drawable.f065 :
           flag == 66 ? R.drawable.f066 : flag == 67 ? R.drawable.f067 : flag == 68 ? R.drawable.f068 : flag == 69 ? R.drawable.f069 : flag == 70 ? R.drawable.f070 :
           flag == 71 ? R.drawable.f071 : flag == 72 ? R.drawable.f072 : flag == 73 ? R.drawable.f073 : flag == 74 ? R.drawable.f074 : flag == 75 ? R.drawable.f075 :
           flag == 76 ? R.drawable.f076 : flag == 77 ? R.drawable.f077 : flag == 78 ? R.drawable.f078 : flag == 79 ? R.drawable.f079 : flag == 80 ? R.drawable.f080 :
           flag == 81 ? R.drawable.f081 : flag == 82 ? R.drawable.f082 : flag == 83 ? R.drawable.f083 : flag == 84 ? R.drawable.f084 : flag == 85 ? R.drawable.f085 :
           flag == 86 ? R.drawable.f086 : flag == 87 ? R.drawable.f087 : flag == 88 ? R.drawable.f088 : flag == 89 ? R.drawable.f089 : flag == 90 ? R.drawable.f090 :
           flag == 91 ? R.drawable.f091 : flag == 92 ? R.drawable.f092 : flag == 93 ? R.drawable.f093 : flag == 94 ? R.drawable.f094 : flag == 95 ? R.drawable.f095 :
           flag == 96 ? R.drawable.f096 : flag == 97 ? R.drawable.f097 : flag == 98 ? R.drawable.f098 : flag == 99 ? R.drawable.f099 : flag == 100 ? R.drawable.f100 :
           flag == 101 ? R.drawable.f101 : flag == 102 ? R.drawable.f102 : flag == 103 ? R.drawable.f103 : flag == 104 ? R.drawable.f104 : flag == 105 ? R.drawable.f105 :
           flag == 106 ? R.drawable.f106 : flag == 107 ? R.drawable.f107 : flag == 108 ? R.drawable.f108 : flag == 109 ? R.drawable.f109 : flag == 110 ? R.drawable.f110 :
           flag == 111 ? R.drawable.f111 : flag == 112 ? R.drawable.f112 : flag == 113 ? R.drawable.f113 : flag == 114 ? R.drawable.f114 : flag == 115 ? R.drawable.f115 :
           flag == 116 ? R.drawable.f116 : flag == 117 ? R.drawable.f117 : flag == 118 ? R.drawable.f118 : flag == 119 ? R.drawable.f119 : flag == 120 ? R.drawable.f120 :
           flag == 121 ? R.drawable.f121 : flag == 122 ? R.drawable.f122 : flag == 123 ? R.drawable.f123 : flag == 124 ? R.drawable.f124 : flag == 125 ? R.drawable.f125 :
           flag == 126 ? R.drawable.f126 : flag == 127 ? R.drawable.f127 : flag == 128 ? R.drawable.f128 : flag == 129 ? R.drawable.f129 : flag == 130 ? R.drawable.f130 :
           flag == 131 ? R.drawable.f131 : flag == 132 ? R.drawable.f132 : flag == 133 ? R.drawable.f133 : flag == 134 ? R.drawable.f134 : flag == 135 ? R.drawable.f135 :
           flag == 136 ? R.drawable.f136 : flag == 137 ? R.drawable.f137 : flag == 138 ? R.drawable.f138 : R.drawable.f000;
  }
  
  /**
   * Deletes every queue row, then counts what is left and returns true when lg_load is empty
   * afterwards.
   */
  public boolean clearLoadQueue()
  {
    String      query;
    
    database.execSQL("DELETE FROM lg_load;");
    query = "SELECT * FROM lg_load;";
    Cursor      cursor = database.rawQuery(query, null);
    boolean     empty = cursor.getCount() == 0;
    cursor.close();
    return (empty);
  }
  
  /**
   * Counts every row in lg_logo, hidden logos included, since there is no l_show filter; gives 0
   * if the cursor has no row.
   */
  public int getLogoCount()
  {
    int         count = 0;
    
    Cursor      cursor = database.rawQuery("SELECT COUNT(*) FROM lg_logo", null);
  
    if( cursor != null && cursor.getCount() > 0 ) 
    {
      cursor.moveToFirst();
      count = (int)cursor.getLong(0);
    }
    cursor.close();
    return (count);
  }
  
  /**
   * Counts queued positions; right after fillLoadQueue(0) on an empty queue this equals the number
   * of visible logos.
   */
  public int getLoadCount()
  {
    int         count = 0;
    
    Cursor      cursor = database.rawQuery("SELECT COUNT(*) FROM lg_load", null);
  
    if( cursor != null && cursor.getCount() > 0 ) 
    {
      cursor.moveToFirst();
      count = (int)cursor.getLong(0);
    }
    cursor.close();
    return (count);
  }
  
  /**
   * Counts tb_info rows whose in_id is positive; the moveToFirst call does not change getCount.
   */
  public int getInfoCount()
  {
    Cursor  cursor = database.rawQuery("select * from tb_info where in_id>0", null);
    cursor.moveToFirst();
    int     count = cursor.getCount();
    cursor.close();
    
    return (count);
  }
  
  public void markInfoVersion()
  {
    // Adds one tb_info row with in_version 1 and leaves in_id to the table definition;
    // getInfoCount is what reads these rows back.
    database.execSQL("INSERT INTO tb_info (in_version) VALUES (1);");
  }
}
