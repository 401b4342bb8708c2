/*
 * Holds int ids for the app's Android style resources, one static final constant per style, for
 * code that must hand a style or theme id to the framework. The constants are listed in ASCII name
 * order, capitalized names first, and as shown their values rise in that same order. Each is a
 * compile-time constant, so its value is copied into every class that reads it. Changing a value
 * here therefore reaches those classes only after they are rebuilt.
 */
package com.valroto.foxcloud;

/**
 * Final with a private constructor, so the class is only a namespace for its constants and can be
 * neither instantiated nor subclassed.
 */
public final class R$style {
    private R$style() {
    }

    /**
     * Theme ids such as this one are the kind of value Context.setTheme takes; the int identifies
     * the resource and carries no other meaning.
     */
    public static final int AppTheme = 2131886088;
    public static final int AppTheme_AppBarOverlay = 2131886089;
    public static final int AppTheme_PopupOverlay = 2131886090;
    public static final int AppThemeSplash = 2131886091;
    /**
     * Animation and dialog style ids like this are the kind passed to Window.setWindowAnimations
     * or to a Dialog constructor's theme argument.
     */
    public static final int BottomDialogAnimation = 2131886357;
    public static final int BottomDialogStyle = 2131886358;
    public static final int Dialog_Light = 2131886372;
    public static final int FullscreenThemse = 2131886375;
    public static final int K12DialogStyle = 2131886376;
    public static final int NoActionBarFullscreen = 2131886416;
    public static final int TabTextStyle = 2131886487;
    public static final int Theme_Foxcloud_20 = 2131886634;
    public static final int WarningTabTextStyle = 2131886806;
    /**
     * Lowercase names sort after every capitalized one in ASCII order, which is why this group
     * follows WarningTabTextStyle rather than sitting next to BottomDialogAnimation.
     */
    public static final int bottom_dialogAnim = 2131887157;
    public static final int click_ripple = 2131887158;
    public static final int common_button_sytle = 2131887159;
    /**
     * Sorting is by character, not by number, so the 10sp names come before 11sp and the 9sp names
     * land last, after 24sp.
     */
    public static final int common_textview_10sp_636365_sytle = 2131887160;
    public static final int common_textview_10sp_65FFFFFF_sytle = 2131887161;
    public static final int common_textview_10sp_70FFFFFF_sytle = 2131887162;
    public static final int common_textview_10sp_76FFFFFF_sytle = 2131887163;
    public static final int common_textview_10sp_8693A5_sytle = 2131887164;
    public static final int common_textview_10sp_94989D_sytle = 2131887165;
    public static final int common_textview_10sp_999999_sytle = 2131887166;
    public static final int common_textview_10sp_DEDEDE_sytle = 2131887167;
    public static final int common_textview_10sp_sytle = 2131887168;
    public static final int common_textview_10sp_white_sytle = 2131887169;
    public static final int common_textview_11sp_50DAFF_sytle = 2131887170;
    public static final int common_textview_11sp_70FFFFFF_sytle = 2131887171;
    public static final int common_textview_11sp_DEDEDE_sytle = 2131887172;
    public static final int common_textview_11sp_gray_sytle = 2131887173;
    public static final int common_textview_11sp_white_sytle = 2131887174;
    public static final int common_textview_12sp_50DAFF_sytle = 2131887175;
    public static final int common_textview_12sp_65FFFFFF_sytle = 2131887176;
    public static final int common_textview_12sp_70FFFFFF_sytle = 2131887177;
    public static final int common_textview_12sp_76FFFFFF_sytle = 2131887178;
    public static final int common_textview_12sp_7DE3D4_sytle = 2131887179;
    public static final int common_textview_12sp_B7B7B7_sytle = 2131887180;
    public static final int common_textview_12sp_black_sytle = 2131887181;
    public static final int common_textview_12sp_d9ffffff_sytle = 2131887182;
    public static final int common_textview_12sp_gray_999999_sytle = 2131887183;
    public static final int common_textview_12sp_white_sytle = 2131887184;
    public static final int common_textview_13sp_white_sytle = 2131887185;
    public static final int common_textview_14sp_45FFFFFF_sytle = 2131887186;
    public static final int common_textview_14sp_50DAFF_sytle = 2131887187;
    public static final int common_textview_14sp_65FFFFFF_sytle = 2131887188;
    public static final int common_textview_14sp_71CBBE_sytle = 2131887189;
    public static final int common_textview_14sp_999999_sytle = 2131887190;
    public static final int common_textview_14sp_FFAC30_sytle = 2131887191;
    public static final int common_textview_14sp_a6ffffff_sytle = 2131887192;
    public static final int common_textview_14sp_black_333333_sytle = 2131887193;
    public static final int common_textview_14sp_white_height40_sytle = 2131887194;
    public static final int common_textview_14sp_white_sytle = 2131887195;
    public static final int common_textview_15sp_white_sytle = 2131887196;
    public static final int common_textview_16sp_3378FF_sytle = 2131887197;
    public static final int common_textview_16sp_5FB1DB_sytle = 2131887198;
    public static final int common_textview_16sp_65FFFFFF_sytle = 2131887199;
    public static final int common_textview_16sp_71CBBE_sytle = 2131887200;
    public static final int common_textview_16sp_999999_sytle = 2131887201;
    public static final int common_textview_16sp_B7B7B7_sytle = 2131887202;
    public static final int common_textview_16sp_black_sytle = 2131887203;
    public static final int common_textview_16sp_white_sytle = 2131887204;
    public static final int common_textview_18sp_white_sytle = 2131887205;
    public static final int common_textview_20sp_white_sytle = 2131887206;
    public static final int common_textview_22sp_white_sytle = 2131887207;
    public static final int common_textview_24sp_white_sytle = 2131887208;
    /**
     * These 9sp entries follow 24sp because the character 9 sorts after 2, and their values
     * continue the same rising run: 2131887209 comes right after 2131887208.
     */
    public static final int common_textview_9sp_94989D_sytle = 2131887209;
    public static final int common_textview_9sp_white_sytle = 2131887210;
    /**
     * 默认动画
     */
    public static final int default_animation = 2131887212;
    public static final int dialogAnimation = 2131887213;
    public static final int popmenu_animation = 2131887216;
}
