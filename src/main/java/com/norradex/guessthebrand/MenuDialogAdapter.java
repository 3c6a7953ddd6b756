/*
 * Extends ArrayAdapter so that each row keeps the stock text from MenuItem.toString and gains the
 * item's icon as a left compound drawable.
 */
package com.norradex.guessthebrand;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows each MenuItem's text with its icon on the left.
 */
class MenuDialogAdapter extends ArrayAdapter<MenuItem>
{
  final Activity    activity;
  final int         textViewResourceId;
  final MenuItem[]  items;

  /**
   * objects feeds the list the superclass draws, and items supplies icons at the same positions,
   * so the two arrays must line up.
   */
  MenuDialogAdapter(Context context, Activity _activity, int resource, int _textViewResourceId, MenuItem[] objects, MenuItem[] _items)
  {
    super(context, resource, _textViewResourceId, objects);
    activity = _activity;
    textViewResourceId = _textViewResourceId;
    items = _items;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View      view = super.getView(position, convertView, parent);
    TextView  text = (TextView) view.findViewById(textViewResourceId);
    text.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);
    // 8 dp of padding converted to pixels: at density 2.0 that is 16 px.
    text.setCompoundDrawablePadding((int) (8 * activity.getResources().getDisplayMetrics().density));
    return view;
  }
}
