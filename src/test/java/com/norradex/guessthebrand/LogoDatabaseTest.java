/*
 * Checks LogoDatabase against the bundled logo data, with a fresh opened instance for each test.
 * It covers filling the load queue from a running number, reading queued slots, storing the single
 * player profile and counting info rows.
 */
package com.norradex.guessthebrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogoDatabaseTest
{
  LogoDatabase db;

  @Before
  public void open()
  {
    db = new LogoDatabase(RuntimeEnvironment.getApplication());
    db.open();
  }

  @Test
  public void fillLoadQueueKeepsLevelOrderAndShownLogosOnly()
  {
    // Hiding logo 5 through the helper's own connection shows that fillLoadQueue skips rows whose
    // l_show is N. From 0 the count is then 30, not the 31 a new game gets.
    new LogoDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("UPDATE lg_logo SET l_show='N' WHERE l_id=5");
    db.fillLoadQueue(0);
    assertEquals(30, db.getLoadCount());
    // level carries the previous slot's level, so each slot must be at least as high; after the
    // loop it holds the last slot's level.
    long level = 1;
    for (int slot = 1; slot <= 30; slot++)
    {
      LogoRecord logo = db.getLoadedLogo(slot);
      assertNotEquals(5, logo.getId());
      assertTrue(logo.getLevel() >= level);
      level = logo.getLevel();
    }
    assertEquals(3, level);

    assertTrue(db.clearLoadQueue());
    // From 20 the queue fills slots 21 to 31 (11 logos), all with ids above 20. The running number
    // therefore sets both the first slot and the first id.
    db.fillLoadQueue(20);
    assertEquals(11, db.getLoadCount());
    for (int slot = 21; slot <= 31; slot++) assertTrue(db.getLoadedLogo(slot).getId() > 20);
  }

  @Test
  public void getLoadedLogoReadsAQueuedSlotAndLeavesAMissingOneEmpty()
  {
    db.fillLoadQueue(0);
    LogoRecord logo = db.getLoadedLogo(1);
    assertEquals(1, logo.getLevel());
    assertEquals(logo.getWordNum(), TestGame.brand(logo).length());
    assertFalse(logo.getHint1().isEmpty());
    assertFalse(logo.getHint2().isEmpty());
    // Slot 32 lies past the 31-slot queue and comes back as a record with id 0 rather than null.
    assertEquals(0, db.getLoadedLogo(32).getId());
  }

  @Test
  public void profileIsStoredAndItsScoreSet()
  {
    assertFalse(db.hasProfile());
    db.insertProfile("player-1", "Anna", 46);
    assertTrue(db.hasProfile());
    // A new profile starts with max 0; setProfileMax overwrites it, and id, name and province keep
    // the values given to insertProfile.
    assertEquals(0, db.getProfile().getMax());
    db.setProfileMax(300);
    ProfileRecord profile = db.getProfile();
    assertEquals("player-1", profile.getId());
    assertEquals("Anna", profile.getName());
    assertEquals(46, profile.getProvince());
    assertEquals(300, profile.getMax());
  }

  @Test
  public void markInfoVersionCountsInfoRows()
  {
    assertEquals(0, db.getInfoCount());
    db.markInfoVersion();
    assertEquals(1, db.getInfoCount());
  }
}
