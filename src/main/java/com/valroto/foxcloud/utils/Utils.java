/*
 * Gathers static helpers used across the screens; only two groups share anything. The language and
 * region helpers keep their values in the "spUtils" preferences that prefs() opens: changeLanguage
 * stores the choice and applies it to the process locale and resources, getLanguage and
 * getSelectRegion read it back, and updateRegion passes the region's host version to MyApp. The
 * plan-time helpers form a loop: getPlanTimeList writes 12-hour labels that Time12To24 and
 * time12ToLong parse back into minutes, which checkPlanTime and checkTimes compare.
 * toastNetOnFailLog logs through printNetOnFailLog and then shows the server's message or a
 * generic failure text.
 */
package com.valroto.foxcloud.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.KeyValueModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.ToastUtils;
import retrofit2.Response;

/**
 * The app's shared helpers: screen sizes, keyboard and clipboard, the language and region the
 * user picked (kept in the "spUtils" preferences with the rest of the app's settings), the
 * 12-hour plan times of the time-of-use screens, and the messages of failed cloud calls.
 */
public class Utils {
    private static final String TAG = "Utils";
    private static final String PREFS = "spUtils";

    // ---------------------------------------------------------------- screen, keyboard, views

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWidthPixels(Activity activity) {
        // Gives the same value as getWindowWidth, read from the activity's resources.
        return getWindowWidth(activity);
    }

