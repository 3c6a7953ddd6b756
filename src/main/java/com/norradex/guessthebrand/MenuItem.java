/*
 * toString returns the label, which is the text an ArrayAdapter row shows; icon is a drawable
 * resource id.
 */
package com.norradex.guessthebrand;

/**
 * One entry of the About menu: its text and icon.
 */
class MenuItem
{
  final String  text;
  final int     icon;

  MenuItem(String _text, int _icon)
  {
    text = _text;
    icon = _icon;
  }

  @Override
  public String toString()
  {
    return text;
  }
}
