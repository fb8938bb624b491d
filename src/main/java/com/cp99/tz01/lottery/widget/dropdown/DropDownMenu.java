/*
 * Holds the menu's settings and builds a fresh ListView and PopupWindow on every showBelow, so
 * settings changed between calls take effect at the next show. Rows come from MenuAdapter, which
 * reads the current item list, icon flag and text colour. A row click dismisses the popup and then
 * hands the listener the row's DropDownMenuItem.
 */
package com.cp99.tz01.lottery.widget.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup list shown below an anchor view. Picking a row closes the menu and reports the row to the
 * listener; a touch outside closes it without a pick.
 */
public class DropDownMenu {

    private Context context;
    /**
     * setMenuItems keeps the caller's list, not a copy, so the adapter reads whatever it holds at
     * the time.
     */
    private List<DropDownMenuItem> menuItems = new ArrayList<>();
    /**
     * 0 means the anchor's width; -1 (MATCH_PARENT) the full width.
     */
    private int menuWidth;
    /**
     * 0 means no background resource.
     */
    private int backgroundRes;
    private int backgroundColor = Color.WHITE;
    private int textColor = Color.BLACK;
    private boolean showIcon;
    private OnMenuItemSelectedListener listener;
    /**
     * The popup from the latest showBelow; a row click dismisses this one.
     */
    private PopupWindow popupWindow;

    public DropDownMenu(Context context) {
        this.context = context;
    }

    public void setMenuItems(List<DropDownMenuItem> items) {
        menuItems = items;
    }

    public void setMenuWidth(int width) {
        menuWidth = width;
    }

    public void setBackgroundResource(int resId) {
        backgroundRes = resId;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * Whether each row shows its item's icon before the title.
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    public void showBelow(View anchor) {
        ListView listView = new ListView(context);
        listView.setAdapter(new MenuAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the listener runs, so the listener sees the menu already
                // closed.
                popupWindow.dismiss();
                if (listener != null) {
                    // The item is looked up by the clicked position in the current list.
                    listener.onItemSelected(parent, view, position, id, menuItems.get(position));
                }
            }
        });
        // A background resource, when set, replaces the plain colour.
        listView.setBackgroundColor(backgroundColor);
        if (backgroundRes != 0) {
            listView.setBackgroundResource(backgroundRes);
        }
        // 0 uses the anchor's width, so a 300 px anchor gives a 300 px popup; any other value,
        // including -1 for MATCH_PARENT, goes to the popup as given.
        int width = menuWidth == 0 ? anchor.getWidth() : menuWidth;
        // Focusable, so the popup takes key and touch focus while it is open.
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for a touch outside to close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    private class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id comes from the item's own id, not its position.
            return menuItems.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are always TextViews made below, so the cast holds.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                int padding = ViewUtils.dpToPxRounded(12, context);
                textView.setPadding(padding, padding, padding, padding);
                textView.setCompoundDrawablePadding(padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // Colour and sizes are set only when a row is created; reused rows keep them.
                textView.setTextColor(textColor);
            }
            DropDownMenuItem item = menuItems.get(position);
            textView.setText(item.title);
            // An icon id of 0, or showIcon off, clears any icon a reused row still had.
            textView.setCompoundDrawablesWithIntrinsicBounds(showIcon ? item.iconRes : 0, 0, 0, 0);
            return textView;
        }
    }

    public interface OnMenuItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id, DropDownMenuItem item);
    }
}
