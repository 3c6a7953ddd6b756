/*
 * Inherits onClick unchanged, so both save buttons end in the same saveProfile call.
 */
package com.norradex.guessthebrand;

/**
 * The second save button, below the country, saves the profile as the first does.
 */
class AltAddProfileClickListener extends AddProfileClickListener
{
  AltAddProfileClickListener(NewProfileActivity _activity)
  {
    super(_activity);
  }
}
