/*
 * One row of a quick-settings list: a name, checked and enabled flags, optional content text, a
 * resource id, and whether the content is a checkbox. getItemType reports the type given at
 * construction to the multi-type adapter. No setter changes that type, so a row's layout type is
 * fixed once it is built.
 */
package com.valroto.foxcloud.net.model.plant;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuickSettingModel implements MultiItemEntity {

    private String name;
    private boolean isChecked;
    private boolean isEnable;
    private String content;
    private int resId;
    private boolean isContentCheckBox;//内容是否为复选框
    private int type;

    /**
     * Delegates with resId -1, so -1 marks a row built without a resource id.
     */
    public QuickSettingModel(String name, boolean isChecked, boolean isEnable) {
        this(name, isChecked, isEnable, -1);
    }

    /**
     * Fixes type at 0 and isContentCheckBox at false, and sets content to an empty string rather
     * than null. getContent therefore stays non-null unless setContent is later given null.
     */
    public QuickSettingModel(String name, boolean isChecked, boolean isEnable, int resId) {
        isContentCheckBox = false;
        type = 0;
        this.name = name;
        this.isChecked = isChecked;
        this.isEnable = isEnable;
        this.content = "";
        this.resId = resId;
    }

    /**
     * The only constructor that sets type and isContentCheckBox. Content is taken as passed, so a
     * null here makes getContent return null.
     */
    public QuickSettingModel(String name, boolean isChecked, boolean isEnable, String content, int resId, boolean isContentCheckBox, int type) {
        this.name = name;
        this.isChecked = isChecked;
        this.isEnable = isEnable;
        this.content = content;
        this.resId = resId;
        this.isContentCheckBox = isContentCheckBox;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the type set by the constructor: 0 for the two shorter constructors, or the value
     * given to the seven-argument one.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public boolean isContentCheckBox() {
        return isContentCheckBox;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentCheckBox(boolean contentCheckBox) {
        isContentCheckBox = contentCheckBox;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
