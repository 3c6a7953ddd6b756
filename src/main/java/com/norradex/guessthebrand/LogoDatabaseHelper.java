/*
 * Builds the game's SQLite schema when the database file is first created and fills lg_logo from
 * LOGOS. Each brand name is split into one-letter columns l_ch1 to l_ch18, with its length in
 * l_word_num, which is the form LogoRecord and LogoActivity.answer read back. lg_profile, lg_load
 * and tb_info start empty. Because onCreate runs only for a new file and onUpgrade is empty,
 * changes made here reach fresh installs only.
 */
package com.norradex.guessthebrand;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the game's tables and fills lg_logo with the logos. A logo's l_id names its image,
 * drawable "logo" + l_id.
 */
public class LogoDatabaseHelper extends SQLiteOpenHelper
{
  // Level, brand, first hint, second hint
  private static final String[][]  LOGOS = {
    {"1", "Apple", "Computers and phones", "A bitten fruit"},
    {"1", "Google", "A search engine", "A very large number, misspelled"},
    {"1", "Nike", "Sports shoes", "A swoosh and a goddess of victory"},
    {"1", "Adidas", "Sports clothing", "Three stripes"},
    {"1", "Pepsi", "A cola", "A red, white and blue globe"},
    {"1", "Intel", "Computer chips", "Inside your computer"},
    {"1", "Sony", "Game consoles and televisions", "Japanese electronics"},
    {"1", "Samsung", "Phones and televisions", "Korean electronics"},
    {"1", "Toyota", "Cars", "Three ovals"},
    {"1", "Shell", "Petrol stations", "A yellow seashell"},
    {"2", "Ferrari", "Red sports cars", "A prancing horse"},
    {"2", "Lego", "Toy bricks", "From Danish words for play well"},
    {"2", "Nestle", "Food and drinks", "A bird's nest"},
    {"2", "Puma", "Sports shoes", "A leaping cat"},
    {"2", "Visa", "Payment cards", "Blue and gold letters"},
    {"2", "Ikea", "Furniture to build yourself", "Swedish blue and yellow"},
    {"2", "Canon", "Cameras and printers", "Named after a Buddhist goddess"},
    {"2", "Nokia", "Phones", "A Finnish town"},
    {"2", "Honda", "Cars and motorcycles", "A red H with wings"},
    {"2", "Heinz", "Ketchup", "57 varieties"},
    {"3", "Lacoste", "Polo shirts", "A green crocodile"},
    {"3", "Mastercard", "Payment cards", "Two overlapping circles"},
    {"3", "Starbucks", "Coffee", "A green siren"},
    {"3", "Michelin", "Tyres and restaurant guides", "A man made of tyres"},
    {"3", "Volkswagen", "Cars", "The people's car"},
    {"3", "Siemens", "German engineering", "A teal name"},
    {"3", "Philips", "Lamps and shavers", "Stars and waves in a shield"},
    {"3", "Nintendo", "Video games", "A plumber's home"},
    {"3", "Rolex", "Watches", "A golden crown"},
    {"3", "Xerox", "Photocopiers", "A red X"},
    {"3", "Dell", "Computers", "The E is tilted"}
  };

  public LogoDatabaseHelper(Context context)
  {
    // Schema version 1: SQLiteOpenHelper calls onCreate only when the file does not exist yet, and
    // calls onUpgrade only when this number rises.
    super(context, "guessthebrand.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    StringBuilder  letterColumns = new StringBuilder();
    // Appends ", l_chN TEXT" for N from 1 to 18, so a name longer than 18 characters has no column
    // for its later letters.
    for (int i = 1; i <= 18; i++) letterColumns.append(", l_ch").append(i).append(" TEXT");
    // p_max defaults to 0, so a new profile starts with no score.
    db.execSQL("CREATE TABLE lg_profile (p_id TEXT, p_name TEXT, p_province INTEGER, p_max INTEGER DEFAULT 0)");
    // l_id is the primary key and also the suffix of the logo's drawable name.
    db.execSQL("CREATE TABLE lg_logo (l_id INTEGER PRIMARY KEY, l_level INTEGER, l_word_num INTEGER" + letterColumns
        + ", l_hint1 TEXT, l_hint2 TEXT, l_answer_url TEXT, l_show TEXT)");
    db.execSQL("CREATE TABLE lg_load (lo_id INTEGER, lo_l_id INTEGER)");
    db.execSQL("CREATE TABLE tb_info (in_id INTEGER PRIMARY KEY AUTOINCREMENT, in_version INTEGER)");

    for (int i = 0; i < LOGOS.length; i++)
    {
      String         name = LOGOS[i][1];
      ContentValues  values = new ContentValues();
      // IDs follow array order from 1, so inserting or reordering rows renumbers every later logo
      // and changes which drawable it uses.
      values.put("l_id", i + 1);
      values.put("l_level", Integer.parseInt(LOGOS[i][0]));
      // Every character counts, spaces included; a five-letter name fills l_ch1 to l_ch5 and
      // leaves the rest NULL.
      values.put("l_word_num", name.length());
      for (int c = 0; c < name.length(); c++) values.put("l_ch" + (c + 1), name.substring(c, c + 1));
      values.put("l_hint1", LOGOS[i][2]);
      values.put("l_hint2", LOGOS[i][3]);
      // Built from the lower-cased name, with any spaces kept.
      values.put("l_answer_url", "https://www." + name.toLowerCase() + ".com");
      // Every seeded logo starts with l_show set to "Y".
      values.put("l_show", "Y");
      db.insert("lg_logo", null, values);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
  }
}
