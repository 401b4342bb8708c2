/*
 * Describes the custom XML attributes of the app's custom views. Each int[] lists attribute
 * resource ids, and each Name_attr int is an index into the array with the matching prefix. A view
 * typically passes the array to Context.obtainStyledAttributes(attrs, array) and then reads each
 * value from the returned TypedArray at the index constant. An index is therefore only right for
 * the array it is named after, and only while that array keeps its order. As shown, every array
 * holds its ids in ascending order, and the index names follow the alphabetical order of their
 * attribute part.
 */
package com.valroto.foxcloud;

/**
 * Final with a private constructor, so it is only a holder for these arrays and index constants.
 */
public final class R$styleable {
    private R$styleable() {
    }

    /**
     * Holds 36 ids, read by indices 0 to 35. The first entry's value sits far below the others and
     * pairs with BubbleSeekBar_android_enabled. Entries 1 to 35 are consecutive, so index k there
     * holds 2130968965 plus k.
     */
    public static final int[] BubbleSeekBar = {
            16842766,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968975,
            2130968976,
            2130968977,
            2130968978,
            2130968979,
            2130968980,
            2130968981,
            2130968982,
            2130968983,
            2130968984,
            2130968985,
            2130968986,
            2130968987,
            2130968988,
            2130968989,
            2130968990,
            2130968991,
            2130968992,
            2130968993,
            2130968994,
            2130968995,
            2130968996,
            2130968997,
            2130968998,
            2130968999,
            2130969000
    };
    /**
     * Index 0 into BubbleSeekBar; for example, getBoolean(BubbleSeekBar_android_enabled, default)
     * on the TypedArray from this array reads the attribute at entry 0.
     */
    public static final int BubbleSeekBar_android_enabled = 0;
    public static final int BubbleSeekBar_bsb_always_show_bubble = 1;
    public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
    public static final int BubbleSeekBar_bsb_anim_duration = 3;
    public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
    public static final int BubbleSeekBar_bsb_bubble_color = 5;
    public static final int BubbleSeekBar_bsb_bubble_text_color = 6;
    public static final int BubbleSeekBar_bsb_bubble_text_size = 7;
    public static final int BubbleSeekBar_bsb_hide_bubble = 8;
    public static final int BubbleSeekBar_bsb_is_float_type = 9;
    /**
     * Worked example: bsb_max is index 10, so it reads the eleventh entry, id 2130968975.
     * Inserting an id earlier in the array without renumbering would make this index read the
     * attribute that had been at 9, bsb_is_float_type.
     */
    public static final int BubbleSeekBar_bsb_max = 10;
    public static final int BubbleSeekBar_bsb_min = 11;
    public static final int BubbleSeekBar_bsb_progress = 12;
    public static final int BubbleSeekBar_bsb_rtl = 13;
    public static final int BubbleSeekBar_bsb_second_track_color = 14;
    public static final int BubbleSeekBar_bsb_second_track_size = 15;
    public static final int BubbleSeekBar_bsb_section_count = 16;
    public static final int BubbleSeekBar_bsb_section_text_color = 17;
    public static final int BubbleSeekBar_bsb_section_text_interval = 18;
    public static final int BubbleSeekBar_bsb_section_text_position = 19;
    public static final int BubbleSeekBar_bsb_section_text_size = 20;
    public static final int BubbleSeekBar_bsb_seek_by_section = 21;
    public static final int BubbleSeekBar_bsb_seek_step_section = 22;
    public static final int BubbleSeekBar_bsb_show_progress_in_float = 23;
    public static final int BubbleSeekBar_bsb_show_section_mark = 24;
    public static final int BubbleSeekBar_bsb_show_section_text = 25;
    public static final int BubbleSeekBar_bsb_show_thumb_text = 26;
    public static final int BubbleSeekBar_bsb_thumb_color = 27;
    public static final int BubbleSeekBar_bsb_thumb_radius = 28;
    public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
    public static final int BubbleSeekBar_bsb_thumb_text_color = 30;
    public static final int BubbleSeekBar_bsb_thumb_text_size = 31;
    public static final int BubbleSeekBar_bsb_thumb_text_unit = 32;
    public static final int BubbleSeekBar_bsb_touch_to_seek = 33;
    public static final int BubbleSeekBar_bsb_track_color = 34;
    /**
     * This last index, 35, must stay below the array length of 36.
     */
    public static final int BubbleSeekBar_bsb_track_size = 35;
    /**
     * Three ids; isSolid, pointColor and strikeWidth read entries 0, 1 and 2 in that order.
     */
    public static final int[] CirclePointView = {
            2130969461,
            2130969818,
            2130970027
    };
    public static final int CirclePointView_isSolid = 0;
    public static final int CirclePointView_pointColor = 1;
    public static final int CirclePointView_strikeWidth = 2;
    /**
     * Eleven ids: mStartColor at index 2 reads 2130969614, and thumbWidth at index 10 reads the
     * last entry, 2130970179.
     */
    public static final int[] CircleProgress = {
            2130969075,
            2130969613,
            2130969614,
            2130969879,
            2130969901,
            2130969902,
            2130970029,
            2130970168,
            2130970171,
            2130970173,
            2130970179
    };
    public static final int CircleProgress_circleColor = 0;
    public static final int CircleProgress_mEndColor = 1;
    public static final int CircleProgress_mStartColor = 2;
    public static final int CircleProgress_radius = 3;
    public static final int CircleProgress_ringBgColor = 4;
    public static final int CircleProgress_ringColor = 5;
    public static final int CircleProgress_strokeWidth = 6;
    public static final int CircleProgress_thumb = 7;
    public static final int CircleProgress_thumbHeight = 8;
    public static final int CircleProgress_thumbRotatable = 9;
    public static final int CircleProgress_thumbWidth = 10;
    /**
     * Nine ids. The first two, backColor and backWidth, are the consecutive ids 2130968652 and
     * 2130968653, while the remaining seven sit much higher.
     */
    public static final int[] CircularProgressView = {
            2130968652,
            2130968653,
            2130969817,
            2130969830,
            2130969831,
            2130969832,
            2130969833,
            2130969834,
            2130970237
    };
    /**
     * backColor is index 0 and reads 2130968652; type at index 8 reads the last entry, 2130970237.
     */
    public static final int CircularProgressView_backColor = 0;
    public static final int CircularProgressView_backWidth = 1;
    public static final int CircularProgressView_plant = 2;
    public static final int CircularProgressView_progColor = 3;
    public static final int CircularProgressView_progEndColor = 4;
    public static final int CircularProgressView_progStartColor = 5;
    public static final int CircularProgressView_progWidth = 6;
    public static final int CircularProgressView_progress = 7;
    public static final int CircularProgressView_type = 8;
    /**
     * Eight ids. Indices 0 to 7 run animation_drawable, animation_time, default_status, direction,
     * flow, line_color, line_width and point_color.
     */
    public static final int[] DirectionFlowView = {
            2130968629,
            2130968635,
            2130969228,
            2130969235,
            2130969349,
            2130969592,
            2130969593,
            2130969819
    };
    public static final int DirectionFlowView_animation_drawable = 0;
    public static final int DirectionFlowView_animation_time = 1;
    public static final int DirectionFlowView_default_status = 2;
    public static final int DirectionFlowView_direction = 3;
    public static final int DirectionFlowView_flow = 4;
    public static final int DirectionFlowView_line_color = 5;
    public static final int DirectionFlowView_line_width = 6;
    public static final int DirectionFlowView_point_color = 7;
    /**
     * Nineteen ids: imageBig, imageLow and inColor at indices 3, 4 and 7 read 2130969435,
     * 2130969437 and 2130969445, and unit at index 18 reads the last, 2130970246.
     */
    public static final int[] DoubleSlideSeekBar = {
            2130968687,
            2130969300,
            2130969402,
            2130969435,
            2130969437,
            2130969442,
            2130969443,
            2130969445,
            2130969589,
            2130969782,
            2130969907,
            2130969908,
            2130969909,
            2130969910,
            2130969911,
            2130969942,
            2130969943,
            2130969991,
            2130970246
    };
    /**
     * bigValue and smallValue lie far apart, at 0 and 17, because the indices follow name order
     * rather than pairing related attributes.
     */
    public static final int DoubleSlideSeekBar_bigValue = 0;
    public static final int DoubleSlideSeekBar_equal = 1;
    public static final int DoubleSlideSeekBar_hasRule = 2;
    public static final int DoubleSlideSeekBar_imageBig = 3;
    public static final int DoubleSlideSeekBar_imageLow = 4;
    public static final int DoubleSlideSeekBar_imageheight = 5;
    public static final int DoubleSlideSeekBar_imagewidth = 6;
    public static final int DoubleSlideSeekBar_inColor = 7;
    public static final int DoubleSlideSeekBar_lineHeight = 8;
    public static final int DoubleSlideSeekBar_outColor = 9;
    public static final int DoubleSlideSeekBar_ruleColor = 10;
    public static final int DoubleSlideSeekBar_ruleLineHeight = 11;
    public static final int DoubleSlideSeekBar_ruleTextColor = 12;
    public static final int DoubleSlideSeekBar_ruleTextSize = 13;
    public static final int DoubleSlideSeekBar_ruleUnit = 14;
    public static final int DoubleSlideSeekBar_seekbarTextColor = 15;
    public static final int DoubleSlideSeekBar_seekbarTextSize = 16;
    public static final int DoubleSlideSeekBar_smallValue = 17;
    public static final int DoubleSlideSeekBar_unit = 18;
    /**
     * Five consecutive ids, so index k reads 2130968630 plus k; animation_flow_time at 4 reads
     * 2130968634.
     */
    public static final int[] EnergyFlowView = {
            2130968630,
            2130968631,
            2130968632,
            2130968633,
            2130968634
    };
    public static final int EnergyFlowView_animation_flow_direction = 0;
    public static final int EnergyFlowView_animation_flow_offset_x = 1;
    public static final int EnergyFlowView_animation_flow_offset_y = 2;
    public static final int EnergyFlowView_animation_flow_status = 3;
    public static final int EnergyFlowView_animation_flow_time = 4;
    /**
     * Five ids. The three indicator_ attributes take indices 0 to 2 with the consecutive ids
     * 2130969453 to 2130969455; the select and unselect colors follow at 3 and 4.
     */
    public static final int[] IndicatorView = {
            2130969453,
            2130969454,
            2130969455,
            2130969944,
            2130970247
    };
    public static final int IndicatorView_indicator_count = 0;
    public static final int IndicatorView_indicator_distance = 1;
    public static final int IndicatorView_indicator_radius = 2;
    public static final int IndicatorView_select_indicator_color = 3;
    public static final int IndicatorView_unselect_indicator_color = 4;
    /**
     * Thirteen ids; flow_path_color at index 5 reads 2130969367, and indices 5 to 12 are
     * consecutive ids up to 2130969374.
     */
    public static final int[] LineFlowFoldView = {
            2130969190,
            2130969191,
            2130969350,
            2130969351,
            2130969352,
            2130969367,
            2130969368,
            2130969369,
            2130969370,
            2130969371,
            2130969372,
            2130969373,
            2130969374
    };
    public static final int LineFlowFoldView_count_tail = 0;
    public static final int LineFlowFoldView_count_total = 1;
    public static final int LineFlowFoldView_flow_animation_time = 2;
    public static final int LineFlowFoldView_flow_end_x = 3;
    public static final int LineFlowFoldView_flow_end_y = 4;
    public static final int LineFlowFoldView_flow_path_color = 5;
    public static final int LineFlowFoldView_flow_path_width = 6;
    public static final int LineFlowFoldView_flow_point_1_x_percent = 7;
    public static final int LineFlowFoldView_flow_point_1_y_percent = 8;
    public static final int LineFlowFoldView_flow_reverse = 9;
    public static final int LineFlowFoldView_flow_start_x_percent = 10;
    public static final int LineFlowFoldView_flow_start_y_percent = 11;
    public static final int LineFlowFoldView_flow_type = 12;
    /**
     * Eight consecutive ids, 2130969615 to 2130969622, so m_stroke_width at index 7 reads
     * 2130969622.
     */
    public static final int[] MyRoundTextView = {
            2130969615,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969622
    };
    public static final int MyRoundTextView_m_gradient_color_daw = 0;
    public static final int MyRoundTextView_m_gradient_color_end = 1;
    public static final int MyRoundTextView_m_gradient_color_start = 2;
    public static final int MyRoundTextView_m_gradient_corners = 3;
    public static final int MyRoundTextView_m_gradient_shape = 4;
    public static final int MyRoundTextView_m_gradient_text_color = 5;
    public static final int MyRoundTextView_m_is_full = 6;
    public static final int MyRoundTextView_m_stroke_width = 7;
    /**
     * Eighteen ids. The four corner radii sit at indices 0, 1, 16 and 17 rather than together,
     * because the order is alphabetical: the bottom names sort first and the top names last.
     */
    public static final int[] ShapeRoundTextView = {
            2130968949,
            2130968951,
            2130969040,
            2130969189,
            2130969212,
            2130969213,
            2130969290,
            2130969398,
            2130969950,
            2130969995,
            2130970010,
            2130970025,
            2130970026,
            2130970096,
            2130970141,
            2130970159,
            2130970213,
            2130970214
    };
    public static final int ShapeRoundTextView_bottomLeftRadius = 0;
    public static final int ShapeRoundTextView_bottomRightRadius = 1;
    public static final int ShapeRoundTextView_centerColor = 2;
    /**
     * cornersRadius at index 3 reads 2130969189 and is a separate attribute from the four
     * per-corner radius indices.
     */
    public static final int ShapeRoundTextView_cornersRadius = 3;
    public static final int ShapeRoundTextView_dashGap = 4;
    public static final int ShapeRoundTextView_dashWidth = 5;
    public static final int ShapeRoundTextView_endColor = 6;
    public static final int ShapeRoundTextView_gradientType = 7;
    public static final int ShapeRoundTextView_shape = 8;
    public static final int ShapeRoundTextView_solidColor = 9;
    public static final int ShapeRoundTextView_startColor = 10;
    public static final int ShapeRoundTextView_storkColor = 11;
    public static final int ShapeRoundTextView_storkWidth = 12;
    public static final int ShapeRoundTextView_text = 13;
    public static final int ShapeRoundTextView_textColor = 14;
    public static final int ShapeRoundTextView_textSize = 15;
    public static final int ShapeRoundTextView_topLeftRadius = 16;
    public static final int ShapeRoundTextView_topRightRadius = 17;
    /**
     * A single id, so SvgInfo_svg_raw is 0 and a TypedArray obtained with this array has length 1.
     */
    public static final int[] SvgInfo = {
            2130970057
    };
    public static final int SvgInfo_svg_raw = 0;
}
