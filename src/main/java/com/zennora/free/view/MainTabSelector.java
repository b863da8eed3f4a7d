/*
 * A tab view that inflates an icon and a title, reads its selected state, icons, colors and text
 * from XML attributes, and swaps icon and color as the selection changes. A click on a tab that
 * belongs to a TabGroup selects it, deselects the group's previous selectedTab and stores itself
 * as selectedTab. Each real state change is reported to the group's listener together with tabKey.
 */
package com.zennora.free.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.mfsw.R;

import lib.app.wifi.widget.tab.TabGroup;

public class MainTabSelector extends FrameLayout implements View.OnClickListener {
    public TabGroup group;
    public String tabKey;

    public ImageView iconView;
    public TextView titleView;

    public int defaultColor;
    /**
     * Index 0 holds the unselected value and index 1 the selected one, for both icons and colors.
     */
    public int[] iconResIds = new int[2];
    public int[] titleColors = new int[2];
    public boolean selected = false;

    public MainTabSelector(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // init runs during construction. Subclass overrides of init and getLayoutId therefore run
        // before the subclass's own field initializers.
        init(context, attrs);
        setClipChildren(false);
    }

    public int getLayoutId() {
        return R.layout.main_selector;
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // Used for either title color when its attribute is absent.
        defaultColor = Color.parseColor("#CCCCCC");

        //初始化视图
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_name);

        // Without attrs, the icons and colors stay 0, nothing is applied to the views and selected
        // stays false.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.zennora.free.R.styleable.MainTabSelector);
            //选中状态
            selected = a.getBoolean(R.styleable.MainTabSelector_tabSelected, false);

            //未选中和选中时的图标
            iconResIds[0] = a.getResourceId(R.styleable.MainTabSelector_tabIcon, 0);
            iconResIds[1] = a.getResourceId(R.styleable.MainTabSelector_tabSelectedIcon, 0);

            //未选中和选中时的文字颜色
            titleColors[0] = a.getColor(R.styleable.MainTabSelector_tabColor, defaultColor);
            titleColors[1] = a.getColor(R.styleable.MainTabSelector_tabSelectedColor, defaultColor);

            //根据选中状态设置文字颜色和图标
            if (isSelected()) {
                titleView.setTextColor(titleColors[1]);
                iconView.setImageResource(iconResIds[1]);
            } else {
                titleView.setTextColor(titleColors[0]);
                iconView.setImageResource(iconResIds[0]);
            }
            //文字显示
            titleView.setText(a.getText(R.styleable.MainTabSelector_tabText));

            //TypedArray是一个资源数组
            a.recycle();
        }

        //设置点击监听
        setOnClickListener(this);
    }

    @Override
    public boolean isSelected() {
        //是否选中
        return selected;
    }

    @Override
    public void onClick(View v) {
        // Outside a group a click changes nothing. Inside one, the listener hears this tab's true
        // before the previous tab's false.
        if (group != null) {
            setSelected(true);
            MainTabSelector previous = group.selectedTab;
            if (previous != null && this != previous) {
                previous.setSelected(false);
            }
            group.selectedTab = this;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The early return keeps the listener from hearing repeats, for example when the already
        // selected tab is clicked again.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        if (isSelected()) {
            titleView.setTextColor(titleColors[1]);
            iconView.setImageResource(iconResIds[1]);
        } else {
            titleView.setTextColor(titleColors[0]);
            iconView.setImageResource(iconResIds[0]);
        }
        if (group != null) {
            TabGroup.OnTabSelectChangeListener listener = group.listener;
            if (listener != null) {
                listener.onSelectChanged(tabKey, this.selected);
            }
        }
    }
}
