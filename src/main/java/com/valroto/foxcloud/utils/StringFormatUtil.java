/*
 * Static helpers that check password and email strings with regular expressions, turn server code
 * strings into localized labels, and style status badges on a TextView. The nested constant
 * classes supply the exact, case-sensitive strings and ints that the switches use as case labels,
 * so a code matches only if it is identical to one of them. Each label mapper returns the
 * mode_unknown resource for null, empty or unlisted input. Each badge updater sets text, text
 * color and a new rounded background together.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.noober.background.drawable.DrawableCreator;

import java.util.regex.Pattern;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StringFormatUtil {

    /**
     * The local part takes letters, digits and . _ % + -, then comes @, a domain of letters,
     * digits, dots and hyphens, and finally a dot with at least two letters. A domain without any
     * dot therefore fails.
     */
    private static final String emailRegexp = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";

    // 包含数字和字母，8-20位
    private static final String regEx1 = "^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,20})$";

    // 包含数字、大小写字母和特殊字符，8-16位
    private static final String regEx2 = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9])(.{8,16})$";

    // 包含数字和大小写字母，至少8位
    private static final String regEx3 = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(.{8,})$";

    /**
     * Codes matched by getWorkMode. SelfUse and selfUse differ only in case and map to different
     * labels; Unknown has no case of its own but still reaches the default.
     */
    public static class WorkMode {
        /***自发自用*/
        public static final String SelfUse = "SelfUse";
        public static final String Feedin = "Feedin";
        public static final String Tou = "tou"; // 分时电价
        public static final String Mandatory = "mandatory";
        public static final String ModeScheduler = "ModeScheduler";
        public static final String Backup = "Backup";
        public static final String ForceCharge = "ForceCharge";
        public static final String ForceDischarge = "ForceDischarge";
        public static final String BackupStandby = "backStandby";
        public static final String SmartCircult = "smartCircult";
        public static final String SelfPower = "selfPower";
        public static final String selfUse = "selfUse";
        public static final String LoadShifting = "loadShifting";
        public static final String PeakShaving = "PeakShaving";
        public static final String Unknown = "Unknown";
    }

    /**
     * Group codes matched by getDeviceTitleType.
     */
    public static class DeviceTitleType {
        public static final String SmartDevice = "smartDevice"; //智能家电
        public static final String InverterAndBattery = "inverterAndBattery"; //逆变器和电池
        public static final String Accessories = "accessories"; //附属品
    }


    /**
     * Codes matched by updateStatusTextView. FAULT and FAULTY are separate strings with separate
     * text but the same colors.
     */
    public static class Status {
        public static final String ONLINE = "online";
        public static final String OFFLINE = "offline";
        public static final String NORMAL = "normal";
        public static final String FAULT = "fault";
        public static final String ALARM = "alarm";
        public static final String FAULTY = "faulty";
        public static final String SLEEP = "sleep";
    }

    /**
     * Int codes used as case labels in updateTicketStatusTextView; any other number is shown like
     * CLOSED.
     */
    public static class TICKET_STATUS {
        public static final int PROCESSING = 1;
        public static final int PENDING = 2;
        public static final int CLOSED = 3;
    }

    /**
     * Codes matched by getDeviceType; Module gets the same accessories label as
     * DeviceTitleType.Accessories.
     */
    public static class DeviceType {
        public static final String MicroDevice = "microDevice";
        public static final String Device = "device";
        public static final String Hub = "hub";
        public static final String MicroStorage = "microStorage";
        public static final String Charger = "charger";
        public static final String Module = "module";
        public static final String Battery = "battery";
        public static final String Ems = "ems";
        public static final String HeatPump = "heatpump";
        public static final String Gateway = "gateway";
    }


    /**
     * Uses regEx3 only: a digit, a lowercase and an uppercase letter anywhere, at least 8
     * characters of any kind and no upper limit. Abcdefg1 passes, abcdefg1 fails. The pattern is
     * compiled on every call, and password must not be null, since Pattern.matcher throws
     * NullPointerException on null input.
     */
    public static boolean checkPassword(String password) {
        return Pattern.compile(regEx3).matcher(password).matches();
    }

    /**
     * Returns three levels: 1 for null, empty or shorter than 6 characters, 3 when checkPassword
     * passes, and 2 otherwise. A 6- or 7-character password can never reach 3 because regEx3 needs
     * 8. For example, abc123 gives 2 and Abcdefg1 gives 3.
     */
    public static int checkPasswordStrength(String password) {
        if (TextUtils.isEmpty(password)) {
            return 1;
        }
        if (password.length() < 6) {
            return 1;
        }
        if (StringFormatUtil.checkPassword(password)) {
            return 3;
        }
        return 2;
    }

    /**
     * Matches the whole string. The input must not be null, because Pattern.matcher throws
     * NullPointerException on it.
     */
    public static boolean isEmail(String input) {
        Pattern pattern = Pattern.compile(emailRegexp);
        return pattern.matcher(input).matches();
    }

    /**
     * Null or empty input returns the unknown label before the switch, which matters because a
     * switch on a null String throws NullPointerException.
     */
    public static String getWorkMode(Context context, String workMode) {
        if (TextUtils.isEmpty(workMode)) {
            return context.getString(R.string.mode_unknown);
        }
        return switch (workMode) {
            case WorkMode.SelfUse -> context.getString(R.string.mode_self_use);
            case WorkMode.Feedin -> context.getString(R.string.mode_feed_in);
            case WorkMode.Tou -> context.getString(R.string.tou);
            case WorkMode.Mandatory -> context.getString(R.string.mandatory);
            case WorkMode.ModeScheduler -> context.getString(R.string.mode_scheduler);
            case WorkMode.Backup -> context.getString(R.string.mode_back_up);
            case WorkMode.ForceCharge -> context.getString(R.string.mode_force_charge);
            case WorkMode.ForceDischarge -> context.getString(R.string.mode_force_discharge);
            case WorkMode.BackupStandby -> context.getString(R.string.backup_standby);
            case WorkMode.SmartCircult -> context.getString(R.string.smart_circuit);
            case WorkMode.SelfPower -> context.getString(R.string.self_power);
            // Both SelfPower and selfUse map to self_power, while SelfUse with a capital S goes to
            // mode_self_use.
            case WorkMode.selfUse -> context.getString(R.string.self_power);
            case WorkMode.LoadShifting -> context.getString(R.string.load_shifting_schedule);
            case WorkMode.PeakShaving -> context.getString(R.string.mode_peak_shaving);
            default -> context.getString(R.string.mode_unknown);
        };
    }

    /**
     * Same null/empty guard and default as getWorkMode, reusing the mode_unknown label for unknown
     * device types.
     */
    public static String getDeviceType(Context context, String deviceType) {
        if (TextUtils.isEmpty(deviceType)) {
            return context.getString(R.string.mode_unknown);
        }
        return switch (deviceType) {
            case DeviceType.MicroDevice -> context.getString(R.string.microInverter);
            case DeviceType.Device -> context.getString(R.string.inverter);
            case DeviceType.Hub -> context.getString(R.string.hub);
            case DeviceType.MicroStorage -> context.getString(R.string.balcony_battery);
            case DeviceType.Charger -> context.getString(R.string.charger);
            case DeviceType.Module -> context.getString(R.string.accessories);
            case DeviceType.Battery -> context.getString(R.string.battery);
            case DeviceType.Ems -> context.getString(R.string.ems);
            case DeviceType.HeatPump -> context.getString(R.string.heat_pump);
            case DeviceType.Gateway -> context.getString(R.string.gateway);
            default -> context.getString(R.string.mode_unknown);
        };
    }

    /**
     * Maps the three group codes in DeviceTitleType; anything else gets the unknown label.
     */
    public static String getDeviceTitleType(Context context, String deviceTitleType) {
        if (TextUtils.isEmpty(deviceTitleType)) {
            return context.getString(R.string.mode_unknown);
        }
        return switch (deviceTitleType) {
            case DeviceTitleType.SmartDevice -> context.getString(R.string.smart_appliances);
            case DeviceTitleType.InverterAndBattery -> context.getString(R.string.inverter_and_battery);
            case DeviceTitleType.Accessories -> context.getString(R.string.accessories);
            default -> context.getString(R.string.mode_unknown);
        };
    }

    /**
     * status must not be null: unlike the label mappers there is no empty check, and a switch on a
     * null String throws NullPointerException. Arrow cases never fall through, so exactly one
     * branch styles the view.
     */
    public static void updateStatusTextView(Context context, TextView tv, String status) {
        switch (status) {
            case Status.ONLINE -> {
                tv.setText(context.getResources().getString(R.string.online));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_normal_text_color, null));
                // Each branch builds a fresh drawable whose 3dp corner radius AutoSizeUtils
                // converts to pixels; getColor with a null theme reads the plain color resource.
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_normal_text_background))
                        .build();
                tv.setBackground(drawable);
            }
            // ALARM borrows the work-mode text color and its night background.
            case Status.ALARM -> {
                tv.setText(context.getResources().getString(R.string.alarm));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_work_mode_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_work_mode_text_night_background))
                        .build();
                tv.setBackground(drawable);
            }
            case Status.OFFLINE -> {
                tv.setText(context.getResources().getString(R.string.offline));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_offline_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_offline_text_background))
                        .build();
                tv.setBackground(drawable);
            }
            // NORMAL uses the same colors as ONLINE; only the text differs.
            case Status.NORMAL -> {
                tv.setText(context.getResources().getString(R.string.normal));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_normal_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_normal_text_background))
                        .build();
                tv.setBackground(drawable);
            }
            case Status.FAULT -> {
                tv.setText(context.getResources().getString(R.string.fault));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_fault_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_fault_text_background))
                        .build();
                tv.setBackground(drawable);
            }
            case Status.FAULTY -> {
                tv.setText(context.getResources().getString(R.string.faulty));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_fault_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_fault_text_background))
                        .build();
                tv.setBackground(drawable);
            }
            case Status.SLEEP -> {
                tv.setText(context.getResources().getString(R.string.sleep));
                tv.setTextColor(context.getResources().getColor(R.color.color_battery_status_sleep_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_battery_status_sleep_text_background))
                        .build();
                tv.setBackground(drawable);
            }
            // Unlisted codes are shown exactly like OFFLINE.
            default -> {
                tv.setText(context.getResources().getString(R.string.offline));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_offline_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_offline_text_background))
                        .build();
                tv.setBackground(drawable);
            }
        }
    }

    /***
     * 更新工单的工单状态
     * @param context 上下文
     * @param tv 器件
     * @param status 工单状态 见{@link TICKET_STATUS}
     * */
    public static void updateTicketStatusTextView(Context context, TextView tv, int status) {
        // Classic switch: each break is required, otherwise a case would fall into the next one
        // and overwrite its text and colors.
        switch (status) {
            case TICKET_STATUS.PROCESSING:                { //处理中
                tv.setText(context.getResources().getString(R.string.processing));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_normal_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_normal_text_background))
                        .build();
                tv.setBackground(drawable);
                break;
            }
            // PENDING uses the same badge colors as ALARM in updateStatusTextView.
            case TICKET_STATUS.PENDING: {//待处理
                tv.setText(context.getResources().getString(R.string.pending));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_work_mode_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_work_mode_text_night_background))
                        .build();
                tv.setBackground(drawable);
                break;
            }
            // CLOSED uses the offline text and background colors.
            case TICKET_STATUS.CLOSED: {//已关闭
                tv.setText(context.getResources().getString(R.string.closed));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_offline_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_offline_text_background))
                        .build();
                tv.setBackground(drawable);
                break;
            }
            // Unknown ticket codes get the CLOSED text and colors.
            default: {//已关闭
                tv.setText(context.getResources().getString(R.string.closed));
                tv.setTextColor(context.getResources().getColor(R.color.color_plant_status_offline_text_color, null));
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(AutoSizeUtils.dp2px(context, 3f))
                        .setSolidColor(context.getColor(R.color.color_plant_status_offline_text_background))
                        .build();
                tv.setBackground(drawable);
                break;
            }


        }
    }
}