    public static int dip2px(Context context, float dp) {
        // Uses the same rounding as ScreenUtil.dip2px: 1.5 dp at density 3 gives 4.5 + 0.5,
        // truncated to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view still carries the window token that
        // hideSoftInputFromWindow needs.
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void copyTextToSystem(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator, or without the service, are skipped instead of failing.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /** Turns an expand arrow by the state before the toggle: expanded points it down (0°), collapsed up (180°). */
    public static void rotateImage(Context context, View view, boolean isExpanded) {
        // Passes the opposite state because rotateImage2 takes the state being entered: isExpanded
        // true gives 0°.
        rotateImage2(context, view, !isExpanded);
    }

    /** Turns an expand arrow by the state being entered: expanding points it up (180°), collapsing down (0°). */
    public static void rotateImage2(Context context, View view, boolean expand) {
        // rotation sets an absolute angle, so a second call with the same state leaves the arrow
        // where it is; the turn lasts 200 ms.
        view.animate().rotation(expand ? 180f : 0f).setDuration(200).start();
    }

    /** Paints the text with a left-to-right gradient between the two colour resources. */
    public static void setTextColorGradient(TextView textView, int startColorRes, int endColorRes) {
        Context context = textView.getContext();
        // The width is the text's width at the time of the call; beyond it, CLAMP keeps the end
        // colour.
        float width = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0,
                context.getColor(startColorRes), context.getColor(endColorRes), Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    public static void clearTextColorGradient(TextView textView) {
        textView.getPaint().setShader(null);
        textView.invalidate();
    }

    // ---------------------------------------------------------------- values and files

    public static boolean isNumeric(String text) {
        // Only unsigned whole numbers pass: "42" passes, while "-1", "4.2" and "" do not.
        return text != null && text.matches("\\d+");
    }

    /** The number without trailing zeros: 50.0 gives "50", 12.50 gives "12.5". */
    public static String numberClearZero(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1; stripTrailingZeros
        // alone turns 50.0 into 5E+1, which toPlainString prints as "50".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** The text of a plant status: 1 online, 2 fault, 4 alarm, anything else offline. */
    public static int getStatus(int status) {
        // Status 3, 0 and negative values all fall through to offline.
        switch (status) {
            case 1:
                return R.string.online;
            case 2:
                return R.string.fault;
            case 4:
                return R.string.alarm;
            default:
                return R.string.offline;
        }
    }

    public static boolean isPicture(String fileName) {
        // Locale.ROOT lowercases the same way on every device, so "PHOTO.JPG" matches ".jpg".
        String name = fileName.toLowerCase(Locale.ROOT);
        for (String ext : new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"}) {
            if (name.endsWith(ext)) return true;
        }
        return false;
    }

    /** The display name the provider gives the content, else the last segment of the uri. */
    public static String getFileName(Context context, Uri uri) {
        // Other schemes, or a provider that returns no row, fall back to the last path segment: a
        // file uri ending in /a.png gives "a.png".
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // DISPLAY_NAME is the only projected column, which is why the name is read
                    // from column 0.
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    /** Copies the stream into the file at path and closes it; a failure is logged. */
    public static void saveStreamToFile(InputStream in, String path) {
        File file = new File(path);
        // Missing parent folders are created first, or FileOutputStream could not create the file.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // in is listed as a resource, so the caller's stream is closed even when the copy fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "saveStreamToFile " + path, e);
        }
    }

    // ---------------------------------------------------------------- dates and plan times

    /**
     * Whether date lies in the same period as bound or a later one, the period being a day
     * (timePickerType 1), a month (2) or a year (3). The forward arrow of a chart hides when this
     * is true for today.
     */
    public static boolean isAfter(Date date, Date bound, int timePickerType) {
        // Periods are compared as fixed-width digit strings, whose text order is their time order;
        // the same period counts as both after and before.
        return period(date, timePickerType).compareTo(period(bound, timePickerType)) >= 0;
    }

    /** Whether date lies in the same period as bound or an earlier one (see {@link #isAfter}). */
    public static boolean isBefore(Date date, Date bound, int timePickerType) {
        return period(date, timePickerType).compareTo(period(bound, timePickerType)) <= 0;
    }

    private static String period(Date date, int timePickerType) {
        // Any type other than 2 or 3 compares by day.
        String pattern = timePickerType == 3 ? "yyyy" : timePickerType == 2 ? "yyyyMM" : "yyyyMMdd";
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    /** English month names, January first. */
    public static List<String> getMonthList(Context context) {
        return DateUtil.getMonthList(context);
    }

    /**
     * The winter months left by a summer range of 1-based months, as "first-last" month names or
     * one name; empty when summer takes the whole year. Summer 4-9 gives "October-March".
     */
    public static String summerToWinter(Context context, int summerStart, int summerEnd) {
        // A range that wraps over the year's end counts through December: summer 10-3 gives 3 + 13
        // - 10 = 6 months, and summer 4-9 gives 9 - 4 + 1 = 6.
        int summerMonths = summerEnd >= summerStart ? summerEnd - summerStart + 1 : summerEnd + 13 - summerStart;
        if (summerMonths >= 12) return "";
        List<String> months = getMonthList(context);
        // Winter starts the month after summer ends and ends the month before summer starts:
        // summer 4-9 gives 9 % 12 + 1 = 10 and 14 % 12 + 1 = 3; summer 2-12 leaves only January.
        int winterStart = summerEnd % 12 + 1;
        int winterEnd = (summerStart + 10) % 12 + 1;
        if (winterStart == winterEnd) return months.get(winterStart - 1);
        return months.get(winterStart - 1) + "-" + months.get(winterEnd - 1);
    }

    /**
     * The half-hour times of the plan wheels in 12-hour form. Start times run from "12:00 AM" to
     * "11:30 PM"; end times from "12:30 AM" to "11:30 PM" and then "11:59 PM", the end of the day.
     */
    public static List<String> getPlanTimeList(boolean start) {
        List<String> times = new ArrayList<>();
        // Starts cover 0, 30, …, 1410 minutes, 48 entries; ends begin at 30 minutes, giving 47
        // entries before the closing one is added.
        for (int minutes = start ? 0 : 30; minutes < 24 * 60; minutes += 30) {
            times.add(minutesTo12(minutes));
        }
        // The end of the day has no place in this half-hour list, so 11:59 PM, 1439 minutes,
        // stands for it.
        if (!start) times.add("11:59 PM");
        return times;
    }

    private static String minutesTo12(int minutes) {
        int hour = minutes / 60;
        // Hour 0 shows as 12 AM, hour 12 as 12 PM and hour 13 as 1 PM.
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.ROOT, "%d:%02d %s", hour12, minutes % 60, hour < 12 ? "AM" : "PM");
    }

    /** Minutes of the day of a "h:mm AM/PM" (or 24-hour "HH:mm") time: "1:30 PM" gives 810. */
    public static long time12ToLong(String time) {
        String[] hm = Time12To24(time).split(":");
        // Goes through the 24-hour form, so "11:59 PM" gives 23 × 60 + 59 = 1439 and "00:30" gives
        // 30.
        return Integer.parseInt(hm[0].trim()) * 60L + Integer.parseInt(hm[1].trim());
    }

    /** "9:05 PM" gives "21:05", "12:30 AM" gives "00:30"; a time without AM/PM is only padded. */
    public static String Time12To24(String time) {
        // Trimming and uppercasing make "9:05 pm" and " 9:05PM" parse alike.
        String text = time.trim().toUpperCase(Locale.ROOT);
        boolean pm = text.endsWith("PM");
        boolean am = text.endsWith("AM");
        if (pm || am) text = text.substring(0, text.length() - 2).trim();
        String[] hm = text.split(":");
        int hour = Integer.parseInt(hm[0].trim());
        int minute = Integer.parseInt(hm[1].trim());
        // 12 AM becomes hour 0 and 12 PM stays 12; without a suffix neither rule applies, so "7:5"
        // only becomes "07:05".
        if (am && hour == 12) hour = 0;
        if (pm && hour != 12) hour += 12;
        return String.format(Locale.ROOT, "%02d:%02d", hour, minute);
    }

    /** Whether the plan's end comes after its start on the same day. */
    public static boolean checkPlanTime(String start, String end) {
        // The end must be strictly later: equal times fail, and so does a plan that runs past
        // midnight, whose end reads smaller than its start.
        return time12ToLong(end) > time12ToLong(start);
    }

    /**
     * Whether the "start-end" periods leave each other alone: periods that only touch pass, any
     * shared minute fails.
     */
    public static boolean checkTimes(List<String> periods) {
        for (int i = 0; i < periods.size(); i++) {
            String[] a = periods.get(i).split("-");
            for (int j = i + 1; j < periods.size(); j++) {
                String[] b = periods.get(j).split("-");
                // Two periods overlap when each starts before the other ends: "9:00 AM-10:00 AM"
                // and "10:00 AM-11:00 AM" give 540 < 660 but not 600 < 600, so they pass. Each
                // pair is checked once.
                if (time12ToLong(a[0]) < time12ToLong(b[1]) && time12ToLong(b[0]) < time12ToLong(a[1])) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A 24-hour "HH:mm" time as hour and minute. */
    public static TimeModel timeToModel(String time24) {
        // Expects "H:mm" with a minute part; unlike time12ToLong, it does not accept AM/PM.
        String[] hm = time24.split(":");
        return new TimeModel(Integer.parseInt(hm[0].trim()), Integer.parseInt(hm[1].trim()));
    }

    /** A time of day of {@link #timeToModel}. */
    public static class TimeModel {
        private final int hour;
        private final int minute;

        public TimeModel(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }

        /** Minutes since midnight, what plan periods are compared by. */
        public int countTime() {
            // 13:30 gives 13 × 60 + 30 = 810.
            return hour * 60 + minute;
        }
    }

    // ---------------------------------------------------------------- language and region

    /** The languages the app offers: key the language code, value its own name, reserved the country. */
    public static List<KeyValueModel<String>> getLanguageList() {
        // Builds a new list on every call, so callers may change it; changeLanguage takes the
        // locale's country from reserved.
        return new ArrayList<>(Arrays.asList(
                new KeyValueModel<>("en", "English", "GB"),
                new KeyValueModel<>("de", "Deutsch", "DE"),
                new KeyValueModel<>("it", "Italiano", "IT"),
                new KeyValueModel<>("fr", "Français", "FR"),
                new KeyValueModel<>("es", "Español", "ES"),
                new KeyValueModel<>("nl", "Nederlands", "NL"),
                new KeyValueModel<>("pl", "Polski", "PL"),
                new KeyValueModel<>("pt", "Português", "PT"),
                new KeyValueModel<>("zh", "中文", "CN")));
    }

    /**
     * The cloud regions: key the region code sent in the "region" header, value its name,
     * reserved the host version ("2" the US host, which serves the Americas).
     */
    public static List<KeyValueModel<String>> getRegionList() {
        return new ArrayList<>(Arrays.asList(
                new KeyValueModel<>("EU", "Europe", "1"),
                new KeyValueModel<>("AS", "Asia", "1"),
                new KeyValueModel<>("OA-AU", "Oceania", "1"),
                new KeyValueModel<>("AF", "Africa", "1"),
                new KeyValueModel<>("NA", "North America", "2"),
                new KeyValueModel<>("SA", "South America", "2")));
    }

    /** The region stored under "region_code_2_12" (Europe when none or an unknown one is stored). */
    public static KeyValueModel<String> getSelectRegion() {
        // With no stored code the default is "EU"; a code that is not in the list falls to the
        // first entry, which is also Europe.
        String code = prefs().getString("region_code_2_12", "EU");
        List<KeyValueModel<String>> regions = getRegionList();
        for (KeyValueModel<String> region : regions) {
            if (region.getKey().equals(code)) return region;
        }
        return regions.get(0);
    }

    /**
     * Puts the selected region into effect: its host version is set and the cloud clients are
     * rebuilt, so they send the current region and language.
     */
    public static void updateRegion(Context context) {
        // Passes the region's reserved value, which is "1" or "2" in getRegionList.
        MyApp.setVersion(getSelectRegion().getReserved());
    }

    /** The language the app runs in, as the cloud and the guides expect it; English when not offered. */
    public static String getLanguage() {
        String language = prefs().getString("language", "");
        // With no stored choice, the device language is used, which changeLanguage itself sets
        // through Locale.setDefault: a device in "fr" gives "fr", one in "ja" gives "en".
        if (TextUtils.isEmpty(language)) language = Locale.getDefault().getLanguage();
        return getLanguageFromLanguageCode(language) != null ? language : "en";
    }

    /** The own name of an offered language ("de" gives "Deutsch"), null for any other code. */
    public static String getLanguageFromLanguageCode(String code) {
        for (KeyValueModel<String> language : getLanguageList()) {
            if (language.getKey().equals(code)) return language.getValue();
        }
        return null;
    }

    public static boolean isGerman(String code) {
        return "de".equals(code);
    }

    /** Switches to the picked language and starts the app again so every screen takes it. */
    public static void changeLanguage(Context context, String language) {
        changeLanguage(context, language, true);
    }

    /** Switches to the picked language; restart starts the app again from its launcher screen. */
    public static void changeLanguage(Context context, String language, boolean restart) {
        String country = "";
        for (KeyValueModel<String> item : getLanguageList()) {
            // A language that is not in the list leaves country empty, so the locale carries the
            // language alone.
            if (item.getKey().equals(language)) country = item.getReserved();
        }
        changeLanguage(context, language, country);
        if (restart) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes
                // the open screens that still show the old language.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Makes language-country the locale of the process and of the context's resources and keeps
     * both under "language" and "country", which the launcher applies again at the next start.
     */
    @SuppressWarnings("deprecation")
    public static void changeLanguage(Context context, String language, String country) {
        Locale locale = new Locale(language, country);
        // The process default changes too, so later Locale.getDefault() formatting and the
        // fallback in getLanguage follow the choice.
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        // The application context has its own Resources; they are updated as well unless context
        // is the application context itself.
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            applyLocale(context.getApplicationContext().getResources(), locale);
        }
        // commit writes before returning, so the choice is stored before changeLanguage(context,
        // language, true) starts the launcher screen.
        prefs().edit().putString("language", language).putString("country", country).commit();
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        // A copy is changed and handed back, which leaves the current Configuration object
        // untouched.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs() {
        // This is the same file that NetWorkUtil clears the session keys from.
        return MyApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------- failed cloud calls

    /** Logs a failed call and shows its message to the user. */
    public static void toastNetOnFailLog(Throwable t, Response<?> response) {
        printNetOnFailLog(t, response);
        String message = serverMessage(t, response);
        // A transport failure, or a body without a message, gets the generic R.string.fail text.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort(R.string.fail);
        } else {
            ToastUtils.showShort(message);
        }
    }

    /** Logs a failed call: the exception, or the HTTP status and the server's errno and message. */
    public static void printNetOnFailLog(Throwable t, Response<?> response) {
        // An exception takes precedence over the response; when both are null, nothing is logged.
        if (t != null) {
            Log.e(TAG, "request failed", t);
        } else if (response != null) {
            Object body = response.body();
            // A BaseResponse body is logged by its errno and message, anything else by the HTTP
            // status and reason.
            if (body instanceof BaseResponse) {
                Log.e(TAG, "request failed: errno " + ((BaseResponse<?>) body).getErrno() + " " + ((BaseResponse<?>) body).getMsg());
            } else {
                Log.e(TAG, "request failed: HTTP " + response.code() + " " + response.message());
            }
        }
    }

    /** The message the server sent with a refused call, or null for a call that failed on the way. */
    private static String serverMessage(Throwable t, Response<?> response) {
        // Only a call that got a BaseResponse body and no exception yields a message.
        if (t == null && response != null && response.body() instanceof BaseResponse) {
            return ((BaseResponse<?>) response.body()).getMsg();
        }
        return null;
    }
}
