package com.valroto.foxcloud.ui.view.widget.edittext;

import android.text.InputFilter;
import android.text.Spanned;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 将即将输入的字符与已有内容拼接后判断，只允许 min 到 max 之间的整数
 * 超出范围时提示 prompt 并拒绝输入
 */

public class IntegerInputFilter implements InputFilter {

    private final int max;
    private final int min;
    private final String prompt;

    public IntegerInputFilter(int min, int max, String prompt) {
        this.min = min;
        this.max = max;
        this.prompt = prompt;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // source是即将输入的字符串 ，dest是已经输入的字符串
        String sourceText = source.toString();
        // The text is checked as it would read after source replaces dstart to dend. For example, dest "12",
        // dstart 1 and source "5" give "152".
        String destText = dest.toString();

        //将即将输入的字符串与已经输入的字符串进行拼接
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length());
        // A lone "-" as the first character is let through before parsing, since "-" alone cannot
        // parse.
        try {
            // start == 0 并且当前输入的值等于负号
            if (start == 0 && "-".contentEquals(source)) {
                // 直接将 "-" 返回出去,也就是允许赋值
                return "-";
            }

            // Out of range shows the prompt and rejects the input.
            if (Integer.parseInt(result) > max) {
                ToastUtils.showShort(prompt);
                return "";
            }

            // Below min is rejected only at min's length, so the first digits of a valid number
            // can still be typed.
            if (Integer.parseInt(result) < min && result.length() >= String.valueOf(min).length()) {
                ToastUtils.showShort(prompt);
                return "";
            }
        } catch (Exception e) {
            // 无法解析为整数时拒绝输入
            return "";
        }

        // 如果字符为空
        if ("".equals(source.toString())) {
            // An empty source yields empty. Any other source is passed back through parseInt, so a
            // pasted "007" inserts as "7".
            return "";
        }
        // 返回解析为整数后的输入内容
        return "" + Integer.parseInt(source.toString());
    }
}
