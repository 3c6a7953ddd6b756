/*
 * Tests the new-profile form. fill builds the form, types a name, picks a country spinner position
 * and idles the main looper so the selection callbacks run. A valid entry saves the profile, fills
 * the 31-slot queue, gives 200 coins with a matching code and starts the question screen. A short
 * or odd name, or position 0, is refused with a toast.
 */
package com.norradex.guessthebrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NewProfileActivityTest
{
  static NewProfileActivity fill(String name, int country)
  {
    NewProfileActivity activity = Robolectric.buildActivity(NewProfileActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.et_name)).setText(name);
    ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(country);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void goodProfileIsSavedWithCoinsAndOpensTheGame()
  {
    NewProfileActivity activity = fill("Anna", 46);
    // soundPool is private to the activity, so it is read by reflection, and its click sample is
    // marked loaded before the press that should play it.
    SoundPool soundPool = ReflectionHelpers.getField(activity, "soundPool");
    shadowOf(soundPool).notifyResourceLoaded(R.raw.s_click, true);
    activity.addProfileButton.performClick();

    assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.s_click));
    assertTrue(activity.scoreManager.hasProfile());
    assertEquals("Anna", activity.scoreManager.getProfile().getName());
    // Spinner position 46 is stored as the province, and the country lookup turns that index into
    // the expected name.
    assertEquals("Germany", activity.scoreManager.getCountryName((int) activity.scoreManager.getProfile().getProvince()));
    assertEquals(31, activity.scoreManager.getLoadCount());
    assertEquals(200, TestGame.prefs().getInt("AppCoin", 0));
    assertEquals(MainActivity.computeAppCode("200"), TestGame.prefs().getString("AppCode", ""));
    assertEquals(LogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void shortNameOrNoCountryIsRefused()
  {
    // A three-character name with a dash gets msg_input_name2; a good name with position 0 gets
    // msg_country2, and neither saves a profile.
    NewProfileActivity activity = fill("a-b", 46);
    activity.altAddProfileButton.performClick();
    assertEquals(activity.getString(R.string.msg_input_name2), ShadowToast.getTextOfLatestToast());

    activity = fill("Anna", 0);
    activity.altAddProfileButton.performClick();
    assertEquals(activity.getString(R.string.msg_country2), ShadowToast.getTextOfLatestToast());
    assertFalse(activity.scoreManager.hasProfile());
  }
}
