/*
 * Stores the spinner position unchanged in NewProfileActivity.selectedCountry, so the spinner's
 * order must match the country codes; onNothingSelected leaves the last value in place.
 */
package com.norradex.guessthebrand;

import android.view.View;
import android.widget.AdapterView;

/**
 * The chosen spinner position is the country code: 0 is the prompt, 1..139 the countries of
 * LogoDatabase.getCountryName.
 */
class ProvinceSelectListener implements AdapterView.OnItemSelectedListener
{
  final NewProfileActivity  activity;

  ProvinceSelectListener(NewProfileActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // Example: the first country after the prompt stores 1.
    activity.selectedCountry = position;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
